package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests the app's runtime permissions (PermissionGroup). The first run asks for
 * what the camera search needs (location and Bluetooth), then for the photos and videos.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** What the camera search needs: location (for Wi-Fi and Bluetooth) and Bluetooth. */
    public static List<PermissionGroup> getRequiredPermissions() {
        return List.of(PermissionGroup.LOCATION, PermissionGroup.BLUETOOTH_SCAN, PermissionGroup.BLUETOOTH_CONNECT);
    }

    /** The photo and video permissions; from Android 14 the user may also pick single items. */
    public static List<PermissionGroup> getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 34) {
            return List.of(PermissionGroup.STORAGE, PermissionGroup.STORAGE_USER_SELECTED);
        }
        return List.of(PermissionGroup.STORAGE);
    }

    /** True when every platform permission of every group is granted. */
    public static boolean hasPermissions(Context context, List<PermissionGroup> groups) {
        for (PermissionGroup group : groups) {
            for (String permission : group.permissions()) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Full access to the photos and videos, not only to the items the user picked. */
    public static boolean hasAllFilesAccess(Context context) {
        return hasPermissions(context, List.of(PermissionGroup.STORAGE));
    }

    /** Asks for the groups' platform permissions; the answer comes to onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, int requestCode, List<PermissionGroup> groups) {
        List<String> permissions = new ArrayList<>();
        for (PermissionGroup group : groups) {
            for (String permission : group.permissions()) {
                if (!permissions.contains(permission)) {
                    permissions.add(permission);
                }
            }
        }
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
    }
}
