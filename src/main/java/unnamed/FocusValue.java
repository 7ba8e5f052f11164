/*
 * An immutable pair of a normalized value and a position with value equality. getPercent divides
 * position by 100, so a position of 2500 gives 25.0. isUnset reports whether position equals
 * 65535.
 */
package unnamed;

public final class FocusValue {
    public final long normalized;
    public final long position;

    public FocusValue(long normalized, long position) {
        this.normalized = normalized;
        this.position = position;
    }

    public final double getPercent() {
        return position / 100.0;
    }

    public final boolean isUnset() {
        return position == 65535;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof FocusValue)) {
            return false;
        }
        FocusValue other = (FocusValue) obj;

        if (normalized != other.normalized) {
            return false;
        }
        return position == other.position;
    }

    @Override
    public final int hashCode() {
        long normalized = this.normalized;
        long position = this.position;
        // Folds each long's high and low halves into an int and combines the two with the
        // multiplier 59. Since both fields that equals compares are used, equal values always hash
        // equally.
        return ((int) (normalized ^ normalized >>> 32) + 59) * 59 + (int) (position >>> 32 ^ position);
    }

    @Override
    public final String toString() {
        String base = "AdvancedFocusData.FocusValue(mNormalized=";
        return base + normalized + ", mPosition=" + position + ")";
    }
}
