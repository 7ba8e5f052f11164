/*
 * A connectivity callback that logs network events and keeps NetworkMonitor's shared per-network
 * maps current. Both modes forward each event to the platform callback and log it through
 * DebugLog. Only mode 1, set by the flags constructor, records each Wi-Fi network's SSID and
 * frequency when its capabilities change. Mode 1 also removes those entries when the network is
 * lost and clears both maps when no network is available. Every access here locks the map itself.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;

import java.util.ArrayList;
import java.util.Map;

public final class NetworkMonitorCallback extends ConnectivityManager.NetworkCallback {

    /**
     * 0 for the plain callback, 1 for the callback that also tracks Wi-Fi details.
     */
    public final int mode;

    public NetworkMonitorCallback() {
        super();

        this.mode = 0;
    }

    public NetworkMonitorCallback(int flags) {
        // The flags go to the platform NetworkCallback(int) constructor. Any value selects mode 1.
        super(flags);

        this.mode = 1;
    }

    @Override
    public final void onAvailable(Network network) {
        network.getClass();
        switch (this.mode) {
            case 0:
                super.onAvailable(network);
                DebugLog.logNetwork(network);
                for (TetheringListUpdater listener : (ArrayList<TetheringListUpdater>) NetworkMonitor.listeners) {
                    listener.getClass();
                }
                break;
            default:
                super.onAvailable(network);
                DebugLog.logNetwork(network);
                for (TetheringListUpdater listener1 : (ArrayList<TetheringListUpdater>) NetworkMonitor.listeners) {
                    listener1.getClass();
                }
                break;
        }
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        switch (this.mode) {
            case 0:
                super.onLost(network);
                DebugLog.logNetwork(network);
                for (TetheringListUpdater listener : (ArrayList<TetheringListUpdater>) NetworkMonitor.listeners) {
                    listener.getClass();
                }
                break;
            default:
                super.onLost(network);
                DebugLog.logNetwork(network);
                for (TetheringListUpdater listener1 : (ArrayList<TetheringListUpdater>) NetworkMonitor.listeners) {
                    listener1.getClass();
                }
                // Mode 1 forgets the lost network's SSID and frequency. Each map is locked
                // separately, so another thread may briefly see one entry without the other.
                Map<Network, String> map = NetworkMonitor.pendingCallbacks;
                synchronized (map) {
                    map.remove(network);
                }
                Map<Network, Integer> map2 = NetworkMonitor.callbackMap;
                synchronized (map2) {
                    map2.remove(network);
                }
                break;
        }
    }

    @Override
    public final void onUnavailable() {
        switch (this.mode) {
            case 0:
                super.onUnavailable();
                DebugLog.logUnavailable();
                for (TetheringListUpdater listener : (ArrayList<TetheringListUpdater>) NetworkMonitor.listeners) {
                    listener.getClass();
                }
                break;
            default:
                super.onUnavailable();
                DebugLog.logUnavailable();
                for (TetheringListUpdater listener1 : (ArrayList<TetheringListUpdater>) NetworkMonitor.listeners) {
                    listener1.getClass();
                }
                // With no network available, mode 1 empties both maps.
                Map<Network, String> map = NetworkMonitor.pendingCallbacks;
                synchronized (map) {
                    map.clear();
                }
                Map<Network, Integer> map2 = NetworkMonitor.callbackMap;
                synchronized (map2) {
                    map2.clear();
                }
                break;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Mode 0 only forwards to the platform callback.
        switch (this.mode) {
            case 1:
                network.getClass();
                networkCapabilities.getClass();
                super.onCapabilitiesChanged(network, networkCapabilities);
                DebugLog.logCapabilities(network, networkCapabilities);
                TransportInfo transportInfo = networkCapabilities.getTransportInfo();
                if (transportInfo != null) {
                    // Any non-null transport info is cast to WifiInfo. The frequency is stored
                    // even when getSSID returns null.
                    WifiInfo wifiInfo = (WifiInfo) transportInfo;
                    String ssid = wifiInfo.getSSID();
                    if (ssid != null) {
                        Map<Network, String> map = NetworkMonitor.pendingCallbacks;
                        synchronized (map) {
                            // Example: a quoted SSID such as "HomeNet" (quotes included) is stored
                            // without the quotes. An unquoted name is stored as it is, and an
                            // empty one is stored after a warning.
                            if (ssid.length() == 0) {
                                DebugLog.warn("ssid is empty");
                                ssid = "";
                            } else if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                                ssid = ssid.substring(1, ssid.length() - 1);
                            }
                            map.put(network, ssid);
                        }
                    }
                    Map<Network, Integer> map2 = NetworkMonitor.callbackMap;
                    synchronized (map2) {
                        Integer valueOf = Integer.valueOf(wifiInfo.getFrequency());
                        map2.put(network, valueOf);
                    }
                    return;
                }
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }
}
