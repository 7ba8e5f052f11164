package unnamed;

/**
 * JSON string escapes (RFC 8259) for the characters below 0x80: REPLACEMENT_CHARS[c] is the text
 * written in place of c inside a quoted name, or null when c is written as it is. Control
 * characters take their short form where JSON has one, else \\u00XX.
 */
public final class EscapeTable {
    public static final String[] REPLACEMENT_CHARS = new String[128];

    static {
        for (int c = 0; c < 32; c++) {
            REPLACEMENT_CHARS[c] = String.format("\\u%04x", c);
        }
        REPLACEMENT_CHARS['"'] = "\\\"";
        REPLACEMENT_CHARS['\\'] = "\\\\";
        REPLACEMENT_CHARS['\t'] = "\\t";
        REPLACEMENT_CHARS['\b'] = "\\b";
        REPLACEMENT_CHARS['\n'] = "\\n";
        REPLACEMENT_CHARS['\r'] = "\\r";
        REPLACEMENT_CHARS['\f'] = "\\f";
    }

    private EscapeTable() {
    }
}
