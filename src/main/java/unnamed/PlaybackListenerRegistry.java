package unnamed;

import java.util.LinkedList;

/**
 * The listeners of the camera's playback delivery events that a camera manager keeps
 * (CameraFocusStateReader.listenerRegistry, guarded by its listenerLock): VericPlaybackStarter
 * registers the player's listener when it starts a playback delivery. A listener is held once.
 */
public final class PlaybackListenerRegistry {
    public final LinkedList<PlaybackDeliveryListener> listeners = new LinkedList<>();

    public final void register(PlaybackDeliveryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
