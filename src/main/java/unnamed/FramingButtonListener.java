package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;

/**
 * A framing item button's tap (MonitorFramingLayout.setupFramingButton): the framing layout's
 * controller is asked for the setting of the button's key (framing operation mode, crop level or
 * tracking speed).
 */
public final class FramingButtonListener implements ClickCallback {
    public final MonitorFramingLayout layout;
    public final CameraSettingKey key;

    public FramingButtonListener(MonitorFramingLayout layout, CameraSettingKey key) {
        this.layout = layout;
        this.key = key;
    }

    @Override
    public void onItemClick(MonitorCameraControlItemButton button) {
        layout.controller.requestFramingSetting(key);
    }
}
