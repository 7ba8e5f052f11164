/*
 * Camera status for shutter off: a long value, a Pair extended value and an angle flag, matched by
 * type, compared field by field with the base state, and hashed with 59 as the multiplier.
 */
package unnamed;

import android.util.Pair;

public final class ShutterOffStatus extends CameraStatusBase {
    public Pair extendedValue;
    public boolean isAngle;
    public long value;

    @Override
    public final boolean matches(FlaggedItem flaggedItem) {
        // True for any instance of this class regardless of its fields.
        return flaggedItem instanceof ShutterOffStatus;
    }

    @Override
    public final boolean equals(Object o) {
        boolean bl;
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShutterOffStatus)) {
            return false;
        }
        ShutterOffStatus shutterOffStatus = (ShutterOffStatus)o;
        // The base state, value and flag must all match before the Pair is compared, and a null
        // Pair equals only null.
        if (super.equals(o) && this.value == shutterOffStatus.value && this.isAngle == shutterOffStatus.isAngle) {
            Pair pair = this.extendedValue;
            Pair pair2 = shutterOffStatus.extendedValue;
            bl = pair == null ? pair2 == null : pair.equals(pair2);
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode();
        long value = this.value;
        // The long is folded as value ^ value >>> 32 and the flag counts as 79 or 97; with base
        // hash 0, value 1 and isAngle true this gives (0*59+1)*59+79 = 138, and a null Pair then
        // gives 138*59+43 = 8185.
        int withValue = (hash * 59 + (int)(value ^ value >>> 32)) * 59 + (this.isAngle ? 79 : 97);
        Pair pair = this.extendedValue;
        return withValue * 59 + (pair == null ? 43 : pair.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils2.appendFlagAndBuild(new StringBuilder("CameraStatus.CameraStatusShutterOff(value=").append(this.value)
                .append(", extendedValue=").append(this.extendedValue).append(", isAngle="), this.isAngle, ")");
    }
}
