package unnamed;

/**
 * A page flipper's page-title listener until its screen sets its own (AccountSettingsFragment sets
 * the one that writes the titles into its header): it leaves the title as it is.
 */
public class CodeTable implements LogSink {
    @Override
    public void logError(String message) {
    }

    @Override
    public void logWarning(String message) {
    }
}
