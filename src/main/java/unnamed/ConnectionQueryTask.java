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
        return query(this.state);
    }

    /** The connected camera and its connection's status, as the manager holds them now. */
    public static ConnectionResult query(ConnectionManager2 manager) {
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
