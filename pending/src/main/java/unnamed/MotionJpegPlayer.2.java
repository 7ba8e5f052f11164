package unnamed;

// The rest of MotionJpegPlayer: the statements that attach the receiver's StreamCallback to the
// camera session's PTP live view (notifyHdmiStart: isStreamEnabled and attachLiveView, for a player
// without a session id) and detach it again (stopHdmi), moved unchanged from inside their
// `if (session != null)` blocks. No file holds RemoteControlSession.attachLiveView or
// CameraFocusStateReader.isStreamEnabled, and the only session in the build (LiveViewSession, the
// Wi-Fi camera's) serves its live view at a URL (attachStream, which stands in MotionJpegPlayer).
public final class MotionJpegPlayer {
    public final void notifyHdmiStart(VideoFrameRateConfig monitorScreenSettings) {
            // Read before taking the settings lock.
            boolean enabled = reader.isStreamEnabled();
                    session.attachLiveView(streamCallback, enabled);
    }

    public final void stopHdmi() {
                            session.attachLiveView(null, false);
    }
}
