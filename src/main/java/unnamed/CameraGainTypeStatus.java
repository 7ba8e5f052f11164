/*
 * Status item carrying a gain type code. toString shows 1 as ISO, 2 as dB and any other code as
 * "null". matches accepts any instance of this class. equals and hashCode both combine the base
 * FlaggedItem result with the code, and give 0 a separate path.
 */
package unnamed;

public final class CameraGainTypeStatus extends FlaggedItem {
    public int gainType;

    @Override
    public final boolean matches(FlaggedItem xv) {
        return xv instanceof CameraGainTypeStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CameraGainTypeStatus)) {
            return false;
        }
        CameraGainTypeStatus that = (CameraGainTypeStatus) other;
        boolean superEq = super.equals(that);
        if (!superEq) {
            return false;
        }
        boolean typesEq = false;
        // A zero code equals only another zero code; nonzero codes are compared by
        // StringUtils2.enumEquals.
        if (this.gainType == 0) {
            if (that.gainType == 0) {
                typesEq = true;
            }
        } else {
            typesEq = StringUtils2.enumEquals(this.gainType, that.gainType);
        }
        return typesEq;
    }

    @Override
    public final int hashCode() {
        int h1 = super.hashCode();
        int h2 = 0;
        if (this.gainType == 0) {
            h2 = 43;
        } else {
            h2 = StringUtils2.enumHashCode(this.gainType);
        }
        // Example: with a base hash of 1 and gainType 0, the result is 1 * 59 + 43 = 102.
        return h1 * 59 + h2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CameraStatus.CameraStatusGainType(type=");
        String s = "null";
        if (this.gainType != 1) {
            if (this.gainType == 2) {
                s = "dB";
            }
        } else {
            s = "ISO";
        }
        sb.append(s);
        sb.append(")");
        return sb.toString();
    }
}
