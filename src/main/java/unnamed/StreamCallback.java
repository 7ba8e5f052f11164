package unnamed;

import java.util.List;

/**
 * The receiver that MotionJpegPlayer attaches to the camera session for one start of its frame
 * stream (RemoteControlSession.attachStream for the player's session id, the camera's live view
 * URL; ReceiverState.callback): each motion JPEG frame the session downloads (DispatchRunnable3
 * kind 17), with its metadata, goes to the players of the receiver's listeners
 * (PendingState.config), which show it as every preview frame (MonitorJpegBasePlayer.onPreviewFrame).
 */
public final class StreamCallback {
    public ReceiverState state;

    public void onFrame(byte[] jpegData, MetadataPacket metadata) {
        List listeners = state.listeners;
        // The listener list is changed under its own lock by the player's start and stop.
        synchronized (listeners) {
            for (Object listener : listeners) {
                ((PendingState) listener).config.onPreviewFrame(jpegData, metadata, null);
            }
        }
    }
}
