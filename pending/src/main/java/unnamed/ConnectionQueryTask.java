package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Asks the connection manager which camera is connected and for the status its connection keeps;
 * the screens run it at once (execute) and read a ConnectionResult from the result's data.
 */
public final class ConnectionQueryTask extends BackgroundTask {

    public ConnectionQueryTask(MainActivity activity, BaseDeviceFragment fragment) {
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
        return new ConnectionResult(device, details);
    }
}
