/*
 * A camera focus distance status holding a distance, an integer unit code and a min/max pair.
 * Equality and hashing cover the base fields plus these three, and toString names unit 1 as Meter
 * and unit 2 as Feet.
 */
package unnamed;

public final class CameraStatusFocusDistance extends CameraStatusBase {
    public double distance;
    /**
     * 0 is treated as no unit. toString prints "null" for every code other than 1 and 2.
     */
    public int unit;
    public android.util.Pair valueMinMax;

    @Override // unnamed.FlaggedItem
    public final boolean matches(FlaggedItem flaggedItem) {
        return flaggedItem instanceof CameraStatusFocusDistance;
    }

    @Override // unnamed.CameraStatusBase
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof CameraStatusFocusDistance) {
                CameraStatusFocusDistance cameraStatusFocusDistance = (CameraStatusFocusDistance) other;
                // Double.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, unlike ==.
                if (super.equals(other) && Double.compare(this.distance, cameraStatusFocusDistance.distance) == 0) {
                    int unit = this.unit;
                    int otherUnit = cameraStatusFocusDistance.unit;
                    // A unit of 0 equals only 0. Any other pair of codes is compared by
                    // enumEquals.
                    if (unit == 0 ? otherUnit == 0 : StringUtils2.enumEquals(unit, otherUnit)) {
                        android.util.Pair pair = this.valueMinMax;
                        android.util.Pair pair2 = cameraStatusFocusDistance.valueMinMax;
                        if (pair == null ? pair2 == null : pair.equals(pair2)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.CameraStatusBase
    public final int hashCode() {
        int iHashCode = super.hashCode();
        double d = this.distance;
        int iDoubleToLongBits = (int) (Double.doubleToLongBits(d) ^ (Double.doubleToLongBits(d) >>> 32));
        int i = this.unit;
        // The hash is ((superHash*59 + distanceBits)*59 + unitHash)*59 + pairHash. 43 is used for
        // unit 0 and for a null pair. distanceBits folds the double's 64 bits by XORing the high
        // half into the low half.
        int iU = (((iDoubleToLongBits + (iHashCode * 59)) * 59) + (i == 0 ? 43 : StringUtils2.enumHashCode(i))) * 59;
        android.util.Pair pair = this.valueMinMax;
        return iU + (pair != null ? pair.hashCode() : 43);
    }

    @Override // unnamed.CameraStatusBase
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraStatus.CameraStatusFocusDistance(distance=");
        sb.append(this.distance);
        sb.append(", unit=");
        int i = this.unit;
        sb.append(i != 1 ? i != 2 ? "null" : "Feet" : "Meter");
        sb.append(", valueMinMax=");
        sb.append(this.valueMinMax);
        sb.append(")");
        return sb.toString();
    }
}
