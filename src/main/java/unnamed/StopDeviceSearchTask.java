/*
 * Background task that stops continuous device search, clears its results and returns TRUE. It
 * cancels and drops the repeating timer and interrupts each worker in the helper's thread list. It
 * then closes and drops the multicast socket held by the executor. Finally, under
 * DeviceDiscovery.lock, it empties the URL collection and the cache's map and list.
 */
package unnamed;

import java.io.IOException;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class StopDeviceSearchTask extends BackgroundTask {
    @Override // unnamed.BackgroundTask
    public final Object doInBackground() {
        DeviceDiscovery deviceDiscovery = DeviceDiscovery.INSTANCE;
        MediaUtils.getTagFor(deviceDiscovery).info("stop continuous device search");
        Timer timer = DeviceDiscovery.timer;
        // A null timer means no search was scheduled, but the field is reset either way.
        if (timer != null) {
            timer.cancel();
        }
        DeviceDiscovery.timer = null;
        NetworkAddressFinder networkAddressFinder = DeviceDiscovery.helper;
        // The list is iterated under its own lock. Every entry must be an SsdpSearchTask or the
        // cast throws.
        synchronized (networkAddressFinder.threads) {
            for (WorkerThread workerThread : (ArrayList<WorkerThread>) networkAddressFinder.threads) {
                ((SsdpSearchTask) workerThread).interrupt();
            }
        }
        try {
            // keeps the IOException handler below valid; closing the socket declares no checked exception
            if (false) {
                throw (IOException) null;
            }
            ActionDispatcher actionDispatcher = DeviceDiscovery.executor;
            MulticastSocket multicastSocket = (MulticastSocket) actionDispatcher.delegate;
            if (multicastSocket != null) {
                multicastSocket.close();
            }
            actionDispatcher.delegate = null;
        } catch (IOException e) {
            MediaUtils.getTagFor(deviceDiscovery).error(e.getMessage(), e);
        }
        // Clearing under the shared lock means readers holding that lock never see a half-cleared
        // state. The cache's list is replaced rather than cleared.
        synchronized (DeviceDiscovery.lock) {
            DeviceDiscovery.deviceUrls.clear();
            AdvancedFocusItem cache = DeviceDiscovery.cache;
            ((LinkedHashMap) cache.primary).clear();
            cache.secondary = new ArrayList<>();
        }
        return Boolean.TRUE;
    }

    public StopDeviceSearchTask(MainActivity mainActivity, BaseDeviceFragment baseDeviceFragment) {
        super(mainActivity, baseDeviceFragment);
    }
}
