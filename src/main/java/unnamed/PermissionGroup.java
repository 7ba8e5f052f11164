package unnamed;

import android.Manifest;
import android.os.Build;

import java.util.Collections;
import java.util.List;

/**
 * A runtime permission the app asks for, as the platform permissions it stands for on the running
 * Android version (none where that version grants it without asking).
 */
public enum PermissionGroup {
    LOCATION,
    BLUETOOTH_SCAN,
    BLUETOOTH_CONNECT,
    /** Full access to the photos and videos. */
    STORAGE,
    /** Access to the photos and videos the user picked (Android 14 and later). */
    STORAGE_USER_SELECTED,
    ACCESS_LOCAL_NETWORK,
    /** The phone's camera: the HDMI/UVC input of the connector screen and the QR code scan. */
    CAMERA;

    public List<String> permissions() {
        int sdk = Build.VERSION.SDK_INT;
        switch (this) {
            case LOCATION:
                return List.of(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            case BLUETOOTH_SCAN:
                return sdk >= 31 ? List.of(Manifest.permission.BLUETOOTH_SCAN) : Collections.emptyList();
            case BLUETOOTH_CONNECT:
                return sdk >= 31 ? List.of(Manifest.permission.BLUETOOTH_CONNECT) : Collections.emptyList();
            case STORAGE:
                return sdk >= 33
                        ? List.of(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                        : List.of(Manifest.permission.READ_EXTERNAL_STORAGE);
            case STORAGE_USER_SELECTED:
                return sdk >= 34
                        ? List.of(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        : STORAGE.permissions();
            case CAMERA:
                return List.of(Manifest.permission.CAMERA);
            default:
                return List.of("android.permission.ACCESS_LOCAL_NETWORK");
        }
    }
}
