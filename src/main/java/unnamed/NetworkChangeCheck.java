/*
 * Background task that decides whether the network has changed since it was last saved.
 * doInBackground compares the saved network type with the monitor's current type and, only when
 * they match, compares the saved interface name with the current interface's name. It returns a
 * Boolean that is true on either mismatch.
 */
package unnamed;

import java.net.NetworkInterface;
import java.util.Objects;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class NetworkChangeCheck extends BackgroundTask {
    public NetworkChangeCheck(MainActivity parent, BaseDeviceFragment parentFragment) {
        super(parent, parentFragment);
    }

    /**
     * Returns true when the saved network type or interface name no longer matches the current one.
     */
    @Override
    public final Object doInBackground() {
        // Passed to the store as the fallback value for SEARCH_NETWORK.
        NetworkInterfaceType defaultInterface = MonitorConstants.DEFAULT_NETWORK_INTERFACE;
        PreferenceStore store = PreferenceStore.INSTANCE;
        boolean sameType = ((NetworkInterfaceType) store.get(PreferenceKey.SEARCH_NETWORK, defaultInterface)).equals(NetworkInterfaceMonitor.instance.getInterfaceType());
        boolean changed = !sameType;
        // Names are compared only when the types agree, since a type change already counts as a
        // change.
        if (sameType) {
            NetworkInterface current = NetworkInterfaceMonitor.instance.getNetworkInterface();
            // With no current interface the name is null; Objects.equals treats two nulls as
            // equal, and a saved non-null name against null counts as changed.
            String currentName = current != null ? current.getName() : null;
            // The fallback for the saved name is the name NetworkBinder reports right now.
            changed = !Objects.equals((String) store.get(PreferenceKey.CURRENT_NETWORK_INTERFACE_NAME, NetworkBinder.getNetworkInterfaceName()), currentName);
        }
        // Autoboxed to Boolean to fit the Object return type.
        return changed;
    }
}
