package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * One search for the cameras on the network the phone is on: addressFinder sends retryCount SSDP
 * requests, retryIntervalMs apart, and stops early once a camera answers; the cameras found are the
 * result. The connector screen runs it when it is shown again (its callback then refreshes the
 * list); after a Wi-Fi handover (CallbackRouter.retryConnection) its listener, the connector's view
 * model, gets the cameras found in its list, and onConnected runs on the main thread once a camera
 * answered.
 */
public final class ConnectTask extends BackgroundTask {
    public int retryCount = 3;
    public int retryIntervalMs = 1000;
    public NetworkAddressFinder addressFinder = DeviceDiscovery.helper;
    /** The connector view model that lists the cameras found, or null. */
    public ConnectorViewModel listener;
    public Runnable onConnected;

    public ConnectTask(MainActivity activity, BaseDeviceFragment owner) {
        super(activity, owner);
    }

    @Override
    public Object doInBackground() {
        HashSet urls = addressFinder.findAddresses(new ParseContext(retryCount, retryIntervalMs, true));
        ArrayList<CameraDeviceInfo> devices = DeviceDiscovery.resolveDeviceUrls(new LinkedHashSet<String>(urls));
        if (listener != null) {
            listener.updateConnectorList(devices, false);
        }
        if (onConnected != null && !devices.isEmpty()) {
            ThreadUtil.postOnMain(onConnected);
        }
        return devices;
    }
}
