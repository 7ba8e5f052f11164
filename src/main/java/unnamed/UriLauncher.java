/*
 * Opens a URI in a viewing activity. A null URI is logged and ignored, and if no activity resolves
 * for ACTION_VIEW with MATCH_ALL the method returns silently. Otherwise it starts the activity,
 * and an ActivityNotFoundException is logged instead of being rethrown.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public abstract class UriLauncher {
    public static final Logger2 log = LoggerFactory.getLogger(UriLauncher.class.getName());

    public static void openUri(Context context, final Uri uri) {
        if (uri == null) {
            log.warn("Uri is null");
        } else {
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL));
            boolean active = !activities.isEmpty();
            if (!active) {
                return;
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                log.error(e.getMessage(), e);
            }
        }
    }
}
