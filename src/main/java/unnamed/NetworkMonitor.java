/*
 * Process-wide holder of airplane-mode and Wi-Fi state, kept in static fields. initialize must run
 * first. It stores the application, obtains the Wi-Fi and connectivity services, publishes a
 * configured AgreementManager as AppGlobals.currentTask, registers a broadcast receiver, and reads
 * the starting states. init refreshes those states later, and registerNetworkCallback2 registers a
 * Wi-Fi network callback at most once. destroyed starts true and gates the reads, so before
 * initialize isAirplaneModeOn returns false and init returns early.
 */
package unnamed;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkMonitor {
    public static final NetworkMonitor INSTANCE = new NetworkMonitor();
    public static Application application;
    public static final ArrayList listeners = new ArrayList();

    public static boolean destroyed = true;
    public static final ArrayList observers = new ArrayList();

    public static ConnectivityManager connectivityManager;
    public static final LinkedHashMap pendingCallbacks = new LinkedHashMap();
    public static final LinkedHashMap callbackMap = new LinkedHashMap();
    public static WifiManager wifiManager;
    /**
     * Guard that keeps registerNetworkCallback2 from registering the callback twice.
     */
    public static boolean networkCallbackRegistered;
    public static boolean receiverRegistered;
    public static boolean wifiEnabled;
    public static final SlotHolder receiver = new SlotHolder(2);
    public static boolean airplaneModeEnabled;
    public static final NetworkMonitorCallback networkCallback;

    static {
        new NetworkMonitorCallback();
        networkCallback = new NetworkMonitorCallback(1);
    }

    public static final void initialize(Application application2) {
        boolean z = false;
        // Cleared first, so that isAirplaneModeOn and the Wi-Fi read later in this method really
        // query the system instead of taking the destroyed path.
        NetworkMonitor.destroyed = false;

        NetworkMonitor.application = application2;

        Object wifiService = application2.getApplicationContext().getSystemService("wifi");
        // getClass() on the service turns a null service into an immediate NullPointerException
        // instead of a later failure.
        wifiService.getClass();

        ClampUtil.wifiManager = (WifiManager) wifiService;

        NetworkCallbackDispatcher dispatcher = AppGlobals.dispatcher;
        dispatcher.getClass();

        // The AgreementManager is wired with an empty WifiConfig, the global dispatcher, a
        // Disconnected state, a WifiNetworkCallback that holds both the manager and the
        // application, and the connectivity manager. It is then published as
        // AppGlobals.currentTask.
        AgreementManager window = new AgreementManager(11);

        WifiConfig config = WifiConfig.EMPTY;
        window.root = (Object) config;

        window.config = dispatcher;

        ConnectionState connectionState = (ConnectionState) ConnectionState.Disconnected;
        window.session = (Object) connectionState;

        WifiNetworkCallback callback = new WifiNetworkCallback(window, application2);
        window.requestQueue = callback;

        Object connectivityService = application2.getApplicationContext().getSystemService("connectivity");
        connectivityService.getClass();
        window.executor = (ConnectivityManager) connectivityService;


        AppGlobals.currentTask = window;
        window.root = config;
        window.session = connectionState;

        Object wifiService2 = application2.getApplicationContext().getSystemService("wifi");
        wifiService2.getClass();
        NetworkMonitor.wifiManager = (WifiManager) wifiService2;

        Object connectivityService2 = application2.getApplicationContext().getSystemService("connectivity");
        connectivityService2.getClass();
        NetworkMonitor.connectivityManager = (ConnectivityManager) connectivityService2;

        // The receiver is told of airplane-mode changes, Wi-Fi state changes and finished Wi-Fi
        // scans.
        IntentFilter filter = new IntentFilter("android.intent.action.AIRPLANE_MODE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.SCAN_RESULTS");

        application2.registerReceiver(receiver, filter);

        NetworkMonitor.airplaneModeEnabled = isAirplaneModeOn();

        // destroyed was cleared above, so normally the else branch runs. wifiEnabled stays false
        // only on the destroyed path.
        if (NetworkMonitor.destroyed) {
            Assertions.logVerbose("This is destroyed");
        } else {
            WifiManager manager = NetworkMonitor.wifiManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWifiManager");
                throw null;
            }
            z = manager.isWifiEnabled();
        }

        NetworkMonitor.wifiEnabled = z;
    }

    /**
     * Each return of the app to the foreground (BaseApplication.onStart): the airplane-mode and
     * Wi-Fi states are read again, as initialize read them first, so they are current even when a
     * broadcast was missed meanwhile.
     */
    public static final void init() {
        NetworkMonitor.airplaneModeEnabled = isAirplaneModeOn();
        if (NetworkMonitor.destroyed) {
            Assertions.logVerbose("This is destroyed");
            return;
        }
        // Before initialize, destroyed is still true, so the method returns before it touches
        // wifiManager, which has not been set yet.
        NetworkMonitor.wifiEnabled = NetworkMonitor.wifiManager.isWifiEnabled();
    }

    /**
     * Reads the global airplane_mode_on setting, treating a missing value as 0. Any non-zero value
     * counts as on. Throws if application was never set.
     */
    public static final boolean isAirplaneModeOn() {
        if (NetworkMonitor.destroyed) {
            Assertions.logVerbose("This is destroyed");
            return false;
        }

        Application app = NetworkMonitor.application;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mApplication");
            throw null;
        }

        if (Settings.Global.getInt(app.getApplicationContext().getContentResolver(), "airplane_mode_on", 0) != 0) {
            return true;
        }
        return false;
    }

    public static final void registerNetworkCallback2() {
        // Registers only for networks with Wi-Fi transport. The flag is set after
        // registerNetworkCallback returns, so a failed registration leaves it false and a later
        // call tries again.
        if (!NetworkMonitor.networkCallbackRegistered) {
            AppLogger.of(INSTANCE).log("registerNetworkCallback()");

            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();

            ConnectivityManager manager = NetworkMonitor.connectivityManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mConnectivityManager");
                throw null;
            }

            manager.registerNetworkCallback(request, NetworkMonitor.networkCallback);
            NetworkMonitor.networkCallbackRegistered = true;
            return;
        }
    }
}
