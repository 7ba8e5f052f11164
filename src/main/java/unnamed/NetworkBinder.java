/*
 * Finds and binds the app process to a network that matches the interface type stored in
 * preferences. findTargetNetwork keeps networks with the matching transport: Wi-Fi for WIFI and
 * WIFI_BLUETOOTH, Ethernet for ETHERNET. When more than one matches, it picks the one whose
 * interface name equals the saved or default name. bindWifiNetwork binds the process to the static
 * wifiNetwork, which must already be set; while it is null the method returns false.
 * getNetworkInterfaceName maps the preference to a default interface name.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

public abstract class NetworkBinder {

    public static final Logger2 logger = LoggerFactory.getLogger(NetworkBinder.class.getName());

    /**
     * Shared process-wide; read by bindWifiNetwork, which never assigns it.
     */
    public static Network wifiNetwork = null;

    public static boolean bindWifiNetwork(Context context) {
        boolean result = false;
        try {
            if (wifiNetwork != null){
                ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (conman == null) {
                    Checks.logError("Failed to obtain ConnectivityManager.");
                    return false;
                }
                // If it is already the active network, the method returns true without binding
                // again.
                if (wifiNetwork.equals(conman.getActiveNetwork())) {
                    Assertions.logVerbose("sWifiNetwork is already active.");
                    return true;
                }
                // The result reports whether the platform accepted the process binding.
                result= conman.bindProcessToNetwork(wifiNetwork);
                logger.info("bindProcessToNetwork " + wifiNetwork + ". result " + result);
            }
        } catch (Exception e) {
            // Exceptions are logged rather than thrown, and the method returns the result value
            // held when the exception occurred.
            Checks.logException(e);
        }
        Assertions.logDebugCall(result);
        return result;
    }

    public static Network findTargetNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!Checks.checkNotNull("connectivityManager", connectivityManager)) {
            return null;
        }
        Network[] allNetwork = connectivityManager.getAllNetworks();
        ArrayList<Network> targetList = new ArrayList();

        NetworkCapabilities networkCapabilities;
        boolean hasTarget;

        for (Network network : allNetwork) {
            networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities == null) {
                continue;
            }

            // The preference is read once per network, but every read gives the same type, so all
            // networks face the same test.
            NetworkInterfaceType networkInterfaceType = (NetworkInterfaceType) PreferenceStore.instance.get(
                    PreferenceKey.SEARCH_NETWORK,
                    MonitorConstants.DEFAULT_NETWORK_INTERFACE
            );

            // USB_TETHERING and any other type fall to default, so no network matches and the
            // method returns null.
            switch (networkInterfaceType) {
                case WIFI:
                case WIFI_BLUETOOTH:
                    hasTarget = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                    break;
                case ETHERNET:
                    hasTarget = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                    break;
                default:
                    hasTarget = false;
                    break;
            }
            if (hasTarget) {
                targetList.add(network);
            }
        }

        logger.info("all network: " + Arrays.toString(allNetwork) + ". target network: " + targetList);

        // Exactly one match is returned with no name check; zero matches go straight to returning
        // null.
        if (targetList.size() == 1) {
            return targetList.get(0);
        } else if (targetList.size() > 1) {
            String networkInterfaceName = getNetworkInterfaceName();
            // The saved name falls back to the default from getNetworkInterfaceName, for example
            // "eth0" when ETHERNET is chosen.
            String interfaceName = (String) PreferenceStore.instance.get(PreferenceKey.CURRENT_NETWORK_INTERFACE_NAME, networkInterfaceName);
            for (Network network: targetList) {
                LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                // Networks without LinkProperties are skipped, and if no name matches, the method
                // returns null.
                if (linkProperties != null && interfaceName.equals(linkProperties.getInterfaceName())) {
                    return network;
                }
            }
        }
        return null;
    }

    public static String getNetworkInterfaceName()
    {
        NetworkInterfaceType networkInterfaceType = (NetworkInterfaceType) PreferenceStore.instance.get(
                PreferenceKey.SEARCH_NETWORK,
                MonitorConstants.DEFAULT_NETWORK_INTERFACE
        );

        // Every other type, including WIFI and WIFI_BLUETOOTH, maps to "wlan0".
        switch (networkInterfaceType) {
            case ETHERNET:
                return "eth0";
            case USB_TETHERING:
                return "rndis0";
            default:
                return "wlan0";
        }
    }
}
