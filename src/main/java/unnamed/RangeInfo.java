/*
 * Holds a start, an end and a payload tagged with a type. For types 0 to 4, toString prints
 * "start, end, payload" with the payload cast to ArrayList; any other type falls back to
 * Object.toString.
 */
package unnamed;

import java.util.ArrayList;

public final class RangeInfo {
    public final int type;

    public long start;
    public long end;
    public Object payload;

    public RangeInfo(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        int i = this.type;
        if (i == 0) {
            // The payload must be an ArrayList or null for types 0 to 4, or the cast throws
            // ClassCastException; null prints as "null".
            return this.start + ", " + this.end + ", " + ((ArrayList) this.payload);
        }
        if (i == 1) {
            return this.start + ", " + this.end + ", " + ((ArrayList) this.payload);
        }
        if (i == 2) {
            return this.start + ", " + this.end + ", " + ((ArrayList) this.payload);
        }
        if (i == 3) {
            return this.start + ", " + this.end + ", " + ((ArrayList) this.payload);
        }
        if (i != 4) {
            return super.toString();
        }
        return this.start + ", " + this.end + ", " + ((ArrayList) this.payload);
    }
}
