package unnamed;

import android.net.Network;

/**
 * Told when the state of the camera's Wi-Fi network changes, with the error of a failed join and
 * the network once it is there.
 */
public interface NetworkStateListener {
    void onNetworkStateChanged(ConnectionState state, ConnectionError error, Network network);
}
