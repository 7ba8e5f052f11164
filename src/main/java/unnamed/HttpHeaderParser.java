package unnamed;

/**
 * Reads a header out of an HTTP-style message such as an SSDP reply.
 */
public final class HttpHeaderParser {
    private HttpHeaderParser() {
    }

    /**
     * The value of the first header line whose name matches (ignoring case), trimmed, or null
     * when the message has no such header.
     */
    public static String findHeader(String message, String name) {
        for (String line : message.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }
}
