package unnamed;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Puts the cameras a search found into the registry of known cameras and sends the whole list on
 * (ConnectionManager2.notifyConnectorList). With refresh, the cameras that are neither connected
 * nor targeted are dropped first, so an empty list clears the search results
 * (ConnectorViewModel.updateConnectorList).
 */
public final class ConnectorListTask extends BackgroundTask {
    public List<CameraDeviceInfo> entries;
    public boolean refresh;

    public ConnectorListTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public Object doInBackground() {
        ConnectionManager2 manager = this.state;
        CameraDeviceRegistry registry = manager.connectorInfoMap;
        if (this.refresh) {
            registry.removeInactiveDevices();
        }
        // deviceLabel holds the address the camera was found at; a registered (UPnP) camera
        // shares one config for its wireless module and the camera, which the registry logs as
        // the unified data type.
        for (CameraDeviceInfo entry : this.entries) {
            registry.registerDevice(entry.deviceLabel, entry.config, entry.fallbackConfig, entry.registered,
                    entry.qrSetupSupported, entry.peer, entry.usbDevice);
        }
        manager.notifyConnectorList();
        return null;
    }
}
