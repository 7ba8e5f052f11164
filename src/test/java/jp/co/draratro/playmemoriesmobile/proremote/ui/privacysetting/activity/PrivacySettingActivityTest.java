/*
 * Checks the disagree path of PrivacySettingActivity. One tap stores the opt-out, starts
 * MainActivity and finishes the screen, and a second tap on the same screen changes nothing. The
 * preference is set to true beforehand, so reading false afterwards shows that the tap itself
 * wrote it.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.privacysetting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.AppInitializer;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacySettingActivityTest {

    @Test
    public void disagreeStoresTheOptOutAndGoesOnToTheMainScreenOnce() {
        // The log policy reads the region through the app context that BaseApplication sets.
        AppInitializer.init(RuntimeEnvironment.getApplication());
        // The value starts opted in, and the read below uses true as its default, so false can
        // only appear if the tap stored it.
        PreferenceStore.putBoolean(PreferenceKey.OPT_IN_SERVICE_IMPROVEMENT_DEVELOP, true);
        ActivityController<PrivacySettingActivity> screen = Robolectric.buildActivity(PrivacySettingActivity.class).setup();
        PrivacySettingActivity activity = screen.get();

        activity.findViewById(R.id.id_0x7f0906bb).performClick();

        assertFalse(PreferenceStore.getBoolean(PreferenceKey.OPT_IN_SERVICE_IMPROVEMENT_DEVELOP, true));
        // getNextStartedActivity removes the intent it returns. The null check further down
        // therefore means no second start, not merely that the first intent was already taken.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity", next.getComponent().getClassName());
        // Finishing the screen is part of the expected result, not only starting the next one.
        assertTrue(activity.isFinishing());

        // A second tap before the screen resumes again records nothing more.
        activity.findViewById(R.id.id_0x7f0906b7).performClick();
        // The preference stays false, and below no intent is queued. The second tap is ignored
        // while the activity is finishing.
        assertFalse(PreferenceStore.getBoolean(PreferenceKey.OPT_IN_SERVICE_IMPROVEMENT_DEVELOP, true));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Destroyed, so that AppCompat's list of live activities doesn't keep it for later tests.
        screen.destroy();
    }
}
