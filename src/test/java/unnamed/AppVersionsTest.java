/*
 * Tests AppVersions against the package info that Robolectric serves for the application, changed
 * in place between assertions, and against the privacy-policy version held in PreferenceStore.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The versions that the startup gates compare with what the user last agreed to or saw. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppVersionsTest {
    private Context context;
    private PackageInfo info;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // This is the object the shadow package manager hands out, so changes to versionName or
        // the version code are seen by AppVersions on its next lookup.
        info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
    }

    @Test
    public void versionNameIsCutBeforeItsThirdDotUnlessTheFullOneIsAsked() {
        info.versionName = "3.4.1.20240115";
        // "3.4.1.20240115" is cut before its third dot to "3.4.1"; passing true returns the full
        // name.
        assertEquals("3.4.1", AppVersions.getVersionName(context, false));
        assertEquals("3.4.1.20240115", AppVersions.getVersionName(context, true));
        info.versionName = "3.4";
        // A name with fewer than three dots is returned whole.
        assertEquals("3.4", AppVersions.getVersionName(context, false));
    }

    @Test
    public void versionCodeIsThePackagesAndPrivacyPolicyVersionTheAgreedOne() {
        info.setLongVersionCode(340120);
        assertEquals(340120, AppVersions.getVersionCode(context));

        PreferenceStore.init(context);
        // With nothing stored the privacy-policy version is 0; once 3 is stored it is read back.
        assertEquals(0, AppVersions.getPrivacyPolicyVersion());
        PreferenceStore.put(PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION, 3);
        assertEquals(3, AppVersions.getPrivacyPolicyVersion());
    }
}
