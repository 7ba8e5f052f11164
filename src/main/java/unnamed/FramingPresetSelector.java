/*
 * Tracks the chosen framing preset for a device, reading presets only from the first preset group
 * of devicePreset. getAvailablePresets walks from devicePreset to its groups to the first group,
 * falling back to EmptyLists.INSTANCE when any step is null. indexOfPreset scans that list for
 * presetId. canAddPreset follows the same path and answers false when it breaks. devicePreset and
 * presetId start null, so until they are set the lookups give the fallback or -1.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingDevicePreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPresetGroup;

public final class FramingPresetSelector extends BaseState {
    public boolean enabled;
    public String presetId;
    public PresetSelection presetState;
    public FramingDevicePreset devicePreset;

    public FramingPresetSelector() {
        enabled = false;
        presetId = null;
        presetState = new PresetSelection();
        devicePreset = null;
    }

    public final boolean canAddPreset() {
        FramingDevicePreset obj = devicePreset;
        if (obj != null) {
            List<FramingPresetGroup> list = obj.getPresetGroups();
            if (list != null) {
                // Only the group at index 0 counts, and a missing one is caught by the null check
                // below.
                FramingPresetGroup group = (FramingPresetGroup) CollectionUtil.getOrNull(0, list);
                if (group != null) {
                    return group.canAddPreset();
                }
            }
        }
        return false;
    }

    public final int indexOfPreset() {
        int i = 0;
        for (FramingPreset preset : (List<FramingPreset>) getAvailablePresets()) {
            // Intrinsics.areEqual accepts nulls, so a null presetId matches a preset whose id is
            // also null.
            if (Intrinsics.areEqual(preset.getId(), presetId)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public final List getAvailablePresets() {
        FramingDevicePreset obj = devicePreset;
        if (obj != null) {
            List<FramingPresetGroup> list = obj.getPresetGroups();
            if (list != null) {
                FramingPresetGroup group = (FramingPresetGroup) CollectionUtil.getOrNull(0, list);
                if (group != null) {
                    List<FramingPreset> availablePresets = group.getAvailablePresets();
                    if (availablePresets != null) {
                        return availablePresets;
                    }
                }
            }
        }
        return EmptyLists.INSTANCE;
    }
}
