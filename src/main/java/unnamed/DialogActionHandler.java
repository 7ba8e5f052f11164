package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingDevicePreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPresetGroup;

/**
 * The confirm action of the monitor's "Framing Preset Delete Dialog" (kind 0, the only kind the
 * program creates; MonitorController builds it with the preset's index): removes that preset from
 * the camera's first preset group as MonitorController.setResolution moves one, saves the presets
 * and refreshes the fragment's preset list.
 */
public final class DialogActionHandler implements CancellableJob {
    public final int kind;
    public MonitorFragment fragment;
    public int index;

    public DialogActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean perform() {
        AssistSettingsHolder holder = fragment.assistSettingsHolder;
        FramingPresetSelector selector = holder.presetSelector;
        // Like adding and moving, deleting is skipped while the selector is enabled.
        if (!selector.enabled) {
            MediaUtils.getTagFor(holder).info("removePreset index=" + index);
            FramingDevicePreset savedPreset = selector.devicePreset;
            if (savedPreset != null) {
                FramingPresetGroup presetGroup = (FramingPresetGroup) CollectionUtil.getOrNull(0, savedPreset.getPresetGroups());
                if (presetGroup != null) {
                    presetGroup.removePreset(index);
                }
                FramingPresetStore.INSTANCE.save(savedPreset);
                MonitorFragment owner = holder.fragment;
                if (owner != null) {
                    owner.applyLayoutList(selector, ArrayUtils.listOf(PresetAction.PRESET_LIST));
                }
            }
        }
        return true;
    }
}
