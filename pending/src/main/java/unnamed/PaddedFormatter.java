/*
 * Formats a log event's value through the subclass's formatValue, then pads or truncates it to the
 * width limits taken from the parse context. Padding is built from SPACES blocks, where entry i
 * holds 2 to the power i spaces.
 */
package unnamed;

public abstract class PaddedFormatter {
    public static final String[] SPACES = {
            " ", "  ", "    ",
            "        ", "                ", "                                ",
    };

    public PaddedFormatter next;
    /**
     * These defaults apply with the no-argument constructor: -1 disables padding and
     * Integer.MAX_VALUE disables truncation.
     */
    public int minWidth = -1;
    public int maxWidth = Integer.MAX_VALUE;
    public boolean leftJustified = false;

    public PaddedFormatter(ParseContext context) {
        this.minWidth = context.minWidth;
        this.maxWidth = context.maxWidth;
        this.leftJustified = context.leftJustify;
    }

    public void appendTo(StringBuffer out, LogEvent event) {
        int minMaximum = minWidth;
        String result = formatValue(event);
        // A null value still takes up minWidth spaces when minWidth is positive.
        if (result == null) {
            if (minMaximum > 0) {
                appendSpaces(out, minMaximum);
            }
            return;
        }
        int result2 = result.length();
        int minWidth2 = this.maxWidth;
        // Over maxWidth, the leftmost characters are dropped: "abcdef" with maxWidth 4 writes
        // "cdef".
        if (result2 > minWidth2) {
            // Need to take right most characters
            out.append(result.substring(result2 - minWidth2));
        } else if (result2 < minMaximum) {
            // leftJustified puts the padding after the text, otherwise before it.
            if (leftJustified) {
                out.append(result);
                appendSpaces(out, minMaximum - result2);
            } else {
                appendSpaces(out, minMaximum - result2);
                out.append(result);
            }
        } else {
            out.append(result);
        }
    }

    public static void appendSpaces(StringBuffer buf, int spaceCount) {
        // Example for 45: one 32-space block, then 13 = 8 + 4 + 1 selects SPACES[3], SPACES[2] and
        // SPACES[0]. Zero or negative counts append nothing.
        while (spaceCount >= 32) {
            buf.append(SPACES[5]);
            spaceCount -= 32;
        }

        // Each set bit of spaceCount selects the matching block of SPACES
        for (int i = 4; i >= 0; i--) {
            if ((spaceCount & (1 << i)) != 0) {
                buf.append(SPACES[i]);
            }
        }
    }

    public abstract String formatValue(LogEvent event);

    public PaddedFormatter() {}
}
