/*
 * Keeps graph panel positions, at most one per orientation, in memory and in a preference as JSON.
 * The static block loads them once from the "dataList" array. savePosData replaces or adds one
 * entry, then writes the whole list back under the same preference key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GraphPanelPosStore extends JsonHelper {
    public static final GraphPanelPosStore INSTANCE = new GraphPanelPosStore();
    public static JSONObject data = new JSONObject();
    public static ArrayList posList = new ArrayList();

    static {
        AppLogger.of(INSTANCE).debug("setJsonData");
        // With no stored string, data stays an empty object and posList an empty list.
        String stringPref = (String) PreferenceStore.preferences.get(PreferenceKey.MONITOR_ASSIST_GRAPH_PANEL_DATA, null);
        if (stringPref != null) {
            JSONObject jSONObject = JsonHelper.createJSONObject(stringPref, new JSONObject());
            data = jSONObject;
            ArrayList arrayList = new ArrayList();
            JSONArray jSONArray = JsonHelper.getJSONArray(data, "dataList");
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject2 = JsonHelper.getJSONObject(jSONArray, i);
                // Each array element becomes one GraphPanelPos; the JSON doubles for x and y are
                // narrowed to float.
                arrayList.add(new GraphPanelPos(JsonHelper.getBoolean(jSONObject2, "isPortrait"),
                        JsonHelper.getInt(jSONObject2, "width"), JsonHelper.getInt(jSONObject2, "height"),
                        (float) JsonHelper.getDouble(jSONObject2, "x"), (float) JsonHelper.getDouble(jSONObject2, "y")));
            }
            posList = arrayList;
            if (arrayList.isEmpty()) {
                AppLogger.of(INSTANCE).debug("graphPanelPosDataList is Empty!!");
            }
        } else {
            AppLogger.of(INSTANCE).debug("MONITOR_ASSIST_GRAPH_PANEL_DATA null");
        }
        // This loop only logs the loaded entries; it changes no state.
        Iterator it = posList.iterator();
        while (it.hasNext()) {
            GraphPanelPos graphPanelPos = (GraphPanelPos) it.next();
            AppLogger.of(INSTANCE).debug("init graph panel pos data IsPortrait = " + graphPanelPos.isPortrait + " Width = " + graphPanelPos.width + " Height = "
                    + graphPanelPos.height + " X = " + graphPanelPos.x + " Y = " + graphPanelPos.y);
        }
    }

    public final void savePosData(GraphPanelPos graphPanelPos) {
        // Finds the first stored entry with the same orientation; i ends as its index, or -1 when
        // none matches.
        Iterator it = posList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (((GraphPanelPos) it.next()).isPortrait == graphPanelPos.isPortrait) {
                break;
            }
            i++;
        }
        // Example: the list holds only a portrait entry and a landscape one is saved, so i is -1
        // and the list grows to two; saving portrait again replaces index 0.
        if (i == -1) {
            posList.add(graphPanelPos);
        } else {
            posList.set(i, graphPanelPos);
        }
        AppLogger.of(this).debug("saveJsonData");
        // The array is rebuilt from the whole list, so the saved JSON always matches posList.
        JSONArray jSONArray = new JSONArray();
        if (posList.isEmpty()) {
            AppLogger.of(this).debug("Empty");
            putObject(data, "dataList", (Object) jSONArray);
        } else {
            for (GraphPanelPos graphPanelPos2 : (ArrayList<GraphPanelPos>) posList) {
                JSONObject jSONObject = new JSONObject();
                // These keys must match those read in the static block, or positions are lost on
                // the next load.
                putObject(jSONObject, "isPortrait", graphPanelPos2.isPortrait);
                putObject(jSONObject, "width", graphPanelPos2.width);
                putObject(jSONObject, "height", graphPanelPos2.height);
                putObject(jSONObject, "x", graphPanelPos2.x);
                putObject(jSONObject, "y", graphPanelPos2.y);
                putArrayObject(jSONArray, jSONObject);
            }
            putObject(data, "dataList", (Object) jSONArray);
        }
        // The whole data object is written, so other keys it holds are kept.
        PreferenceStore.put(PreferenceKey.MONITOR_ASSIST_GRAPH_PANEL_DATA, data.toString());
    }
}
