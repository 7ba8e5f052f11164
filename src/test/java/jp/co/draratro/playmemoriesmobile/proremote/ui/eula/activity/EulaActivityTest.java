/*
 * Builds EulaActivity under Robolectric to check that its app bar button finishes it and that,
 * given no country, it shows the licence text for the device's US region. The second test waits on
 * EulaLayout.backgroundExecutor and then on the main looper before reading the message view.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts.EulaLayout;
import unnamed.AppInitializer;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EulaActivityTest {

    /** The licence page's app bar button goes back: the page closes. */
    @Test
    public void appBarButtonClosesThePage() {
        // Only the preference store is set up here; the region test also runs AppInitializer.
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        ActivityController<EulaActivity> screen = Robolectric.buildActivity(EulaActivity.class).setup();

        screen.get().findViewById(R.id.app_bar_button).performClick();

        assertTrue(screen.get().isFinishing());
        screen.destroy();
    }

    /** Opened with no country (the device's: US), the page shows that region's licence text. */
    @Test
    public void defaultRegionTextShows() throws Exception {
        AppInitializer.init(RuntimeEnvironment.getApplication());
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        ActivityController<EulaActivity> screen = Robolectric.buildActivity(EulaActivity.class).setup();
        // get() blocks until an empty task queued after the load has run on the executor; idling
        // the main looper then delivers whatever was posted there.
        EulaLayout.backgroundExecutor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();

        String text = screen.get().layout.messageView.getText().toString();
        // Only the first line of the text is compared.
        assertEquals("Licence agreement placeholder (region US)", text.split("\n")[0]);
        assertTrue(screen.get().layout.messageView.isShown());
        screen.destroy();
    }
}
