package jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.InitialActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.whatsnew.activity.WhatsNewActivity;
import unnamed.ContentsType;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;

/**
 * The launcher under the manifest's BaseApplication: its startup gates, then the main screen. One
 * test, as the process setup runs once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityGatesTest {
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String next(MainActivity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void eachUnmetGateStartsItsScreenThenTheConnectorShows() {
        MainActivity fresh = start();
        assertTrue(fresh.isFinishing());
        assertEquals(InitialActivity.class.getName(), next(fresh));

        PreferenceStore.put(PreferenceKey.EULA_AGREED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION, 1);
        PreferenceStore.put(PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION, 1);
        assertEquals(WhatsNewActivity.class.getName(), next(start()));

        PreferenceStore.put(PreferenceKey.WHATS_NEW_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.PERMISSION_CHECKED, true);
        PreferenceStore.put(PreferenceKey.LAST_EXECUTED_VERSION, 1);
        MainActivity main = start();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        assertEquals(ContentsType.CONNECTOR, main.currentContents);
    }
}
