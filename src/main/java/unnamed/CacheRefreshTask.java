/*
 * Runs one device discovery pass on a timer. It searches for addresses, clears the running flag,
 * and then, under the shared lock, unions the found addresses with the stored device URLs. The
 * union is resolved into devices, the cache is updated with whether a network interface exists,
 * and the updated list goes to the callback. The pass stops early whenever the discovery timer has
 * been replaced by another one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public final class CacheRefreshTask extends TimerTask {
    public final Timer timer;
    public final ValueMapper2 callback;

    public CacheRefreshTask(final Timer timer, final ValueMapper2 result) {
        this.timer = timer;
        this.callback = result;
    }

    @Override
    public void run() {
        // Each step re-checks that this task's timer is still the current one.
        if (DeviceDiscovery.timer != this.timer) {
            return;
        }

        HashSet result = DeviceDiscovery.helper.findAddresses(new ParseContext(3, 1000, DeviceDiscovery.running));
        // Cleared right after the search, so later passes build their ParseContext with running
        // false.
        DeviceDiscovery.running = false;
        if (DeviceDiscovery.timer != this.timer) {
            return;
        }
        Object lock = DeviceDiscovery.lock;
        final ValueMapper2 listener = this.callback;
        synchronized (lock) {
            Set deviceUrls = DeviceDiscovery.deviceUrls;
            LinkedHashSet merged = CollectionUtil.union(result, deviceUrls);
            DeviceDiscovery discovery = DeviceDiscovery.INSTANCE;
            ArrayList devices = DeviceDiscovery.resolveDeviceUrls(merged);
            // Network presence means only that some network interface is reported, not that the
            // devices answered.
            boolean hasNetwork = NetworkInterfaceMonitor.instance.getNetworkInterface() != null;
            if (DeviceDiscovery.timer != this.timer) {
                return;
            }
            List updated = DeviceDiscovery.cache.update(devices, hasNetwork);
            if (DeviceDiscovery.timer == this.timer) {
                listener.map(updated);
            }
            // The stored URLs are cleared only after being merged into the cache update; the early
            // return above leaves them for a later pass.
            deviceUrls.clear();
        }
    }
}
