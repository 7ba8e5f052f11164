package unnamed;

import java.util.List;

/**
 * Formatting helpers of the monitor's picker bars.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * The text the ND picker bar shows for value: the value is kept inside the bar's range
     * (bottom..top), moved to the nearest step of ndStep counted from bottom (when ndStep is
     * positive), and shown as the label of the nearest ND stop. The stops' labels are already in
     * the bar's format (optical density or ND factor, as opticalDensity says); with no stops the
     * plain number is shown.
     */
    public static String formatBarValue(long value, long ndStep, long top, long bottom, boolean opticalDensity, List<FocusValueEntry> stops) {
        long low = Math.min(top, bottom);
        long high = Math.max(top, bottom);
        long snapped = Math.max(low, Math.min(high, value));
        if (ndStep > 0) {
            snapped = low + Math.round((snapped - low) / (double) ndStep) * ndStep;
            snapped = Math.min(high, snapped);
        }
        FocusValueEntry nearest = null;
        for (FocusValueEntry stop : stops) {
            if (nearest == null || Math.abs(stop.value - snapped) < Math.abs(nearest.value - snapped)) {
                nearest = stop;
            }
        }
        if (nearest == null || nearest.label == null) {
            return String.valueOf(snapped);
        }
        return nearest.label;
    }
}
