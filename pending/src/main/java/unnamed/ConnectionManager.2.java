package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.LinkedHashSet;

// The rest of ConnectionManager: the HTTP client's route failure record (listeners as the route
// selector's address, routeDatabase as the failed-route set), which nothing of the app calls.
final class ConnectionManager {
    public Object listeners;
    public Object routeDatabase;
    public Object networkReceiver;

    /**
     * Non-direct proxies are reported to the ProxySelector through connectFailed. Then the route
     * is added to the failed set while holding that object's lock. The set is a LinkedHashSet, so
     * a repeated route is stored once and insertion order is kept.
     */
    public void onConnectFailed(ConnectionRoute route, IOException failure) {
        if (route.proxy.type() != Proxy.Type.DIRECT) {
            RouteSelectorHolder address = (RouteSelectorHolder) this.listeners;
            ProxySelector proxySelector = address.proxySelector;
            if (proxySelector != null) {
                proxySelector.connectFailed(address.url.uri(), route.proxy.address(), failure);
            }
        }
        MonitorHostAdapter routeDatabase = (MonitorHostAdapter) this.routeDatabase;
        synchronized (routeDatabase) {
            ((LinkedHashSet) routeDatabase.failedRoutes).add(route);
        }
    }

    /**
     * The rest of initialize: after the list updater is added to NetworkMonitor's listeners, a
     * tethering state the network monitor already holds is pushed to it at once. That monitor
     * (NetworkStateMonitor) and the updater's update(state) are in no file: this joins initialize
     * when they are.
     */
    public void initialize() {
        TetheringListUpdater listUpdater = (TetheringListUpdater) this.networkReceiver;
            // When the monitor already has a state, it is pushed at once, so the updater does not
            // wait for the next change.
            if (NetworkStateMonitor.hasState) {
                listUpdater.update(NetworkStateMonitor.currentState);
            }
    }
}
