package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Whether the HDMI/UVC input is the monitor's only source (MonitorFragment.onViewCreated: the
 * screen is then for monitoring only and this device records): it is while no camera is connected
 * over the network.
 */
public final class HdmiUvcStatusQuery extends BackgroundTask {
    public HdmiUvcStatusQuery(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public Object doInBackground() {
        CameraDevice2 device = this.state.findConnectedSettings();
        return new HdmiUvcStatus(device, device != null ? "camera connected" : null);
    }
}
