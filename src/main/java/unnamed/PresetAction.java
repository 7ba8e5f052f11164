package unnamed;

/**
 * Why a framing preset is being selected in MonitorFramingPresetList.selectPreset: played presets
 * are scrolled to the centre, added ones scrolled into view, a selection by click leaves the
 * scroll position alone.
 */
public enum PresetAction {
    CURRENT_INDEX_SELECT,
    CURRENT_INDEX_PLAY,
    CURRENT_INDEX_ADD,
    PRESET_LIST
}
