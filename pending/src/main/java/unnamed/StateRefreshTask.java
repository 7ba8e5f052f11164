package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Reads the connected camera and the status its connection keeps again and hands them to the
 * screen state it is run for (parent, a ScreenState), as MonitorFragment does when the monitor
 * lock changes or the screen turns; the result is the same ConnectionResult ConnectionQueryTask
 * gives.
 */
public final class StateRefreshTask extends BackgroundTask {
    public StateRefreshTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public Object doInBackground() {
        ConnectionManager2 manager = this.state;
        CameraDevice2 device = manager.findConnectedSettings();
        ConnectorStatus details = null;
        if (device != null) {
            CameraConfigBuilder data = manager.findCommunicationData(device);
            if (data != null) {
                details = data.settings;
            }
        }
        this.parent.onEvent(device, details);
        return new ConnectionResult(device, details);
    }
}
