package jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.Start;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.InitialActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.feedbackguide.FeedbackGuideActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.initialsubscriptionguide.activity.InitialSubscriptionGuideActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.permission.activity.PermissionActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.activity.PrivacyPolicyActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.termsofservice.activity.TermsOfServiceActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.whatsnew.activity.WhatsNewActivity;
import unnamed.AppConfig;
import unnamed.AppVersions;
import unnamed.ConnectorFragment;
import unnamed.ConnectorViewModel;
import unnamed.ContentsType;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.TermsServerStandIn;

/**
 * The launcher under the manifest's BaseApplication on a fresh install: each startup gate is
 * answered as the start command's taps do (the terms from the terms server stand-in), then the main
 * screen shows. One test, as the process setup runs once per process.
 * <p>
 * This class among the instrumented ones gives it a Robolectric sandbox of its own, a fresh process
 * (as MainActivityWalkTest has): in the sandbox of the other tests AppCompat still holds the
 * activities they left, which the application's night mode recreates here, and the app's statics
 * are theirs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.HostNetwork.class,
        instrumentedPackages = "jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivityGatesTest")
public class MainActivityGatesTest {
    @Test
    public void eachGateIsAnsweredAsAUserWouldThenTheConnectorShows() throws Exception {
        TermsServerStandIn server = Start.useTermsServer();
        Activity screen = Start.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(InitialActivity.class, screen.getClass());
        // The start command's taps (README): agree, agree in the terms page, agree to the privacy
        // policy, confirm the subscription guide, what's new and the feedback guide, allow the
        // permissions, confirm the storage guide, allow the storage permissions.
        String[] taps = {"btn_agree", "TermsOfUse.agree", "btn_policy", "button_extras", "button_0812",
                "action_button", "allow", "popup_layout_06b1", "allow"};
        Class<?>[] screens = {TermsOfServiceActivity.class, PrivacyPolicyActivity.class,
                InitialSubscriptionGuideActivity.class, WhatsNewActivity.class, FeedbackGuideActivity.class,
                PermissionActivity.class, PermissionActivity.class, PermissionActivity.class, MainActivity.class};
        for (int i = 0; i < taps.length; i++) {
            if (i == 1) {
                // The terms page of the chosen country, from the terms server's status.
                WebView page = screen.findViewById(R.id.web_view);
                assertEquals(server.baseUrl + "/pages/terms_of_use?region=US", Shadows.shadowOf(page).getLastLoadedUrl());
            }
            screen = Start.tap(screen, taps[i]);
            assertEquals(taps[i], screens[i], screen.getClass());
        }
        server.stop();
        AppConfig.instance = null;
        assertEquals(1, PreferenceStore.instance.get(PreferenceKey.EULA_AGREED_VERSION, 0));
        assertEquals(TermsServerStandIn.PRIVACY_POLICY_VERSION, AppVersions.getPrivacyPolicyVersion());
        MainActivity main = (MainActivity) screen;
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
