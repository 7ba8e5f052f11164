package unnamed;

/**
 * The shared tagged logger (AppLogger.INSTANCE) under the static name some classes write to:
 * error and warn write one line to it, and logger is the logger itself.
 */
public final class AppLog {
    public static final AppLogger logger = AppLogger.INSTANCE;

    private AppLog() {
    }

    public static void error(String message) {
        logger.error(message);
    }

    public static void warn(String message) {
        logger.warn(message);
    }
}
