/*
 * A background thread that tracks which local network interface fits the selected interface type.
 * It polls once a second and, when the choice changes, rebinds the process network and resets the
 * shared handler listener. attach builds the single instance and starts it, and setInterfaceType
 * swaps the type, re-registers the network watcher and refreshes. getActiveInterfaces lists
 * candidates, findNetworkInterface picks one for a type, and refresh commits the pick. The
 * committed interface and type are written under the class-level lock that the getters also take.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.lang.invoke.VarHandle;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Objects;

import jp.co.draratro.playmemoriesmobile.proremote.application.BaseApplication;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

public final class NetworkInterfaceMonitor extends Thread {
    public static final Logger2 LOG;
    /**
     * Set once by attach. Any code that reads it before attach runs sees null.
     */
    public static NetworkInterfaceMonitor instance;
    public Context context;
    /**
     * The last interface committed by refresh, or null when none fits the current type.
     */
    public NetworkInterface networkInterface;
    /**
     * Starts null and changes only through setInterfaceType.
     */
    public NetworkInterfaceType interfaceType;
    /**
     * The network watcher, unregistered and re-registered with a new callback on every type
     * change.
     */
    public ResourceHolder resourceHolder;
    /**
     * Used for the Wi-Fi enabled check and for the hotspot state read by reflection.
     */
    public WifiManager wifiManager;

    static {
        int logLevel = LoggerFactory.logLevel;
        LOG = LoggerFactory.getLogger(NetworkInterfaceMonitor.class.getName());
    }

    /**
     * Process start (BaseApplication.onCreate): builds the one monitor, with its network-state
     * watcher (ResourceHolder kind 30: the application and its ConnectivityManager), takes the
     * interface type saved in the settings, which registers the watcher and looks the interface up,
     * and starts the polling thread.
     */
    public static void attach(Context context, BaseApplication application) {
        NetworkInterfaceMonitor monitor = new NetworkInterfaceMonitor();
        monitor.context = context;
        monitor.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ResourceHolder watcher = new ResourceHolder(30);
        watcher.first = application;
        watcher.second = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        monitor.resourceHolder = watcher;
        instance = monitor;
        // interfaceType is still null here, so any non-null saved type passes the change check in
        // setInterfaceType. That runs the first registration and refresh before the thread starts.
        monitor.setInterfaceType((NetworkInterfaceType) PreferenceStore.INSTANCE.get(PreferenceKey.SEARCH_NETWORK, MonitorConstants.DEFAULT_NETWORK_INTERFACE));
        monitor.start();
    }

    /**
     * Returns every interface that has a site-local IPv4 address, in enumeration order. Interfaces
     * with no addresses, an empty name, or a name matching the rmnet or oem-digit patterns are
     * left out.
     */
    public static NetworkInterface[] getActiveInterfaces() throws SocketException {
        ArrayList arrayList = new ArrayList();
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        outer:
        while (networkInterfaces != null && networkInterfaces.hasMoreElements()) {
            NetworkInterface networkInterfaceNextElement = networkInterfaces.nextElement();
            Enumeration<InetAddress> inetAddresses = networkInterfaceNextElement.getInetAddresses();
            // The name test sits in the loop condition. An interface whose name is null or empty
            // ends its address scan without being added.
            while (inetAddresses.hasMoreElements() && !ByteStrings.isNullOrEmpty(networkInterfaceNextElement.getName())) {
                String[] patterns = {".*rmnet.*", ".*oem[0-9].*"};
                String name = networkInterfaceNextElement.getName();
                for (int i = 0; i < 2; i++) {
                    if (name.matches(patterns[i])) {
                        // skip this interface entirely
                        continue outer;
                    }
                }
                InetAddress iNextElement = inetAddresses.nextElement();
                if ((iNextElement instanceof Inet4Address) && iNextElement.isSiteLocalAddress()) {
                    arrayList.add(networkInterfaceNextElement);
                    // One qualifying address is enough, so each interface is added at most once.
                    break;
                }
            }
        }
        return (NetworkInterface[]) arrayList.toArray(new NetworkInterface[0]);
    }

    public final NetworkInterface getNetworkInterface() {
        NetworkInterface networkInterface;
        // Takes the same class lock as refresh and setInterfaceType, so the read never overlaps a
        // commit.
        synchronized (NetworkInterfaceMonitor.class) {
            networkInterface = this.networkInterface;
        }
        return networkInterface;
    }

    public final NetworkInterfaceType getInterfaceType() {
        NetworkInterfaceType networkInterfaceType;
        synchronized (NetworkInterfaceMonitor.class) {
            networkInterfaceType = this.interfaceType;
        }
        return networkInterfaceType;
    }

    /**
     * Pairs the requested type with the interface chosen for it, or with null. An empty candidate
     * list and types with no rule both give null. If an exception reaches the outer catch, the
     * process network is unbound and the result reports type NONE.
     */
    public final NetworkInterfaceData findNetworkInterface(NetworkInterfaceType networkInterfaceType) {
        Logger2 logger2 = LOG;
        NetworkInterface selected = null;
        try {
            NetworkInterface[] activeInterfaces = getActiveInterfaces();
            if (activeInterfaces.length == 0) {
                return new NetworkInterfaceData(networkInterfaceType, selected);
            }
            boolean apEnabled = false;
            switch (networkInterfaceType) {
                case WIFI_TETHERING:
                    WifiManager wifiManager = this.wifiManager;
                    try {
                        // Asks the WifiManager for its hotspot state through reflection. If that
                        // call throws, the warning is logged, the hotspot counts as off, and the
                        // selection stays null.
                        apEnabled = wifiManager.getClass().getMethod("isWifiApEnabled", new Class[0]).invoke(wifiManager, new Object[0]).toString().equals("true");
                    } catch (Exception e) {
                        logger2.warn(e.getMessage(), e);
                    }
                    // When nothing else fits, wlan0 is taken. Example: [wlan0, ap0] gives ap0,
                    // while [wlan0, rndis0] gives wlan0.
                    if (apEnabled) {
                        // prefer the first interface that is neither wlan0 nor a wired/USB one
                        int length = activeInterfaces.length;
                        int i = 0;
                        while (true) {
                            if (!(i < length)) {
                                selected = null;
                                break;
                            }
                            NetworkInterface networkInterface = activeInterfaces[i];
                            if (!networkInterface.getName().equals("wlan0") && !networkInterface.getName().matches("^(eth[0-9]|rndis[0-9]|usb[0-9]|ncm[0-9])$")) {
                                selected = networkInterface;
                                break;
                            }
                            i++;
                        }
                        if (selected == null) {
                            int length2 = activeInterfaces.length;
                            int j = 0;
                            while (true) {
                                if (j >= length2) {
                                    break;
                                }
                                NetworkInterface networkInterface2 = activeInterfaces[j];
                                if (networkInterface2.getName().equals("wlan0")) {
                                    selected = networkInterface2;
                                    break;
                                }
                                j++;
                            }
                        }
                    }
                    break;
                case WIFI:
                    selected = pickWifiInterface(activeInterfaces);
                    break;
                case WIFI_BLUETOOTH:
                    // With a current SSID set, the interface whose name equals that string is
                    // chosen. Without one, the plain Wi-Fi rule applies.
                    String ssid = WifiHandoverController.currentSsid;
                    if (ssid != null) {
                        int length3 = activeInterfaces.length;
                        int i = 0;
                        while (true) {
                            if (!(i < length3)) {
                                break;
                            }
                            NetworkInterface networkInterface3 = activeInterfaces[i];
                            if (networkInterface3.getName().equals(ssid)) {
                                selected = networkInterface3;
                                break;
                            }
                            i++;
                        }
                    } else {
                        selected = pickWifiInterface(activeInterfaces);
                    }
                    break;
                case USB_TETHERING:
                    // There is no break, so the last matching interface wins. Example: [rndis0,
                    // usb0] gives usb0. The ETHERNET loop below works the same way for eth plus
                    // one digit.
                    int length4 = activeInterfaces.length;
                    int usbIndex = 0;
                    while (true) {
                        if (!(usbIndex < length4)) {
                            break;
                        }
                        NetworkInterface networkInterface4 = activeInterfaces[usbIndex];
                        if (networkInterface4.getName().matches("^(rndis[0-9]|usb[0-9]|ncm[0-9])$")) {
                            selected = networkInterface4;
                        }
                        usbIndex++;
                    }
                    break;
                case ETHERNET:
                    int length5 = activeInterfaces.length;
                    int ethIndex = 0;
                    while (true) {
                        if (!(ethIndex < length5)) {
                            break;
                        }
                        NetworkInterface networkInterface5 = activeInterfaces[ethIndex];
                        if (networkInterface5.getName().matches("^eth[0-9]$")) {
                            selected = networkInterface5;
                        }
                        ethIndex++;
                    }
                    break;
                default:
                    return new NetworkInterfaceData(networkInterfaceType, null);
            }
        } catch (Exception e) {
            logger2.error(e.getMessage(), e);
            Context context = this.context;
            NetworkUtils.unbindProcessNetwork(context.getApplicationContext());
            networkInterfaceType = NetworkInterfaceType.NONE;
        }
        return new NetworkInterfaceData(networkInterfaceType, selected);
    }

    /**
     * Returns null when Wi-Fi is disabled or no name is wlan plus one digit. With exactly two such
     * interfaces, wlan0 is returned if present, else null. Otherwise the first match is returned.
     * Example: [wlan1, wlan2] gives null and [wlan1] gives wlan1.
     */
    public final NetworkInterface pickWifiInterface(NetworkInterface[] networkInterfaceArr) {
        if (this.wifiManager.isWifiEnabled()) {
            ArrayList arrayList = new ArrayList();
            for (NetworkInterface networkInterface : networkInterfaceArr) {
                if (networkInterface.getName().matches("^wlan[0-9]$")) {
                    arrayList.add(networkInterface);
                }
            }
            if (arrayList.size() != 0) {
                if (arrayList.size() == 2) {
                    for (NetworkInterface networkInterface2 : networkInterfaceArr) {
                        if (networkInterface2.getName().equals("wlan0")) {
                            return networkInterface2;
                        }
                    }
                    return null;
                }
                return (NetworkInterface) arrayList.get(0);
            }
            return null;
        }
        return null;
    }

    public final void refresh() {
        Logger2 logger2 = LOG;
        logger2.debug(" refresh  refresh");
        // The whole lookup and commit run under the class lock. The nested getInterfaceType call
        // re-enters the same lock.
        synchronized (NetworkInterfaceMonitor.class) {
            NetworkInterface networkInterface = this.networkInterface;
            NetworkInterface networkInterface2 = null;
            NetworkInterfaceData networkInterfaceDataFindNetworkInterface = findNetworkInterface(getInterfaceType());
            // If nothing is found, the process network is unbound and the lookup is tried once
            // more.
            if (networkInterfaceDataFindNetworkInterface.networkInterface == null) {
                Context context = this.context;
                NetworkUtils.unbindProcessNetwork(context.getApplicationContext());
                networkInterfaceDataFindNetworkInterface = findNetworkInterface(getInterfaceType());
            }
            NetworkInterface networkInterface3 = networkInterfaceDataFindNetworkInterface.networkInterface;
            this.networkInterface = networkInterface3;
            // Objects.equals also treats a change from or to null as a change.
            if (!Objects.equals(networkInterface, networkInterface3)) {
                if (networkInterface != null) {
                    networkInterface2 = networkInterface;
                }
                logger2.info("NetworkInterface Changed " + networkInterface2 + " -> " + networkInterface3);
                // On a change the process network is unbound first. It is then rebound by type:
                // ETHERNET and the two Wi-Fi types each use their own code, and other types stay
                // unbound. The shared listener is reset last.
                NetworkUtils.unbindProcessNetwork(this.context.getApplicationContext());
                if (NetworkInterfaceType.ETHERNET.equals(this.interfaceType)) {
                    NetworkUtils.bindToNetworkType(this.context.getApplicationContext(), 3);
                } else if (NetworkInterfaceType.WIFI.equals(this.interfaceType) || NetworkInterfaceType.WIFI_BLUETOOTH.equals(this.interfaceType)) {
                    NetworkUtils.bindToNetworkType(this.context.getApplicationContext(), 1);
                }
                HandlerStateListener.sharedInstance.onReset();
            }
        }
    }

    public final void setInterfaceType(NetworkInterfaceType networkInterfaceType) {
        synchronized (NetworkInterfaceMonitor.class) {
            // Enum identity check. Setting the type it already has does nothing, so the watcher is
            // not re-registered and no refresh happens.
            if (this.interfaceType != networkInterfaceType) {
                this.interfaceType = networkInterfaceType;
                this.resourceHolder.unregister();
                ViewCallbackAdapter viewCallbackAdapter = new ViewCallbackAdapter(3);
                viewCallbackAdapter.target = this;
                // The fence keeps the adapter's target store ahead of handing the adapter to
                // register.
                VarHandle.storeStoreFence();
                this.resourceHolder.register(viewCallbackAdapter, networkInterfaceType);
                // Runs while the lock is still held, so the lookup already uses the new type.
                refresh();
            }
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        String name;
        super.run();
        android.os.Process.setThreadPriority(10);
        // The first refresh commits an interface before polling begins.
        refresh();
        String message = "NetworkInterface=" + getInterfaceType();
        Logger2 logger2 = LOG;
        logger2.info(message);
        while (!isInterrupted()) {
            try {
                NetworkInterface networkInterface = this.networkInterface;
                String name2 = null;
                if (networkInterface != null) {
                    name = networkInterface.getName();
                } else {
                    name = null;
                }
                NetworkInterface networkInterface2 = findNetworkInterface(this.interfaceType).networkInterface;
                if (networkInterface2 != null) {
                    name2 = networkInterface2.getName();
                }
                // Interfaces are compared by name, so the same name on a different object does not
                // count as a change. A change calls refresh, which repeats the lookup under the
                // lock.
                boolean changed = !Objects.equals(name, name2);
                if (changed) {
                    logger2.debug("isRefresh ChangeNetworkInterfaceStatus!,true");
                    refresh();
                }
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                logger2.error(e.getMessage(), e);
                // An interrupt during the sleep ends the thread. The loop condition also stops it
                // when the interrupted flag is set between rounds.
                return;
            }
        }
    }
}
