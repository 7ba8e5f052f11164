/*
 * Drives the account sign-in screen under Robolectric: each test presses the login button, then
 * reads the popup container's texts and the next started activity to see which outcome the press
 * took. The first test takes the network away, so the press ends on a connection error and the
 * next button opens the main screen. The second stores a US region and sets SignInServiceStandIn's
 * answer before each press, polling with waitFor until the screen shows the result.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.AppInitializer;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ResultCode;
import unnamed.SignInServiceStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SonyAccountActivityTest {

    @Test
    public void signInWithoutANetworkShowsTheConnectionErrorAndNextGoesOnToTheMainScreen() {
        // The signed-in check reads the region through the app context that BaseApplication sets.
        AppInitializer.init(RuntimeEnvironment.getApplication());
        ActivityController<SonyAccountActivity> screen = Robolectric.buildActivity(SonyAccountActivity.class).setup();
        SonyAccountActivity activity = screen.get();
        // The network is taken away only after setup(), so creating the screen is unaffected and
        // only the press sees no active network.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        activity.findViewById(R.id.btn_login).performClick();

        View popups = activity.findViewById(R.id.popup_container);
        assertEquals(View.VISIBLE, popups.getVisibility());
        assertTrue(texts(popups).contains(activity.getString(R.string.sign_in_connection_error)));
        // No intent is queued yet, so the error popup alone answers the press until next is
        // tapped.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Destroyed, so that AppCompat's list of live activities doesn't keep it for later tests.
        screen.destroy();
    }

    @Test
    public void signInAsksTheSignInServiceAndOpensItsPageOnlyWhenItIsAvailable() throws Exception {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        PreferenceStore.put(PreferenceKey.REGION_CODE, "US");
        ActivityController<SonyAccountActivity> screen = Robolectric.buildActivity(SonyAccountActivity.class).setup();
        SonyAccountActivity activity = screen.get();
        View popups = activity.findViewById(R.id.popup_container);
        String connectionError = activity.getString(R.string.sign_in_error_connection);
        try {
            // The stand-in answers as the unreachable service does.
            activity.findViewById(R.id.btn_login).performClick();
            // With the default answer the press ends on this connection-error text, which is a
            // different string resource from the offline case above, and it must start nothing.
            waitFor(() -> texts(popups).contains(connectionError));
            assertNull(shadowOf(activity).getNextStartedActivity());

            // A success whose data has available set to true is what the next press needs to open
            // the page.
            SignInServiceStandIn.answer(ResultCode.SUCCEEDED, new JSONObject().put("available", true));
            activity.findViewById(R.id.btn_login).performClick();
            Intent[] page = new Intent[1];
            // getNextStartedActivity removes the intent it returns, so the intent is kept in
            // page[0], and the || stops asking again once it is found.
            waitFor(() -> page[0] != null || (page[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, page[0].getAction());
            // The page returns to the redirect it is given, which the manifest routes to AfterSignInActivity.
            Uri redirect = Uri.parse(page[0].getData().getQueryParameter("redirect_url") + "?auth_code=c");
            assertEquals(AfterSignInActivity.class.getName(), activity.getPackageManager()
                    .resolveActivity(new Intent(Intent.ACTION_VIEW, redirect), 0).activityInfo.name);
        } finally {
            // Runs even when an assertion fails, so later tests again get the connection-error
            // answer that the first press relied on.
            SignInServiceStandIn.answer(ResultCode.CONNECTION_ERROR, null);
            screen.destroy();
        }
    }

    /** The service's answers come from its request thread through the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is tested before each round, so a true one returns at once; otherwise
        // there are up to 100 rounds of a 20 ms sleep and a main looper idle, about 2 s in all.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Walks depth first, taking a view's own text before its children's; a view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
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
