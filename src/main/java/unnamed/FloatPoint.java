/*
 * Immutable 2D float point with value equality, a hash built from the coordinates' bit patterns,
 * and a distance helper that delegates to ClampUtil.
 */
package unnamed;

public class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance(FloatPoint point1, FloatPoint point2) {
        return ClampUtil.distanceFloat(point1.x, point1.y, point2.x, point2.y);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatPoint) {
            FloatPoint other = (FloatPoint) obj;
            // Compares with ==, so a point with a NaN coordinate never matches, not even itself.
            if (this.x == other.x && this.y == other.y) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 × bits(x) + bits(y) can overflow, and int wraparound keeps the result a usable hash.
        return 31 * Float.floatToIntBits(this.x) + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        // A point at (1.5, 2.0) prints as "(1.5,2.0)", with no space.
        return "(" + this.x + "," + this.y + ")";
    }
}
