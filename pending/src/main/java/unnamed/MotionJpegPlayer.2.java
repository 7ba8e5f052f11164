package unnamed;

// The rest of MotionJpegPlayer: the statements that attach the receiver's StreamCallback to the
// camera session (notifyHdmiStart: attachStream for a session id, else isStreamEnabled and
// attachLiveView) and detach it again (stopHdmi), moved unchanged from inside their
// `if (session != null)` blocks. No file holds RemoteControlSession.attachStream/attachLiveView or
// CameraFocusStateReader.isStreamEnabled (grep of src, pending and stubs: this file is the only
// caller), and nothing in the program feeds a session's frames to a callback (the session's
// download, startDownload/onDownloadResult, waits in RemoteControlSession.2.java). They go back
// into those blocks when the session's frame delivery is written.
public final class MotionJpegPlayer {
    public final void notifyHdmiStart(VideoFrameRateConfig monitorScreenSettings) {
                        session.attachStream(streamCallback, id);
            // Read before taking the settings lock.
            boolean enabled = reader.isStreamEnabled();
                    session.attachLiveView(streamCallback, enabled);
    }

    public final void stopHdmi() {
                            session.attachStream(null, null);
                            session.attachLiveView(null, false);
    }
}
