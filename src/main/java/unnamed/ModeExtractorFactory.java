package unnamed;

/**
 * Throw helpers that checks elsewhere hand their failure to, so that the check itself stays a
 * plain condition. Each one throws; none returns normally.
 */
public final class ModeExtractorFactory {

    private ModeExtractorFactory() {
    }

    /** A value that had to be absent was present (CodeTables.throwIfNotNull). */
    public static void rejectNonNull() {
        throw new IllegalStateException("Unexpected non-null value");
    }
}
