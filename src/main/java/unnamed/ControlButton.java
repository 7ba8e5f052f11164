package unnamed;

/**
 * The monitor's camera control buttons. The order is the one the monitor's switches key on
 * (0 WB to 15 clip flag, then assign and playback); NONE stands for no button.
 */
public enum ControlButton {
    WB,
    ND,
    EV,
    IRIS,
    GAIN,
    SHUTTER,
    IMAGE_STABILIZATION,
    FOCUS,
    ZOOM,
    GAMUT_GAMMA,
    FPS,
    FRAMING,
    REC_FORMAT,
    STREAM,
    OTHER_SETTINGS,
    CLIP_FLAG,
    ASSIGN,
    PLAYBACK,
    NONE;

    /** The six buttons of the portrait monitor's big-six panel (MonitorBigSixLayout). */
    public boolean isBigSix() {
        switch (this) {
            case WB:
            case ND:
            case GAIN:
            case SHUTTER:
            case GAMUT_GAMMA:
            case FPS:
                return true;
            default:
                return false;
        }
    }
}
