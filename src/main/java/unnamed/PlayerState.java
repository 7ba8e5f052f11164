package unnamed;

/**
 * The states of PlaybackController's state machine (sendEvent switches on their ordinals, so the
 * order is fixed). category is held as an int like the app's other enum values (see StringUtils2):
 * 1 settled, 2 opening, 3 play requested, 4 pause requested, 5 seek requested, 6 closing.
 * playPending: playback runs, or runs again once the pending requests are answered (a restart
 * keeps it). restarting: a restart (close and reopen) is under way. buffering: the request leads
 * back into playback, so the view shows buffering. finished: settled on an open clip, so the
 * controls take input. notifiable: the player is in its play mode, where lost data is reported.
 */
public enum PlayerState {
    UNINITIALIZED(1, false, false, false, false, false),
    WAIT_SURFACE(1, false, false, false, false, false),
    OPEN_REQUESTING(2, true, false, false, false, false),
    OPEN_REQUESTING_CLOSE_NEED(2, false, false, false, false, false),
    STANDBY(1, false, false, false, true, false),
    PLAY_REQUESTING(3, true, false, false, false, true),
    PLAY_REQUESTING_REPLAY_NEED(3, true, false, false, false, false),
    PLAY_REQUESTING_CLOSE_NEED(3, false, false, false, false, false),
    PLAY_REQUESTING_FROM_WAIT(3, true, false, true, false, false),
    PLAY_REQUESTING_SET_POSITION_NEED(3, false, false, false, false, false),
    PLAY_REQUESTING_SET_POSITION_RESUME_NEED(3, true, false, false, false, false),
    PLAY_REQUESTING_AFTER_POSITION_CHANGE(3, true, false, true, false, true),
    PLAYING(1, true, false, false, true, true),
    SET_POSITION_REQUESTING_CLOSE_NEED(5, false, false, false, false, false),
    PAUSE_REQUESTING(4, false, false, false, false, false),
    SET_POSITION_REQUESTING(5, false, false, false, false, false),
    SET_POSITION_REQUESTING_PAUSED(5, false, false, false, false, false),
    WAIT_SET_POSITION_RESUME(5, true, false, true, false, false),
    PLAY_SET_POSITION_REQUESTING(5, true, false, true, false, false),
    WAIT_SET_POSITION(5, false, false, false, false, false),
    PAUSED_WAIT_PLAY_LAST(1, false, false, false, true, true),
    CONTINUOUS_STEP(1, false, false, false, true, false),
    PAUSE_REQUESTING_SET_POSITION_RESUME_NEED(4, true, false, false, false, false),
    PAUSE_REQUESTING_SET_POSITION_NEED(4, false, false, false, false, false),
    PAUSE_REQUESTING_REPLAY_NEED(4, true, false, false, false, false),
    PAUSE_REQUESTING_CLOSE_NEED(4, false, false, false, false, false),
    SET_POSITION_REQUESTING_RESUME(5, true, false, true, false, false),
    PLAY_SET_POSITION_REQUESTING_CLOSE_NEED(5, true, false, false, false, false),
    SET_POSITION_REQUESTING_FROM_START(5, true, false, false, false, false),
    CLOSE_REQUESTING(6, false, false, false, false, false),
    CLOSE_REQUESTING_REOPEN_NEED(6, false, false, false, false, false),
    PLAY_REQUESTING_RESTART_NEED(3, false, true, false, false, false),
    SET_POSITION_REQUESTING_RESTART_NEED(5, false, true, false, false, false),
    PAUSE_REQUESTING_RESTART_NEED(4, false, true, false, false, false),
    CLOSE_REQUESTING_RESTART_NEED(6, false, true, false, false, false),
    OPEN_REQUESTING_BY_RESTART(2, false, true, false, false, false),
    PLAY_PLAY_REQUESTING_RESTART_NEED(3, true, true, true, false, false),
    PLAY_SET_POSITION_REQUESTING_RESTART_NEED(5, true, true, true, false, false),
    PLAY_PAUSE_REQUESTING_RESTART_NEED(4, true, true, true, false, false),
    PLAY_CLOSE_REQUESTING_RESTART_NEED(6, true, true, true, false, false),
    PLAY_OPEN_REQUESTING_BY_RESTART(2, true, true, true, false, false),
    CONTINUOUS_STEP_FORWARD(1, false, false, false, true, false),
    CONTINUOUS_STEP_BACKWARD(1, false, false, false, true, false);

    public final int category;
    public final boolean playPending;
    public final boolean restarting;
    public final boolean buffering;
    public final boolean finished;
    public final boolean notifiable;

    PlayerState(int category, boolean playPending, boolean restarting, boolean buffering, boolean finished, boolean notifiable) {
        this.category = category;
        this.playPending = playPending;
        this.restarting = restarting;
        this.buffering = buffering;
        this.finished = finished;
        this.notifiable = notifiable;
    }

    public boolean isPlayPending() {
        return playPending;
    }

    public boolean isRestarting() {
        return restarting;
    }
}
