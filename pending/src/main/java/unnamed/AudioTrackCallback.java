/*
 * Reacts to stream events only when they come from the AudioTrack currently held in the owner's
 * holder, so events from any other track are dropped. Data requests and teardowns refresh the
 * DeviceSettings view, but only when the holder has a router and is marked active. Presentation
 * end just sets a flag on the holder for others to read.
 */
package unnamed;

import android.media.AudioTrack;

/**
 * Forwards stream events of the owner's current AudioTrack.
 */
public final class AudioTrackCallback extends AudioTrack.StreamEventCallback {

    public final AudioStreamCallbackRegistrar owner;

    public AudioTrackCallback(AudioStreamCallbackRegistrar b) {
        super();
        owner = b;
    }

    @Override
    public final void onDataRequest(AudioTrack track, int size) {
        AudioTrackHolder holder = owner.errorCallback;
        // The holder's track can be replaced while this callback still receives events, so this
        // equality check is what keeps an old track from touching current state.
        if (track.equals(holder.audioTrack)) {
            CallbackRouter router = holder.router;
            if (router != null && holder.active) {
                // The cast assumes the router's target is a DeviceSettings; any other target type
                // throws ClassCastException here.
                ViewRefresher refresher = ((DeviceSettings) router.target).refresher;
                if (refresher != null) {
                    refresher.updateIfShown();
                }
            }
        }
    }

    @Override
    public final void onPresentationEnded(AudioTrack track) {
        AudioTrackHolder holder = owner.errorCallback;
        if (!track.equals(holder.audioTrack)) {
            return;
        }
        // No refresh happens here, unlike the other two events; the flag is the only effect.
        holder.presentationEnded = true;
    }

    @Override
    public final void onTearDown(AudioTrack track) {
        AudioTrackHolder holder = owner.errorCallback;
        if (track.equals(holder.audioTrack)) {
            CallbackRouter router = holder.router;
            if (router != null && holder.active) {
                ViewRefresher refresher = ((DeviceSettings) router.target).refresher;
                if (refresher != null) {
                    refresher.updateIfShown();
                }
            }
        }
    }
}
