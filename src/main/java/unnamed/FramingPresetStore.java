package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingDevicePreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPresetGroup;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The framing presets of every camera used so far, kept under MONITOR_FRAMING_PRESET as
 * {"devices": [one FramingDevicePreset each]}, most recently used camera last. The list is read
 * once (TaskDispatcher's preset loader) and then changed in place; a preset's thumbnail is kept
 * beside it as a PNG file under StorageDir.rootDir.
 */
public final class FramingPresetStore {
    public static final FramingPresetStore INSTANCE = new FramingPresetStore();
    public static final Logger2 LOG = LoggerFactory.getLogger(FramingPresetStore.class.getName());
    private static List devicePresets;

    private FramingPresetStore() {
    }

    public static synchronized List getDevicePresets() {
        if (devicePresets == null) {
            devicePresets = (List) new TaskDispatcher(4).get();
        }
        return devicePresets;
    }

    public static JSONObject toJson(List presets) {
        JSONArray devices = new JSONArray();
        for (Object preset : presets) {
            devices.put(((FramingDevicePreset) preset).createJsonObject());
        }
        JSONObject root = new JSONObject();
        try {
            root.put("devices", devices);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }
        return root;
    }

    public static String thumbnailFileName(String presetId) {
        return "FramingPreset_" + presetId + ".png";
    }

    /**
     * Puts the camera's presets in place of the stored ones of the same model and serial number
     * (or adds them), writes the list back, and writes each preset thumbnail that has no file yet.
     */
    public synchronized void save(FramingDevicePreset devicePreset) {
        List presets = getDevicePresets();
        int index = -1;
        for (int i = 0; i < presets.size(); i++) {
            FramingDevicePreset stored = (FramingDevicePreset) presets.get(i);
            if (Objects.equals(stored.getModelName(), devicePreset.getModelName())
                    && Objects.equals(stored.getSerialNumber(), devicePreset.getSerialNumber())) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            presets.set(index, devicePreset);
        } else {
            presets.add(devicePreset);
        }
        PreferenceStore.put(PreferenceKey.MONITOR_FRAMING_PRESET, toJson(presets).toString());
        StorageDir storage = StorageDir.rootDir;
        if (storage == null) {
            return;
        }
        for (FramingPresetGroup group : (List<FramingPresetGroup>) devicePreset.getPresetGroups()) {
            for (FramingPreset preset : (List<FramingPreset>) group.getAvailablePresets()) {
                Bitmap thumbnail = preset.getThumbnail();
                File file = storage.resolve(thumbnailFileName(preset.getId()));
                if (thumbnail == null || file.exists()) {
                    continue;
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    LOG.error(e.getMessage(), e);
                }
            }
        }
    }
}
