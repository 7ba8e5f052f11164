package unnamed;

import java.util.Locale;

/**
 * Labels of the focus bar's threshold choices (MonitorFragment's threshold dialog, ValueMapper
 * 23): the threshold as a plain whole number, as the level choices beside them print theirs with
 * Locale.US.
 */
public final class BarItem {
    private BarItem() {
    }

    public static String format(Integer threshold) {
        return String.format(Locale.US, "%d", threshold);
    }
}
