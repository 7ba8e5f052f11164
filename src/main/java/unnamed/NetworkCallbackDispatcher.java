/*
 * Passes each network state change on to every listener in AppGlobals.pendingItems. On Connected
 * or Disconnected it first removes any queued AppGlobals.eventBus runnable from the main handler;
 * other states leave that runnable queued. Listeners run on the calling thread while the set's
 * lock is held.
 */
package unnamed;

import android.net.Network;
import android.os.Handler;

import java.util.Set;

public final class NetworkCallbackDispatcher implements NetworkStateListener {
    @Override
    public final void onNetworkStateChanged(ConnectionState state, ConnectionError error, Network network) {
        Handler mainHandler = AppGlobals.mainHandler;
        if (state == ConnectionState.Connected || state == ConnectionState.Disconnected) {
            mainHandler.removeCallbacks(AppGlobals.eventBus);
        }
        synchronized (AppGlobals.pendingItems) {
            for (NetworkStateListener listener : (Set<NetworkStateListener>) AppGlobals.pendingItems) {
                listener.onNetworkStateChanged(state, error, network);
            }
        }
    }
}
