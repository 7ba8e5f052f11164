package unnamed;

/**
 * The owner a MonitorFramingPresetView reports to: the MonitorFramingPresetList it sits in, which
 * hands the view's delete-icon click on to its own PresetListCallback.
 */
public interface PresetCallback {
}
