/*
 * Opens a camera setting dialog when a monitor control button is clicked; mode picks which
 * setting, and layout and connection must be set before any click.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;

public final class CameraSettingClickListener implements ClickListener {
    public final int mode;
    public MonitorLayout layout;
    public ShutterSettings connection;

    public CameraSettingClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onButtonClick(MonitorCameraControlItemButton monitorCameraControlItemButton) {
        // Mode 0 opens the zoom setting. Every other mode value opens the digital extender
        // magnification setting for the same connection.
        switch (this.mode) {
            case 0:
                final MonitorLayout monitorLayout = this.layout;
                monitorLayout.presenter.openSettingDialog(CameraSettingKey2.ZoomSetting, this.connection);
                return;
            default:
                final MonitorLayout monitorLayout2 = this.layout;
                monitorLayout2.presenter.openSettingDialog(CameraSettingKey2.DigitalExtenderMagnificationSetting, this.connection);
                return;
        }
    }
}
