package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether this device can take a camera's picture over HDMI or USB video (UVC): the system must
 * support external cameras, which is how such a picture arrives (see CameraAvailabilityMonitor).
 */
public final class HdmiSupport {
    private HdmiSupport() {
    }

    public static boolean isAvailable() {
        Context context = AppInitializer.appContext;
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_EXTERNAL);
    }
}
