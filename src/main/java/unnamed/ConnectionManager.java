/*
 * Keeps a shared Wi-Fi connection state machine and tells registered CameraConnectionListener
 * objects about each change. getInstance builds the instance with its two receivers. initialize
 * registers those receivers and moves the state to Idle. After that, connect and disconnect drive
 * transitions through setState, which sends onWifiConnectionChanged and then acts on the new state
 * by clearing the stored WifiConfig or handing it to the background executor.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ConnectionManager {
    public static ConnectionManager instance;

    /**
     * In the getInstance instance this is a ConcurrentHashMap key set, so the loops in setState
     * and disconnect never throw ConcurrentModificationException.
     */
    public Object listeners;
    public Object routeDatabase;
    /**
     * Holds the WifiConfig stored by connect; setState clears it when the state reaches ordinal 2,
     * and setState and disconnect both read it.
     */
    public Object connectingCameraInfo;
    public Object state;
    public int stateVersion;
    public Object connectionReceiver;
    public Object networkReceiver;
    public final int kind;

    public ConnectionManager(int kind) {
        this.kind = kind;
    }

    /** getInstance() under the name WifiCredentialsReadCommand calls. */
    public static ConnectionManager assignState() {
        return getInstance();
    }

    public static ConnectionManager getInstance() {
        DebugLog.logMethodEntry();
        // Built on the first call; later calls return the stored object.
        if (instance == null) {
            ConnectionManager manager = new ConnectionManager(2);
            manager.listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
            manager.routeDatabase = new ArrayList<>();
            manager.connectingCameraInfo = null;
            manager.state = WifiConnectionState.NotInitialized;
            manager.stateVersion = 1;
            // Both receivers keep a back-reference to this manager; they are registered only in
            // initialize.
            WifiConnectionCallback connectionCallback = new WifiConnectionCallback();
            connectionCallback.state = manager;
            manager.connectionReceiver = connectionCallback;
            TetheringListUpdater listUpdater = new TetheringListUpdater();
            listUpdater.store = manager;
            manager.networkReceiver = listUpdater;
            DebugLog.logMethodEntry();
            instance = manager;
        }
        return instance;
    }

    /**
     * Returns false for an empty SSID, and when the state ordinal is anything but 1 or 2. The
     * checks use ordinal positions, so reordering WifiConnectionState changes which states are
     * accepted. A null config or SSID throws NullPointerException.
     */
    public boolean connect(WifiConfig wifiConfig) {
        String wifiSSID = wifiConfig.ssid;
        if (wifiSSID.isEmpty()) {
            DebugLog.logDebugCall("Invalid connectingCameraInfo: " + wifiConfig);
            return false;
        }
        DebugLog.logDebugCall(wifiSSID);
        int ordinal = getState().ordinal();
        if (ordinal != 1 && ordinal != 2) {
            DebugLog.logDebugCall("Invalid state: " + getState());
            return false;
        }
        String wifiPassword = wifiConfig.password;
        DebugLog.logDebugCall(wifiSSID);
        this.connectingCameraInfo = wifiConfig;
        DebugLog.logDebugCall(wifiSSID);
        // The SSID is also cached in ClampUtil; setState resets that cache to empty when the state
        // reaches ordinal 2.
        ClampUtil.cachedIp = wifiSSID;

        // If ClampUtil.containsAddress already reports the SSID, the state goes straight to
        // Connected; otherwise it goes to Connecting.
        boolean containsAddress = ClampUtil.containsAddress(wifiSSID);
        if (containsAddress) {
            setState(WifiConnectionState.Connected);
        } else {
            setState(WifiConnectionState.Connecting);
        }
        return true;
    }

    public void disconnect() {
        String disconnectibleChild = null;
        DebugLog.logDebugCall(Boolean.TRUE);
        int ordinal = getState().ordinal();
        // These checks are ordinal-based like those in connect, so reordering WifiConnectionState
        // changes which states are accepted.
        boolean isDisconnectable = ordinal == 3 || ordinal == 4 || ordinal == 5 || ordinal == 7 || ordinal == 8;
        if (!isDisconnectable) {
            DebugLog.logDebugCall("-> illegal state.");
            return;
        }
        WifiConfig wifiConfig = (WifiConfig) this.connectingCameraInfo;
        if (wifiConfig == null) {
            wifiConfig = null;
        }
        // The current Wi-Fi IP address string is compared below with the stored SSID; an empty
        // value leaves disconnectibleChild null.
        if (!TextUtils.isEmpty(ClampUtil.getWifiIpAddress())) {
            disconnectibleChild = ClampUtil.getWifiIpAddress();
        }
        DebugLog.logDebugCall(wifiConfig, disconnectibleChild);
        if (wifiConfig == null) {
            setState(WifiConnectionState.Idle);
        } else {
            // Example: if the stored ssid and the current address are both X, the state goes to
            // Disconnecting; a mismatch or a missing address gives Idle. In both cases
            // ChangeConnectionStateEvent(1) is posted, because a config is stored.
            if (TextUtils.isEmpty(disconnectibleChild) || !wifiConfig.ssid.equals(disconnectibleChild)) {
                setState(WifiConnectionState.Idle);
            } else {
                setState(WifiConnectionState.Disconnecting);
            }
            DebugLog.logMethodEntry();
            AppGlobals.backgroundExecutor.execute(new ChangeConnectionStateEvent(1));
        }
        // Whichever branch ran, the state ends at Idle and every listener gets
        // onCameraDisconnected(true); setState itself notifies listeners only on an actual change.
        setState(WifiConnectionState.Idle);
        for (CameraConnectionListener listener : (Set<CameraConnectionListener>) this.listeners) {
            listener.onCameraDisconnected(true);
        }
    }

    public WifiConnectionState getState() {
        DebugLog.logDebugCall((WifiConnectionState) this.state);
        WifiConnectionState connectionState = (WifiConnectionState) this.state;
        // A null state reads as NotInitialized, so callers never receive null.
        return connectionState == null ? WifiConnectionState.NotInitialized : connectionState;
    }

    /** The application's start-up registration, once NetworkMonitor is initialized (BaseApplication). */
    public void initialize() {
        DebugLog.logMethodEntry();
        // This assignment bypasses setState, so listeners are not told about Inactive; the
        // setState(Idle) at the end reports Inactive to Idle.
        this.state = WifiConnectionState.Inactive;
        WifiConnectionCallback connectionCallback = (WifiConnectionCallback) this.connectionReceiver;
        Set callbacks = AppGlobals.pendingItems;
        synchronized (callbacks) {
            callbacks.add(connectionCallback);
        }
        TetheringListUpdater listUpdater = (TetheringListUpdater) this.networkReceiver;
        // When NetworkMonitor is already destroyed, the list updater is not added, but the state
        // still moves to Idle below.
        if (NetworkMonitor.destroyed) {
            DebugLog.logVerbose("This is destroyed");
        } else {
            NetworkMonitor.listeners.add(listUpdater);
        }
        setState(WifiConnectionState.Idle);
    }

    /**
     * Listeners get onWifiConnectionChanged(old, new, ssid) before the new state is stored, so a
     * getState call inside a callback on this thread still sees the old state. A repeated state
     * skips the callbacks but still runs the follow-up below.
     */
    public synchronized void setState(WifiConnectionState connectionState) {
        String connectingCameraIp;
        DebugLog.logVerbose(getState().name() + " -> " + connectionState.name());
        WifiConfig cameraInfo = (WifiConfig) this.connectingCameraInfo;
        if (cameraInfo == null) {
            connectingCameraIp = "";
        } else {
            connectingCameraIp = cameraInfo.ssid;
        }
        if (getState() != connectionState) {
            for (CameraConnectionListener listener : (Set<CameraConnectionListener>) this.listeners) {
                listener.onWifiConnectionChanged(getState(), connectionState, connectingCameraIp);
            }
        }
        this.state = connectionState;
        // Reset to 1 on every call, including repeats of the same state.
        this.stateVersion = 1;
        int ordinal = getState().ordinal();
        // Acts on the state just stored. Ordinal 2 drops the config and the cached SSID. Ordinal 4
        // hands the stored config to the background executor in a kind-5 DispatchRunnable, or
        // reports a failure when no config is stored.
        if (ordinal == 2) {
            this.connectingCameraInfo = null;
            DebugLog.logDebugCall("");
            ClampUtil.cachedIp = "";
        } else if (ordinal == 4) {
            DebugLog.logMethodEntry();
            WifiConfig wifiConfig = (WifiConfig) this.connectingCameraInfo;

            if (wifiConfig != null) {
                DebugLog.logDebugCall(wifiConfig, 30000L);
                DispatchRunnable runnable = new DispatchRunnable(5);
                runnable.target = wifiConfig;
                AppGlobals.backgroundExecutor.execute(runnable);
            } else {
                Checks.reportFailure("Failed to obtain connectingCameraInfo.");
            }
        }
    }

    @Override
    public String toString() {
        // getInstance builds kind 2, which falls through to Object.toString; kind 0 prints
        // listeners and routeDatabase instead.
        switch (this.kind) {
            case 0:
                return this.listeners + " version=" + this.routeDatabase;
            default:
                return super.toString();
        }
    }
}
