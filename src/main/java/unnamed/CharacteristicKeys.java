package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Vendor camera characteristics that QrCameraScanner reads. aeRegionModes lists the values a
 * camera takes for the vendor AE region request key (CaptureKeys.aeRegionModeKey), under that
 * key's name in the plural; a camera without it answers null.
 */
public abstract class CharacteristicKeys {
    public static final CameraCharacteristics.Key<int[]> aeRegionModes =
            new CameraCharacteristics.Key<>(CaptureKeys.aeRegionModeKey.getName() + "s", int[].class);
}
