/*
 * Checks that PrivacyPolicyActivity shows its error text instead of the web page when the policy
 * status request fails. The failure comes from stopping the terms server that Start.useTermsServer
 * provides before the activity starts. The layout's loader works off the main thread, so the test
 * waits on that loader and then drains the main looper before reading any view state.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.Start;
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.ui.parts.PrivacyPolicyLayout;
import unnamed.AppConfig;
import unnamed.PreferenceStore;
import unnamed.TermsServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = Start.HostNetwork.class)
public class PrivacyPolicyActivityTest {

    /** The policy status cannot be fetched (nothing answers at the account server's address): the error text shows instead of the page. */
    @Test
    public void unreachableServerShowsTheErrorText() throws Exception {
        // The preference store must be ready before the activity reads it during setup.
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        Start.useTermsServer().stop();
        try {
            ActivityController<PrivacyPolicyActivity> screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
            PrivacyPolicyLayout layout = screen.get().findViewById(R.id.pp_layout);
            ((ExecutorService) layout.policyLoader.items).submit(() -> { }).get();
            // The empty task submitted above finishes after earlier tasks when the executor runs
            // them one at a time. Idling then runs whatever the loader posted back to the main
            // thread.
            ShadowLooper.idleMainLooper();

            assertTrue(layout.findViewById(R.id.tv_policy_error).isShown());
            assertEquals(View.GONE, layout.findViewById(R.id.wv_policy).getVisibility());
            screen.destroy();
        } finally {
            // AppConfig.instance is static, so it is reset even when an assertion fails; otherwise
            // a later test would see the config left by this one.
            AppConfig.instance = null;
        }
    }
}
