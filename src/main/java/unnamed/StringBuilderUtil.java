package unnamed;

/**
 * Ends a toString() that a StringBuilder has built up to its last field: appends that field's
 * boolean value and the closing text, and returns the whole text.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
