package unnamed;

public final class CheckableSession extends BaseSession {
    public TimecodeRange listener;
    public boolean visible;
    @Override
    public final boolean isReady() {
        // Always ready, whatever clip or handler the session was built with.
        return true;
    }
    public CheckableSession(MediaClip clip, MonitorEventHandler handler) {
        super(clip, handler);
    }
}
