/*
 * Clamps a long into [min, max] and then snaps it to the nearest step of size unit counted from
 * min.
 */
package unnamed;

public abstract class MathUtils {
    public static final int DEFAULT_VALUE = 0;

    static {
        LoggerFactory.getLogger(MathUtils.class.getName());
    }

    public static long clampAndSnap(long value, long min, long max, long unit) {
        long result;
        if (value < min) {
            result = min;
        } else {
            result = value > max ? max : value;
        }

        // A unit of zero or less disables snapping and returns the clamped value.
        if (unit <= 0L) {
            return result;
        } else {
            // For example, value 98, min 0, max 100, unit 15: round(6.53) is 7, but maxDiv is 6,
            // so the result is 90, never above max.
            long divided = Math.round((double) (result - min) / (double) unit);
            long maxDiv = (max - min) / unit;

            long div;
            if (divided < 0L) {
                div = 0L;
            } else {
                div = divided > maxDiv ? maxDiv : divided;
            }

            return div * unit + min;
        }
    }
}
