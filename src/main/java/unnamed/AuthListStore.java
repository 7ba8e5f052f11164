package unnamed;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The sign-in data of each camera the app has connected to (user name, password, fingerprint and
 * whether the user connected it), keyed by model name and serial number. It is read from the
 * settings once, when first asked for; ConnectionManager2.saveDeviceAuthList writes it back as
 * "deviceList" in json.
 */
public final class AuthListStore extends JsonHelper {
    public static final Logger2 LOG = LoggerFactory.create(AuthListStore.class.getName());

    private static AuthListStore instance;

    public JSONObject json = new JSONObject();
    public HashMap<String, CameraConnectionInfo> entries = new HashMap<>();

    public static synchronized AuthListStore getInstance() {
        if (instance == null) {
            instance = new AuthListStore();
            instance.load();
        }
        return instance;
    }

    private void load() {
        String text = (String) PreferenceStore.instance.get(PreferenceKey.DEVICE_AUTHENTICATION_LIST_DATA, null);
        if (text == null) {
            LOG.debug("DEVICE_AUTHENTICATION_LIST_DATA null");
            return;
        }
        json = JsonHelper.createJSONObject(text, new JSONObject());
        JSONArray list = JsonHelper.getJSONArray(json, "deviceList");
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = JsonHelper.getJSONObject(list, i);
            String modelName = JsonHelper.getString(item, "modelName");
            String serialNumber = JsonHelper.getString(item, "serialNumber");
            entries.put(buildKey(modelName, serialNumber), new CameraConnectionInfo(modelName, serialNumber,
                    JsonHelper.getString(item, "userName"), JsonHelper.getString(item, "password"),
                    JsonHelper.getBoolean(item, "userConnected"), JsonHelper.getString(item, "fingerPrint")));
        }
        // The entries hold user names and passwords, so only their count is logged.
        LOG.debug("deviceList size=" + entries.size());
    }

    public static String buildKey(String modelName, String serialNumber) {
        return StringUtils2.concat(modelName, "_", serialNumber);
    }

    /** The entry of the camera, or null when it never connected. */
    public CameraConnectionInfo find(String modelName, String serialNumber) {
        return entries.get(buildKey(modelName, serialNumber));
    }

    public CameraConnectionInfo findDevice(String modelName, String serialNumber) {
        return find(modelName, serialNumber);
    }
}
