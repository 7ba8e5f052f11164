package unnamed;

public final class CheckableSession extends BaseSession {
    public TimecodeRange listener;
    public boolean visible;
    /** The message shown when the clip cannot be played. */
    public String message;
    public boolean expanded;
    /** The clip the player shows, among the session's clip and its related clips. */
    public final ClipCursor cursor;
    public final void setMessage(String message) {
        this.message = message;
    }
    public final boolean isExpanded() {
        return expanded;
    }
    @Override
    public final boolean isReady() {
        // Always ready, whatever clip or handler the session was built with.
        return true;
    }
    public CheckableSession(MediaClip clip, MonitorEventHandler handler) {
        super(clip, handler);
        this.cursor = new ClipCursor(clip);
    }
}
