package unnamed;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFocusPickerBarLayout;

/**
 * The focus picker bar's distance table: each FocusValue pairs a bar position (normalized) with a
 * focus distance in hundredths of the unit (position; 65535 is infinity). A position between two
 * entries reads the distance on the straight line between them; a position beyond the table reads
 * the nearest end.
 */
public final class FocusMapUtil {
    public static final Logger2 logger = LoggerFactory.getLogger(FocusMapUtil.class.getName());

    private FocusMapUtil() {
    }

    /** The distance at the bar position, in the table's unit; infinity next to an unset entry. */
    public static double positionToDistance(double normalized, List table) {
        FocusValue below = null;
        FocusValue above = null;
        for (Object item : table) {
            FocusValue value = (FocusValue) item;
            if (value.normalized == normalized) {
                return distanceOf(value);
            }
            if (value.normalized < normalized && (below == null || value.normalized > below.normalized)) {
                below = value;
            }
            if (value.normalized > normalized && (above == null || value.normalized < above.normalized)) {
                above = value;
            }
        }
        if (below == null && above == null) {
            return Double.POSITIVE_INFINITY;
        }
        if (below == null) {
            return distanceOf(above);
        }
        if (above == null) {
            return distanceOf(below);
        }
        if (below.isUnset() || above.isUnset()) {
            return Double.POSITIVE_INFINITY;
        }
        double fraction = (normalized - below.normalized) / (double) (above.normalized - below.normalized);
        return below.getPercent() + (above.getPercent() - below.getPercent()) * fraction;
    }

    /** The distance at a scale mark's bar position (formatScaleLabel's marks between entries). */
    public static double interpolateValue(int normalized, List table) {
        return positionToDistance(normalized, table);
    }

    /**
     * The value text of the bar at the position: the distance as formatFocusValue writes it ("∞"
     * beyond 999). The unit is the bar's own label, shown beside the value.
     */
    public static String formatDisplayValue(List<FocusValue> table, int normalized, FocusUnit unit, boolean truncate) {
        return MonitorFocusPickerBarLayout.formatFocusValue(positionToDistance(normalized, table), truncate);
    }

    /** A depth of field limit's label. */
    public static String formatDistance(double distance) {
        return MonitorFocusPickerBarLayout.formatFocusValue(distance, false);
    }

    /**
     * Whether the focus bar whose range changed puts its limits back to the whole new range (the
     * table of the shown unit is another one), as the iris bar decides (DataTableUtils).
     */
    public static boolean updateRange(List oldTable, long oldTop, long oldBottom, List newTable, long top, long bottom, FocusUnit unit) {
        boolean reset = DataTableUtils.shouldResetLimits(oldTable, oldTop, oldBottom, newTable, top, bottom);
        if (reset) {
            logger.debug("focus table (" + unit + ") replaced: limits reset to " + top + ".." + bottom);
        }
        return reset;
    }

    private static double distanceOf(FocusValue value) {
        return value.isUnset() ? Double.POSITIVE_INFINITY : value.getPercent();
    }
}
