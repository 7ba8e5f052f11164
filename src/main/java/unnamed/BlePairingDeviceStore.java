/*
 * Keeps paired BLE devices, keyed by MAC address, both in memory and as JSON in the preference
 * store. The static initializer runs once, on first use of the class, and rebuilds the map from
 * the stored object's pairedList array. saveDeviceList writes the map back by replacing that array
 * inside the same JSON object, so any other keys in it are kept. Readers get a list copied from
 * the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlePairingDeviceStore extends JsonHelper {
    public static final BlePairingDeviceStore INSTANCE = new BlePairingDeviceStore();
    public static JSONObject jsonData = new JSONObject();
    public static LinkedHashMap<String, PairedDeviceEntry> pairedDevices = new LinkedHashMap<>();

    static {
        AppLogger.of(INSTANCE).log("setJsonData");
        // Null means nothing was saved before; the map then stays the empty one created above.
        String jsonStr = (String) PreferenceStore.shared.get(PreferenceKey.BLE_PAIRING_DEVICE_LIST_DATA, null);
        if (jsonStr != null) {
            JSONObject jsonObject = JsonHelper.createJSONObject(jsonStr, new JSONObject());
            jsonObject.getClass();
            jsonData = jsonObject;
            LinkedHashMap<String, PairedDeviceEntry> map = new LinkedHashMap<>();
            JSONArray jsonArray = JsonHelper.getJSONArray(jsonData, "pairedList");
            int length = jsonArray.length();
            // Each array element becomes one entry. Its wifiConnectionLog flag is what the entry
            // keeps as its third value.
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject2 = JsonHelper.getJSONObject(jsonArray, i);
                String macAddress = JsonHelper.getString(jsonObject2, "macAddress");
                String friendlyName = JsonHelper.getString(jsonObject2, "friendlyName");
                boolean pairingNotifed = JsonHelper.getBoolean(jsonObject2, "wifiConnectionLog");
                // MAC address and friendly name must both be non-null, or this throws.
                String requireNonNull = Objects.requireNonNull(macAddress);
                String requireNonNull2 = Objects.requireNonNull(friendlyName);
                // A repeated MAC address overwrites the earlier entry but keeps the position of
                // its first insertion, as LinkedHashMap does.
                map.put(macAddress, new PairedDeviceEntry(requireNonNull, requireNonNull2, pairingNotifed));
            }
            // The field is swapped only after the whole array has been read.
            pairedDevices = map;
            if (map.isEmpty()) {
                AppLogger.of(INSTANCE).log("pairedDeviceMap is Empty!!");
            }
        } else {
            AppLogger.of(INSTANCE).log("BLE_PAIRING_DEVICE_LIST_DATA null");
        }
        for (Map.Entry<String, PairedDeviceEntry> entry : pairedDevices.entrySet()) {
            String key = entry.getKey();
            PairedDeviceEntry value = entry.getValue();
            AppLogger tagFor = AppLogger.of(INSTANCE);
            tagFor.log("init paired map MacAddress = " + key + " FriendlyName = " + value.friendlyName);
        }
    }

    public static final List getPairedDeviceList() {
        // Passing through a HashMap means the list follows hash order, not the order in which
        // devices were stored.
        HashMap hashMap = new HashMap();
        hashMap.putAll(pairedDevices);
        return CollectionUtil.toList(hashMap.values());
    }

    public final void saveDeviceList() {
        AppLogger.of(this).log("saveJsonData");
        JSONArray jsonArray = new JSONArray();
        // An empty map still writes pairedList as an empty array, so a later load finds no entries
        // instead of the old ones.
        if (pairedDevices.isEmpty()) {
            AppLogger.of(this).log("Empty");
            JsonHelper.putObject(jsonData, "pairedList", jsonArray);
            String jSONObject = jsonData.toString();
            jSONObject.getClass();
            PreferenceStore.put(PreferenceKey.BLE_PAIRING_DEVICE_LIST_DATA, jSONObject);
            return;
        }
        // Entries are written in the map's insertion order.
        for (Map.Entry<String, PairedDeviceEntry> entry : pairedDevices.entrySet()) {
            String key = entry.getKey();
            PairedDeviceEntry value2 = entry.getValue();
            JSONObject jsonObject = new JSONObject();
            JsonHelper.putObject(jsonObject, "macAddress", key);
            JsonHelper.putObject(jsonObject, "friendlyName", value2.friendlyName);
            // The flag is written under the same key it is read from, so it survives a save and
            // reload.
            JsonHelper.putObject(jsonObject, "wifiConnectionLog", value2.wifiConnectionLog);
            JsonHelper.putArrayObject(jsonArray, jsonObject);
        }
        JsonHelper.putObject(jsonData, "pairedList", jsonArray);
        String jSONObject2 = jsonData.toString();
        jSONObject2.getClass();
        PreferenceStore.put(PreferenceKey.BLE_PAIRING_DEVICE_LIST_DATA, jSONObject2);
    }
}
