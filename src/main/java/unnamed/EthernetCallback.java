package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

/**
 * The Ethernet half of ResourceHolder's network-state watcher: an Ethernet network coming or going
 * makes NetworkInterfaceMonitor look up its interface again, as the watcher's broadcast receiver
 * (MultiEventReceiver kind 4) does for the other interface types.
 */
public final class EthernetCallback extends ConnectivityManager.NetworkCallback {
    public final ViewCallbackAdapter listener;
    public final NetworkInterfaceType networkInterfaceType;

    public EthernetCallback(ViewCallbackAdapter listener, NetworkInterfaceType networkInterfaceType) {
        super();
        this.listener = listener;
        this.networkInterfaceType = networkInterfaceType;
    }

    @Override
    public final void onAvailable(Network network) {
        AppLogger.of(this).info("NetworkInterfaceObserver onAvailable " + this.networkInterfaceType);
        ((NetworkInterfaceMonitor) this.listener.target).refresh();
    }

    @Override
    public final void onLost(Network network) {
        AppLogger.of(this).info("NetworkInterfaceObserver onLost " + this.networkInterfaceType);
        ((NetworkInterfaceMonitor) this.listener.target).refresh();
    }
}
