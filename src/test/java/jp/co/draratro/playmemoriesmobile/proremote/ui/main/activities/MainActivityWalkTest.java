package jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import jp.co.draratro.playmemoriesmobile.proremote.Start;
import unnamed.AppConfig;
import unnamed.TermsServerStandIn;

/**
 * The walk from the start on a 360 x 740 dp phone, by touch, as the start command walks it: the
 * launcher under the manifest's BaseApplication, each startup gate, then the main screen's ways in
 * that need no camera (the menu, a settings page and back, the account and the close question, the
 * connector's context menu and its network search). Each tap fails when the control it names is
 * 0 px, has no part on the screen or is not reached by a touch at its middle (Start.checkReach).
 * <p>
 * BaseApplication sets up its process once: a second setup in the same class loader throws
 * (SdkOptingManager "already initialized"), and the launcher depends on the app's statics being
 * fresh (after MainContentsTest in the same class loader it skips the gates and fails on a receiver
 * it never registered). Surefire runs every test class in one JVM, where Robolectric keeps one
 * sandbox (a class loader and its statics) per SDK, resources, looper and graphics mode and
 * instrumentation; a shadow of a class Robolectric already shadows (the host's network) does not
 * part them. The application's own package (BaseApplication alone) among the instrumented ones is
 * this class's alone, so it gets a sandbox of its own: a fresh process, apart from
 * MainActivityGatesTest's and every other test's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp", shadows = Start.HostNetwork.class,
        instrumentedPackages = "jp.co.draratro.playmemoriesmobile.proremote.application")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityWalkTest {
    /**
     * The gates' taps (README), then the menu's Settings, a settings page and Back to the list, the
     * menu's Account, Back (which asks "Close the app?") and its Cancel, the menu's Connect, and the
     * connector's context menu and its "Search network" list.
     */
    private static final String[] TAPS = {
            "btn_agree", "TermsOfUse.agree", "btn_policy", "button_extras", "button_0812", "action_button", "allow",
            "popup_layout_06b1", "allow",
            "Menu", "Settings", "Download", "back", "Menu", "Account", "back", "Cancel", "Menu", "Connect",
            "context menu", "Search network"};

    @Test
    public void eachControlOfTheWalkFromTheStartIsReachedByTouch() throws Exception {
        TermsServerStandIn server = Start.useTermsServer();
        Start.readBackOptIn(RuntimeEnvironment.getApplication());
        Start.checkReach = true;
        try {
            Activity screen = Start.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            for (String tap : TAPS) {
                screen = Start.tap(screen, tap);
            }
            assertEquals(MainActivity.class, screen.getClass());
        } finally {
            Start.checkReach = false;
            server.stop();
            AppConfig.instance = null;
        }
    }
}
