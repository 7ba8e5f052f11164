/*
 * Describes one focus frame: its region, a numeric frame type, a numeric focus state and a
 * priority. Instances sort by ascending priority, and toString maps the type and state codes to
 * names. The output has the form {type, state, priority, region}.
 */
package unnamed;

public final class FocusFrameInfo implements Comparable {
    public int priority;
    public FrameRect region;
    public int frameType;
    public int focusState;

    @Override
    public final int compareTo(Object o) {
        FocusFrameInfo focusFrameInfo = (FocusFrameInfo) o;
        // Example: priorities 3 and 5 give -2, so the lower priority sorts first; passing any
        // non-FocusFrameInfo throws ClassCastException from the cast.
        return this.priority - focusFrameInfo.priority;
    }

    @Override
    public final String toString() {
        String val;
        String val1;
        // Codes 1 to 18 have names; 0 and any other code print as "null".
        int type = frameType;
        if (type == 1) {
            val = "DefaultFrame";
        } else if (type == 2) {
            val = "Rosario";
        } else if (type == 3) {
            val = "Mario";
        } else if (type == 4) {
            val = "Wide";
        } else if (type == 5) {
            val = "Zone";
        } else if (type == 6) {
            val = "Center";
        } else if (type == 7) {
            val = "ContrastFlexibleMain";
        } else if (type == 8) {
            val = "ContrastFlexibleAssist";
        } else if (type == 9) {
            val = "Contrast";
        } else if (type == 10) {
            val = "ContrastUpperHalf";
        } else if (type == 11) {
            val = "ContrastLowerHalf";
        } else if (type == 12) {
            val = "DualAfMain";
        } else if (type == 13) {
            val = "DualAfAsist";
        } else if (type == 14) {
            val = "NonDualAfMain";
        } else if (type == 15) {
            val = "NonDualAfAssist";
        } else if (type == 16) {
            val = "Yoshina";
        } else if (type == 17) {
            val = "Cross";
        } else if (type == 18) {
            val = "Undefined";
        } else {
            val = "null";
        }
        StringBuilder append = new StringBuilder("{")
                .append(val).append(", ");
        // States 1 to 8 have names; 0 and anything outside that range print as "null".
        int i = focusState;
        if (i == 0) {
            val1 = "null";
        } else if (i == 1) {
            val1 = "Undefined";
        } else if (i == 2) {
            val1 = "Failed";
        } else if (i == 3) {
            val1 = "Focused";
        } else if (i == 4) {
            val1 = "Measurement";
        } else if (i == 5) {
            val1 = "Touching";
        } else if (i == 6) {
            val1 = "RangeLimit";
        } else if (i == 7) {
            val1 = "Registration";
        } else if (i == 8) {
            val1 = "Island";
        } else {
            val1 = "null";
        }
        // Example: type 10, state 3 and priority 2 produce "{ContrastUpperHalf, Focused, 2,
        // <region>}", and a null region prints as "null".
        return append.append(val1).append(", ")
                .append(priority).append(", ")
                .append(region).append("}")
                .toString();
    }
}
