package jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.InitialActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.whatsnew.activity.WhatsNewActivity;
import unnamed.ConnectorFragment;
import unnamed.ConnectorViewModel;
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

        // The connector's alerts (here, as the launcher's process setup runs once): a connect
        // error and a connect warning that the view model posts show with their message.
        ConnectorViewModel model = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConnectorFragment) {
                model = ((ConnectorFragment) fragment).viewModel;
            }
        }
        for (MutableLiveData message : new MutableLiveData[] {model.connectErrorMessage, model.warningMessage}) {
            message.setValue("camera message " + message.hashCode());
            ShadowLooper.idleMainLooper();
            assertTrue(shows(main.getWindow().getDecorView(), "camera message " + message.hashCode()));
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
