/*
 * Relays audio routing changes of an AudioTrack to a RoutedDeviceHandler while a listener is
 * registered; unregister detaches the listener from the track and clears it, after which incoming
 * changes are dropped.
 */
package unnamed;

import android.media.AudioRouting;
import android.media.AudioTrack;

public final class AudioRoutingMonitor {
    public RoutedDeviceHandler router;
    public AudioRoutingListener routingListener;
    public AudioTrack track;

    public static void onRoutingChanged(final AudioRoutingMonitor audioRoutingMonitor, final AudioRouting audioRouting) {
        audioRoutingMonitor.handleRouting(audioRouting);
    }

    private void handleRouting(final AudioRouting audioRouting) {
        // A null listener, as left by unregister, turns late routing callbacks into a no-op.
        if (this.routingListener == null) {
            return;
        }
        if (audioRouting.getRoutedDevice() == null) {
            return;
        }
        this.router.onRoutedDeviceChanged(audioRouting.getRoutedDevice());
    }

    public void unregister() {
        this.track.removeOnRoutingChangedListener(this.routingListener);
        this.routingListener = null;
    }
}
