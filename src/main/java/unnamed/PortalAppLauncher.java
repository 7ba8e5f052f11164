/*
 * Starts another installed app by its fixed package name through the package manager's launch
 * intent and logs whether it started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class PortalAppLauncher {
    public static final Logger2 LOG;

    public static void launchPortalApp(final Context context) {
        // getLaunchIntentForPackage returns null when that package is not installed or has no
        // launcher entry, so nothing starts and only an error is logged.
        final Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("jp.co.draratro.ips.portalapp");
        if (launchIntentForPackage != null) {
            context.getApplicationContext().startActivity(launchIntentForPackage);
            PortalAppLauncher.LOG.info("success launch app. package name is jp.co.draratro.ips.portalapp");
        }
        else {
            PortalAppLauncher.LOG.error("fail to launch app. package name is jp.co.draratro.ips.portalapp");
        }
    }

    static {
        final int level = LoggerFactory.level;
        LOG = LoggerFactory.getLogger(PortalAppLauncher.class.getName());
    }
}
