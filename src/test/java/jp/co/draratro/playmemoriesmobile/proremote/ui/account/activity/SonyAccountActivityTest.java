package jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.AppInitializer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SonyAccountActivityTest {

    @Test
    public void signInWithoutANetworkShowsTheConnectionErrorAndNextGoesOnToTheMainScreen() {
        // The signed-in check reads the region through the app context that BaseApplication sets.
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ActivityController<SonyAccountActivity> screen = Robolectric.buildActivity(SonyAccountActivity.class).setup();
        SonyAccountActivity activity = screen.get();
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        activity.findViewById(R.id.btn_login).performClick();

        View popups = activity.findViewById(R.id.popup_container);
        assertEquals(View.VISIBLE, popups.getVisibility());
        assertTrue(texts(popups).contains(activity.getString(R.string.sign_in_connection_error)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Destroyed, so that AppCompat's list of live activities doesn't keep it for later tests.
        screen.destroy();
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
