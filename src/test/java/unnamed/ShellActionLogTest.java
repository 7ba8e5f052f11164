/*
 * Checks that a screen view event reaches the action log as View(Screen), with the screen's name
 * under the name key, and that no event is sent while the stored region is CN.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The action log: a screen event reaches the action-log service with the screen's name, except in China. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShellActionLogTest {

    @Before
    public void setUp() {
        AppInitializer.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Gives the most recently recorded event, or null if none was recorded.
     */
    private static ActionElement lastSent() {
        List<ActionElement> events = ActionLogStandIn.events();
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    @Test
    public void aScreenEventGoesOutWithTheScreenNameButNothingGoesOutInChina() {
        PreferenceStore.put(PreferenceKey.REGION_CODE, "JP");
        new ViewScreenLogEvent().sendLogEvent(ActionSource.WhatsNew);
        ActionElement sent = lastSent();
        assertEquals("View(Screen)", sent.getName());
        assertEquals("WhatsNew", sent.getObjectForKey("name"));

        PreferenceStore.put(PreferenceKey.REGION_CODE, "CN");
        new ViewScreenLogEvent().sendLogEvent(ActionSource.Account);
        // The last event is still the WhatsNew one, so the Account event sent under CN added
        // nothing.
        assertEquals("WhatsNew", lastSent().getObjectForKey("name"));
    }
}
