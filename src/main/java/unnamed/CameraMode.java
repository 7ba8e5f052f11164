package unnamed;

/**
 * The monitor functions a connected camera offers, kept as a set in its MonitorStatus: time code
 * always, the basic, advanced (focus, iris, ND) and assignable modes and playback where the camera
 * reports them, Veric playback on a combined connection.
 */
public enum CameraMode {
    TIMECODE,
    BASIC_MODE,
    ADVANCED_MODE_FOCUS,
    ADVANCED_MODE_IRIS,
    ADVANCED_MODE_ND,
    ASSIGNABLE_MODE,
    PLAYBACK_MODE,
    VERIC_PLAYBACK_MODE
}
