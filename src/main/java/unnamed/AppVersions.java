/*
 * Reads three version values: the last agreed privacy policy version from PreferenceStore, and
 * this app's version code and version name from PackageManager. A failed package lookup is logged
 * and gives -1 for the code and an empty string for the name. The short name keeps at most three
 * dot-separated parts.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

public abstract class AppVersions {
    public static final Logger2 LOG = LoggerFactory.getLogger(AppVersions.class.getName());

    public AppVersions() {}

    public static int getPrivacyPolicyVersion() {
        // 0 is passed as the default, and the stored value is cast to int.
        return (int)PreferenceStore.instance.get(PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION, 0);
    }

    public static int getVersionCode(Context context) {
        int version;
        PackageManager packageManager = context.getPackageManager();

        try {
            String packageName = context.getPackageName();
            packageName.getClass();
            // PackageInfoFlags.of needs API level 33 or higher.
            PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of((long) 1);
            PackageInfo info = packageManager.getPackageInfo(packageName, flags);
            info.getClass();
            // Narrowing to int keeps only the low 32 bits of the long version code.
            version = (int) PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            LOG.error(e.getMessage(), e);
            version = -1;
        }
        return version;
    }

    public static String getVersionName(Context context, boolean fullVersion) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        byte infoFlags = 1;

        try {
            String packageName = context.getPackageName();
            packageName.getClass();
            PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of((long) infoFlags);
            PackageInfo info = packageManager.getPackageInfo(packageName, flags);
            info.getClass();
            versionName = info.versionName;

            if (fullVersion) {
                return versionName;
            } else {
                // cut the version name before its third dot
                int firstDotIndex = 0;
                int secondDotIndex = 0;

                while (true) {
                    if (secondDotIndex < versionName.length()) {

                        int currentIndex = versionName.indexOf(".", secondDotIndex);
                        secondDotIndex = currentIndex;

                        if (currentIndex < 0) {
                            secondDotIndex = -1;
                            break;
                        }


                        firstDotIndex++;
                        if (firstDotIndex == 3) {


                            secondDotIndex = currentIndex;
                            break;
                        }

                        // The next search starts just after the dot found.
                        secondDotIndex++;

                    } else {
                        // A dot as the last character leaves nothing to search, so the name stays
                        // whole: "1.2." stays "1.2.".
                        secondDotIndex = -1;
                        break;
                    }
                }

                return secondDotIndex >= 0 ? versionName.substring(0, secondDotIndex) : versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LOG.warn(e.getMessage(), e);
            // versionName is still empty here because the lookup threw before it was assigned.
            return versionName;
        }
    }

}
