package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingLayout;

/**
 * A framing slider's release (MonitorFramingLayout.bindSliderListener): the index the user chose is
 * handed to the framing layout's controller with the slider's key (crop level or tracking speed).
 */
public final class FramingSliderListener implements PositionStrategy {
    public final MonitorFramingLayout layout;
    public final CameraSettingKey key;

    public FramingSliderListener(MonitorFramingLayout layout, CameraSettingKey key) {
        this.layout = layout;
        this.key = key;
    }

    @Override
    public void applyProgress(int progress) {
        layout.controller.requestFramingValue(key, progress);
    }
}
