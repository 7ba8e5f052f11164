package unnamed;

/**
 * Checked exception whose message names the audio format that could not be handled.
 */
public final class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(AudioFormat2 audioFormat) {
        super("Unhandled input format: " + audioFormat);
    }
}
