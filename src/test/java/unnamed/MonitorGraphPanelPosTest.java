/*
 * Saves three graph panel positions through GraphPanelPosStore and checks both the in-memory list
 * and the JSON string stored under the preference key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorGraphPanelPosTest {

    @Test
    public void savedPositionReplacesTheOneOfItsOrientationAndIsStored() throws Exception {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        // posList is static and would carry entries over from other tests, so it is emptied first.
        GraphPanelPosStore.posList.clear();
        GraphPanelPosStore.INSTANCE.savePosData(new GraphPanelPos(true, 100, 80, 1f, 2f));
        GraphPanelPosStore.INSTANCE.savePosData(new GraphPanelPos(false, 50, 40, 3f, 4f));
        // A second portrait position replaces the first one at index 0 instead of being appended,
        // so the list ends with two entries.
        GraphPanelPosStore.INSTANCE.savePosData(new GraphPanelPos(true, 120, 90, 5f, 6f));

        assertEquals(2, GraphPanelPosStore.posList.size());
        assertEquals(new GraphPanelPos(true, 120, 90, 5f, 6f), GraphPanelPosStore.posList.get(0));
        String stored = (String) PreferenceStore.preferences.get(PreferenceKey.MONITOR_ASSIST_GRAPH_PANEL_DATA, null);
        // The stored string is a JSON object whose dataList array follows posList order, with
        // fields such as width and isPortrait.
        JSONArray list = new JSONObject(stored).getJSONArray("dataList");
        assertEquals(2, list.length());
        assertEquals(120, list.getJSONObject(0).getInt("width"));
        assertEquals(false, list.getJSONObject(1).getBoolean("isPortrait"));
    }
}
