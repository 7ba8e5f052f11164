/*
 * Holds four column positions, a column count and a type tag. parse builds one from a subtitle
 * "Format:" line by recording where the start, end, style and text columns sit. The other methods
 * reuse the same int fields in different ways: matchesFlags reads them as a flag mask and values,
 * toStyle copies them, computeLayer combines them, and toString prints them in a layout chosen by
 * type.
 */
package unnamed;

import android.text.TextUtils;

public final class SubtitleFormat {
    public int startIndex;
    public int endIndex;
    public int styleIndex;
    public int textIndex;
    public int fieldCount;
    public final int type;

    public SubtitleFormat(int type) {
        this.type = type;
    }

    public static SubtitleFormat parse(String formatLine) {
        MediaUtils2.checkArgument(formatLine.startsWith("Format:"));
        // substring(7) drops exactly "Format:". For "Format: Layer, Start, End, Style, Text" the
        // five columns give start 1, end 2, style 3, text 4 and fieldCount 5.
        String[] split = TextUtils.split(formatLine.substring(7), ",");
        int startIndex = -1;
        int endIndex = -1;
        int textIndex = -1;
        int styleIndex = -1;
        for (int i = 0; i < split.length; i++) {
            String lowerCase = Checks.toLowerCase(split[i].trim());
            // Matching is case-insensitive after trimming; a repeated name keeps its last position
            // and unknown names are ignored.
            switch (lowerCase) {
                case "end":
                    endIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                case "start":
                    startIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
            }
        }
        // Start, end and text are required, so null means the line cannot be used; style may stay
        // -1.
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        SubtitleFormat format = new SubtitleFormat(5);
        format.startIndex = startIndex;
        format.endIndex = endIndex;
        format.styleIndex = styleIndex;
        format.textIndex = textIndex;
        format.fieldCount = split.length;
        return format;
    }

    public boolean matchesFlags() {
        int i = this.startIndex;
        // startIndex acts as a mask of four 3-bit groups (bits 0-2, 4-6, 8-10 and 12-14). Each
        // group constrains one comparison, with 1 meaning greater, 2 equal and 4 less, and an
        // empty group accepts anything. The groups compare textIndex with endIndex, textIndex with
        // styleIndex, fieldCount with endIndex and fieldCount with styleIndex. A mask of 3
        // therefore passes only when textIndex is at least endIndex.
        return ((i & 7) == 0 || ((this.textIndex > this.endIndex ? 1 : (this.textIndex == this.endIndex ? 2 : 4)) & i) != 0)
                && ((i & 112) == 0 || (((this.textIndex > this.styleIndex ? 1 : (this.textIndex == this.styleIndex ? 2 : 4)) << 4) & i) != 0)
                && ((i & 1792) == 0 || (((this.fieldCount > this.endIndex ? 1 : (this.fieldCount == this.endIndex ? 2 : 4)) << 8) & i) != 0)
                && ((i & 28672) == 0 || (((this.fieldCount > this.styleIndex ? 1 : (this.fieldCount == this.styleIndex ? 2 : 4)) << 12) & i) != 0);
    }

    public StyleSpec toStyle() {
        Object defaultStyle = StyleSpec.DEFAULT;
        StyleSpec style = new StyleSpec();
        style.startIndex = this.startIndex;
        style.endIndex = this.endIndex;
        style.styleIndex = this.styleIndex;
        // The tag is left null; only the five ints carry over.
        style.tag = null;
        style.textIndex = this.textIndex;
        style.fieldCount = this.fieldCount;
        return style;
    }

    public boolean matchesColumn(int column) {
        // Column -1 never matches; otherwise styleIndex must equal (column % 3) * 3, so column 4
        // needs styleIndex 3.
        return column != -1 && this.styleIndex == (column % 3) * 3;
    }

    public void computeLayer() {
        // Uses integer division: styleIndex 7 and textIndex 65 give 2 + 2 * 3 = 8.
        this.fieldCount = (this.styleIndex / 3) + ((this.textIndex / 30) * 3);
    }

    public String toString() {
        // Type 4 prints startIndex 1, 2 and 3 as Undefined, Off and On, and any other value as
        // "null", followed by the other four ints. Type 2 prints "fieldCount|textIndex". parse's
        // type 5 falls through to Object.toString.
        switch (this.type) {
            case 4:
                StringBuilder sb = new StringBuilder();
                int i = this.startIndex;
                String str = "null";
                switch (i) {
                    case 1:
                        str = "Undefined";
                        break;
                    case 2:
                        str = "Off";
                        break;
                    case 3:
                        str = "On";
                        break;
                }
                sb.append(str);
                sb.append(", ");
                sb.append(this.endIndex);
                sb.append(", ");
                sb.append(this.styleIndex);
                sb.append(", ");
                sb.append(this.textIndex);
                sb.append(", ");
                sb.append(this.fieldCount);
                return sb.toString();
            case 2:
                sb = new StringBuilder();
                sb.append(this.fieldCount);
                sb.append("|");
                sb.append(this.textIndex);
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
