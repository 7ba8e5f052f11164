package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * What the connected camera's monitor functions (MonitorStatus.monitorAvailability, kept by the
 * focus bar settings loader as mFunctionAvailability) allow the advanced focus bar panel.
 */
public final class CameraFeatures {
    private CameraFeatures() {
    }

    /**
     * Whether the camera offers all three advanced bars (focus, iris and ND), so that the panel
     * lists each with its own enabled flag; false without the set.
     */
    public static boolean supportsAllBars(Set availability) {
        return availability != null && availability.containsAll(
                EnumSet.of(CameraMode.ADVANCED_MODE_FOCUS, CameraMode.ADVANCED_MODE_IRIS, CameraMode.ADVANCED_MODE_ND));
    }
}
