/*
 * Camera status entry holding a long value, an optional min/max pair and an ECS enable status,
 * with value-based equality. matches treats any two instances of this class as the same kind of
 * item whatever their fields hold. equals and hashCode compare the superclass state plus all three
 * fields, checking the two object fields null-safely.
 */
package unnamed;

import android.util.Pair;

public final class CameraStatusShutterRelative extends CameraStatusBase {
    public long value;
    public Pair<Long, Long> valueMinMax;
    public ShutterEcsEnableStatus ecsEnable;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof CameraStatusShutterRelative;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CameraStatusShutterRelative)) {
            return false;
        }
        CameraStatusShutterRelative other = (CameraStatusShutterRelative)object;
        // Superclass state is compared first, which keeps equality in step with hashCode, since
        // hashCode also starts from super.hashCode().
        if (!super.equals(object)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        Pair<Long, Long> pair = this.valueMinMax;
        Pair<Long, Long> otherMinMax = other.valueMinMax;
        if (pair == null ? otherMinMax != null : !pair.equals(otherMinMax)) {
            return false;
        }
        ShutterEcsEnableStatus shutterEcsEnableStatus = this.ecsEnable;
        ShutterEcsEnableStatus otherEcsEnable = other.ecsEnable;
        if (shutterEcsEnableStatus == null ? otherEcsEnable != null : !shutterEcsEnableStatus.equals(otherEcsEnable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode();
        long value = this.value;
        // Folds the long into an int; e.g. value 0x100000002 has high word 1 and low word 2,
        // giving 1 ^ 2 = 3.
        int valueHash = (int)(value ^ value >>> 32);
        Pair<Long, Long> pair = this.valueMinMax;
        // Each step multiplies by 59 and adds the next field's hash, using 43 when a field is
        // null.
        hash = (valueHash + hash * 59) * 59 + (pair == null ? 43 : pair.hashCode());
        ShutterEcsEnableStatus shutterEcsEnableStatus = this.ecsEnable;
        return hash * 59 + (shutterEcsEnableStatus == null ? 43 : shutterEcsEnableStatus.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusShutterRelative(value=" + this.value + ", valueMinMax=" + this.valueMinMax + ", ecsEnable=" + this.ecsEnable + ")";
    }
}
