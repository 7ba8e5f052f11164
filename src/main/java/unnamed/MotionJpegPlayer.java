/*
 * A motion JPEG monitor player. On HDMI start it builds a ReceiverState for the connected camera,
 * registers its own PendingState listener there, and attaches a StreamCallback to the camera's
 * remote-control session. The callback is attached by session id when sessionId is set, and as
 * live view otherwise. stopHdmi unregisters the listener, detaches through the same path, and
 * clears receiverState. Each session lookup happens under the lock of the camera's property store.
 */
package unnamed;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

public final class MotionJpegPlayer extends MonitorJpegBasePlayer {
    public static final Logger2 LOGGER2 = LoggerFactory.getLogger(MotionJpegPlayer.class.getName());
    public final String sessionId;
    public final boolean recordingEnabled;
    public ReceiverState receiverState;
    public final PendingState receiverListener;

    public MotionJpegPlayer(String sessionId, MonitorScreenLayout layout, byte[] frameData, float scale, boolean liveMode, boolean overlay, boolean recordingEnabled) {
        super(layout, frameData, scale, liveMode, overlay);
        PendingState pendingState;
        this.sessionId = sessionId;
        this.recordingEnabled = recordingEnabled;
        // One listener is built per player and reused on every start. Its enabled flag follows
        // liveMode.
        pendingState = new PendingState();
        pendingState.config = this;
        pendingState.enabled = liveMode;
        this.receiverListener = pendingState;
    }

    @Override
    public final boolean isReady() {
        // Ready only when there is no session id and recording is enabled.
        if (this.sessionId != null) {
            return false;
        }
        return this.recordingEnabled;
    }

    @Override
    public final void startStream() {
        LOGGER2.debug("MonitorMotionJpegPlayer onInitialize.");
        // Only forgets the receiver state; nothing is detached from a session here.
        this.receiverState = null;
    }

    @Override
    public final void onFrame(ConnectionTarget connectionTarget) {
    }

    @Override
    public final void notifyHdmiStart(VideoFrameRateConfig monitorScreenSettings) {
        LOGGER2.info("MonitorMotionJpegPlayer startReceiver.");
        super.notifyHdmiStart(monitorScreenSettings);
        // The state's listener list and callback are created fresh on every start.
        ReceiverState state = new ReceiverState();
        state.sessionId = this.sessionId;
        ArrayList listeners = new ArrayList();
        state.listeners = listeners;
        StreamCallback callback = new StreamCallback();
        callback.state = state;
        state.callback = callback;
        // Without a connected camera the reader stays null, so no callback is attached below.
        ConnectionManager2 manager = ConnectionManager2.instance;
        CameraDevice2 device = manager.findConnectedSettings();
        if (device != null) {
            state.reader = manager.getWirelessPtpManager(device);
        } else {
            ReceiverState.LOGGER.debug("connectorInfo is null");
            state.reader = null;
        }
        this.receiverState = state;
        PendingState listener = this.receiverListener;
        // Removing before adding keeps at most one copy of this listener in the list.
        synchronized (listeners) {
            listeners.remove(listener);
            listeners.add(listener);
        }
        ReceiverState current = this.receiverState;
        CameraFocusStateReader reader = current.reader;
        if (reader != null) {
            String id = current.sessionId;
            StreamCallback streamCallback = current.callback;
            CameraPropertyStore settings = reader.cameraSettings;
            // With a session id, the callback is attached as a stream under that id. If the store
            // has no session, nothing is attached.
            if (id != null) {
                synchronized (settings) {
                    RemoteControlSession session = settings.session;
                    if (session != null) {
                        session.attachStream(streamCallback, id);
                        return;
                    }
                }
                return;
            }
            // Without a session id, live view is attached, turned on or off by the reader's
            // isStreamEnabled.
            boolean enabled = reader.isStreamEnabled();
            synchronized (settings) {
                RemoteControlSession session = settings.session;
                if (session != null) {
                    session.attachLiveView(streamCallback, enabled);
                    return;
                }
            }
        }
    }

    @Override
    public final void stopHdmi() {
        super.stopHdmi();
        ReceiverState receiverState = this.receiverState;
        if (receiverState != null) {
            // The listener is unregistered even when no store is left to detach from.
            PendingState listener = this.receiverListener;
            synchronized (receiverState.listeners) {
                receiverState.listeners.remove(listener);
            }
            ReceiverState current = this.receiverState;
            CameraFocusStateReader reader = current.reader;
            // A closed session (CameraFocusStateReader.stopPtpIp, as Prev app closes it before the
            // monitor stops its player) has no store left, and nothing is attached any more.
            CameraPropertyStore settings = reader != null ? reader.cameraSettings : null;
            if (settings != null) {
                String id = current.sessionId;
                // The detach path mirrors the attach in notifyHdmiStart by testing sessionId the
                // same way, and passes a null callback.
                if (id != null) {
                    synchronized (settings) {
                        RemoteControlSession session = settings.session;
                        if (session != null) {
                            session.attachStream(null, null);
                        }
                    }
                } else {
                    synchronized (settings) {
                        RemoteControlSession session = settings.session;
                        if (session != null) {
                            session.attachLiveView(null, false);
                        }
                    }
                }
            }
            // Once this is cleared, a second stopHdmi only calls super and logs.
            this.receiverState = null;
        }
        LOGGER2.debug("MonitorMotionJpegPlayer stopReceiver.");
    }
}
