package unnamed;

import java.util.List;

/**
 * One start of MotionJpegPlayer's frame receiver (notifyHdmiStart builds a fresh one each time):
 * the player's session id (null for live view), the camera's reader it attaches to (null when no
 * camera is connected), the stream callback attached to the reader's session, and the listeners
 * the received frames go to. stopHdmi detaches the callback and drops it.
 */
public final class ReceiverState {
    public static final Logger2 LOGGER = LoggerFactory.getLogger(ReceiverState.class.getName());
    public String sessionId;
    public CameraFocusStateReader reader;
    public StreamCallback callback;
    public List listeners;
    /** The mark a receiver config carries while ReceiverRestartCoroutine restarts it, before the camera controller takes it. */
    public static final ReceiverState RESTARTING = new ReceiverState();
}
