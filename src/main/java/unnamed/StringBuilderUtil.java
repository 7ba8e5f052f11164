package unnamed;

/**
 * Ends the text that a status's toString builds: appends the last value and the closing text.
 */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    public static String finish(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
