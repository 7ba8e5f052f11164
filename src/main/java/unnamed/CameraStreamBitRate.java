/*
 * Camera status entry holding a stream bit rate's current value together with its allowed min, max
 * and step. Equality, hashing and the text form all cover these four values on top of the base
 * class's own.
 */
package unnamed;

public final class CameraStreamBitRate extends CameraStatusBase {

    public long max;

    public long min;

    public long step;

    public long value;

    @Override // unnamed.CameraStatusBase
    public final boolean matches(FlaggedItem item) {
        // Matches any item of this type whatever its values, unlike equals, which compares them.
        return item instanceof CameraStreamBitRate;
    }

    @Override // unnamed.CameraStatusBase
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraStreamBitRate)) {
            return false;
        }
        CameraStreamBitRate cameraStreamBitRate = (CameraStreamBitRate) obj;
        if (!super.equals(obj) || this.value != cameraStreamBitRate.value || this.min != cameraStreamBitRate.min || this.max != cameraStreamBitRate.max || this.step != cameraStreamBitRate.step) {
            return false;
        }
        return true;
    }

    @Override // unnamed.CameraStatusBase
    public final int hashCode() {
        int hashCode = super.hashCode();
        long value = this.value;
        long min = this.min;
        long max = this.max;
        long step = this.step;
        // Each long is folded to an int by XORing its high and low halves, then folded into the
        // base hash with multiplier 59 in the order value, min, max, step.
        return (((((((hashCode * 59) + ((int) (value ^ (value >>> 32)))) * 59) + ((int) (min ^ (min >>> 32)))) * 59) + ((int) (max ^ (max >>> 32)))) * 59) + ((int) (step ^ (step >>> 32)));
    }

    @Override // unnamed.CameraStatusBase
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraStatus.CameraStatusStreamBitRate(value=");
        sb.append(this.value);
        sb.append(", min=");
        sb.append(this.min);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(", step=");
        return StringUtils2.finish(sb, this.step, ")");
    }
}
