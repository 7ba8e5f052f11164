package unnamed;

/**
 * How the framing presets play (FramingPresetSelector.presetState): the seconds each preset is
 * held, whether the moves between presets are smooth, whether the next preset is picked at random,
 * and whether the presets are locked (not played as the camera's automatic framing). MonitorFragment
 * loads the first three from the preferences.
 */
public final class PresetSelection {
    public int interval = 10;
    public boolean transSmooth = true;
    public boolean shuffle;
    public boolean locked;
}
