/*
 * Forwards every routing change to AudioRoutingMonitor's static handler, passing the owner field,
 * which must be set before registration.
 */
package unnamed;

import android.media.AudioRouting;

public final class AudioRoutingListener implements AudioRouting.OnRoutingChangedListener {
    public AudioRoutingMonitor owner;

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        AudioRoutingMonitor.onRoutingChanged(this.owner, audioRouting);
    }
}
