/*
 * Drives MainActivity under Robolectric with its singletons and stored preferences prepared so
 * startup lands on the connector contents, then clicks header and menu views and presses Back to
 * check which contents, panels and header buttons are visible. The main looper is idled after each
 * click so posted work runs before the assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.Start;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.whatsnew.activity.WhatsNewActivity;

/**
 * The main screen's global menu: the header's menu button opens it (the menu layout's binding),
 * a row opens its contents; the system's Back with a panel open stays on the screen (the manifest
 * opts in to the back callbacks that BaseBindingActivity registers); on a settings page the header
 * shows Back, and Back steps back to the list, where it asks to close.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlobalMenuTest {
    /**
     * Built fresh in setUp for each test; the tests read its currentContents, globalMenu and
     * popupContainer fields directly.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Read from the application before any activity exists, since the Back tests later press
        // Back through Start.
        Start.readBackOptIn(app);
        PreferenceStore.init(app);
        AppInitializer.init(app);
        ConnectionManager2.init();
        // Replaced with a new monitor whose interface type is the stored SEARCH_NETWORK value, or
        // the default interface when none is stored.
        NetworkInterfaceMonitor.instance = new NetworkInterfaceMonitor();
        NetworkInterfaceMonitor.instance.interfaceType = (NetworkInterfaceType) PreferenceStore.instance.get(
                PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE);
        // Every agreement, guide and what's-new version is marked confirmed and permissions
        // checked before the activity is built, so its start reaches the connector contents that
        // setUp asserts.
        PreferenceStore.put(PreferenceKey.REGION_CODE, "US");
        PreferenceStore.put(PreferenceKey.EULA_AGREED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.LAST_AGREE_PRIVACY_POLICY_VERSION, 1);
        PreferenceStore.put(PreferenceKey.INITIAL_SUBSCRIPTION_GUIDE_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.WHATS_NEW_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.FEEDBACK_GUIDE_CONFIRMED_VERSION, 1);
        PreferenceStore.put(PreferenceKey.PERMISSION_CHECKED, true);
        PreferenceStore.put(PreferenceKey.LAST_EXECUTED_VERSION, 1);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted during setup before its contents are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(ContentsType.CONNECTOR, activity.currentContents);
    }

    @Test
    public void theMenuButtonOpensTheMenuAndARowItsContents() {
        // Clicking the header's right panel opens the global menu inside popupContainer.
        activity.findViewById(R.id.right_panel).performClick();
        ShadowLooper.idleMainLooper();
        MenuPanel menu = activity.globalMenu;
        assertEquals(View.VISIBLE, activity.popupContainer.getVisibility());
        assertEquals(View.VISIBLE, menu.views.connectorIcon.getVisibility());
        menu.views.settingsMenu.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ContentsType.SETTINGS, activity.currentContents);
        // Choosing a row closes the menu as well, so the activity's globalMenu reference is
        // cleared.
        assertNull(activity.globalMenu);
    }

    @Test
    public void backOnASettingsPageStepsBackToTheListAndThereAsksToClose() {
        activity.findViewById(R.id.right_panel).performClick();
        ShadowLooper.idleMainLooper();
        activity.globalMenu.views.settingsMenu.performClick();
        ShadowLooper.idleMainLooper();
        // The header's left panel is looked up before the page opens; it is the Back that a
        // settings page shows.
        View headerBack = activity.findViewById(R.id.left_panel_02d2);
        activity.findViewById(R.id.settings_download_header).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, headerBack.getVisibility());
        // The first Back leaves the download page: the header Back hides, the first settings page
        // shows again, and no popup opens yet.
        Start.pressBack(activity);
        assertEquals(View.GONE, headerBack.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_page1).getVisibility());
        assertEquals(View.GONE, activity.popupContainer.getVisibility());
        // The second Back, now on the list, opens the popup container that asks to close.
        Start.pressBack(activity);
        assertEquals(View.VISIBLE, activity.popupContainer.getVisibility());
    }

    @Test
    public void backWithAPanelOpenStaysOnTheScreen() {
        WhatsNewActivity screen = Robolectric.buildActivity(WhatsNewActivity.class).setup().get();
        // A blank panel shown in the content frame means Back should close the panel, so the
        // screen must not be finishing afterwards.
        screen.getContentFrame().createBlankPanel().show();
        ShadowLooper.idleMainLooper();
        Start.pressBack(screen);
        assertFalse(screen.isFinishing());
    }
}
