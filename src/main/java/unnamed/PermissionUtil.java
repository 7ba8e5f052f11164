package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission requests made through a fragment's result launcher (HandlerContract kind 1,
 * whose answer maps each permission name to whether it was granted). The groups and the checks of
 * what is held are PermissionChecker's.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    /** Asks for the platform permissions of the groups, each name once. */
    public static void requestPermissions(ActivityResultLauncher launcher, List<PermissionGroup> groups) {
        List<String> permissions = new ArrayList<>();
        for (PermissionGroup group : groups) {
            for (String permission : group.permissions()) {
                if (!permissions.contains(permission)) {
                    permissions.add(permission);
                }
            }
        }
        launcher.launch(permissions.toArray(new String[0]));
    }

    /** True when the answer grants every permission asked for; a cancelled request answers none. */
    public static boolean isAllGranted(Map grantResults) {
        if (grantResults.isEmpty()) {
            return false;
        }
        for (Object granted : grantResults.values()) {
            if (!Boolean.TRUE.equals(granted)) {
                return false;
            }
        }
        return true;
    }
}
