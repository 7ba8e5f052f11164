/*
 * Product tiers, each with the camera features it includes; PREMIUM has BASIC's three features
 * plus OVERLAY and EL_ZONE.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public enum ProductTier {
    BASIC(Arrays.asList(CameraFeature.FRAMING_PRESET_EXPANSION, CameraFeature.HDMI_UVC, CameraFeature.SNAPSHOT)),
    PREMIUM(Arrays.asList(CameraFeature.FRAMING_PRESET_EXPANSION, CameraFeature.HDMI_UVC, CameraFeature.SNAPSHOT, CameraFeature.OVERLAY, CameraFeature.EL_ZONE));

    /**
     * Fixed-size list from Arrays.asList, so add or remove throws.
     */
    public final List features;

    ProductTier(List features) {
        this.features = features;
    }
}
