package unnamed;

import java.util.Locale;

/**
 * The two texts of an ND filter value, as the ND bar and the overlay show it: formatLabel the ND
 * factor ("1/" and the value, the factor's denominator) and formatValue its optical density (the
 * factor's log10, one decimal: 1/4 gives "0.6", 1/128 "2.1"). MonitorFragment.adjustFocusBar
 * compares an ND bar's limits with the camera's range by these texts, so two values that show
 * the same count as the same. A value below 1 (no filter) has density 0.
 */
public final class ShutterValueFormatter {
    private ShutterValueFormatter() {
    }

    public static String formatLabel(long value) {
        return "1/" + value;
    }

    public static String formatValue(long value) {
        double density = value < 1L ? 0.0d : Math.log10(value);
        return String.format(Locale.US, "%.1f", density);
    }
}
