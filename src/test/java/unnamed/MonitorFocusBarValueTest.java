/*
 * Puts one bar's settings under two preference keys, a file key and a memory key, reads them back
 * into a new FocusBarValue, then initialises PreferenceStore again and reads them once more. Each
 * key holds a map from bar position to that bar's own map, built by getFileValue and
 * getMemoryValue. The test expects the kind, direction and speed to come back after the second
 * init, and both range ends to read -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorFocusBarValueTest {

    /**
     * A bar's kind, direction and speed are stored on file and come back after a restart; the
     * range the user limited it to is kept in memory only and is gone.
     */
    @Test
    public void barSettingsOutliveARestartButItsRangeDoesNot() {
        Application app = RuntimeEnvironment.getApplication();
        // This init sets up the store that put and get go through; the second init call below
        // stands for a restart.
        PreferenceStore.init(app);
        FocusBarValue bar = new FocusBarValue();
        bar.barType = AdvancedFocusBarType.Iris;
        bar.reversed = true;
        bar.speed = 2.0;
        bar.rangeStart = 300L;
        bar.rangeEnd = 900L;
        // Only the LEFT entry is filled, but the position map lets several bars share the same two
        // keys.
        HashMap file = new HashMap();
        file.put(MonitorBarPosition.LEFT, bar.getFileValue());
        HashMap memory = new HashMap();
        memory.put(MonitorBarPosition.LEFT, bar.getMemoryValue());
        PreferenceStore.put(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_FILE, file);
        PreferenceStore.put(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_MEMORY, memory);

        // The constructor takes the file map first and the memory map second; within the same run
        // both are present, so the range 300 to 900 comes back.
        FocusBarValue sameRun = new FocusBarValue(
                (Map) ((Map) PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_FILE, null)).get(MonitorBarPosition.LEFT),
                (Map) ((Map) PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_MEMORY, null)).get(MonitorBarPosition.LEFT));
        assertEquals(300L, sameRun.rangeStart);
        assertEquals(900L, sameRun.rangeEnd);

        // After this init, what was put under the file key is expected to be readable and what was
        // put under the memory key is not.
        PreferenceStore.init(app);
        Map storedFile = (Map) PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_FILE, null);
        Map storedMemory = (Map) PreferenceStore.instance.get(PreferenceKey.MONITOR_FOCUS_PANEL_BAR_SETTING_ON_MEMORY, null);
        // The memory map may be null after the restart, so the lookup is guarded and the
        // constructor gets null for it; the range ends then read -1.
        FocusBarValue restarted = new FocusBarValue((Map) storedFile.get(MonitorBarPosition.LEFT),
                storedMemory == null ? null : (Map) storedMemory.get(MonitorBarPosition.LEFT));
        assertEquals(AdvancedFocusBarType.Iris, restarted.barType);
        assertTrue(restarted.reversed);
        assertEquals(2.0, restarted.speed, 0.0);
        assertEquals(-1L, restarted.rangeStart);
        assertEquals(-1L, restarted.rangeEnd);
    }
}
