package unnamed;

/**
 * The monitor's camera functions, each with its own bar, menu and remote updates. The order is
 * the one the monitor's update switch keys on: the four white balance kinds first, then ND, iris,
 * gain, shutter, image stabilization, focus, zoom, gamut/gamma, exposure value, frame rate,
 * framing, the two recording format kinds, stream, other settings and clip flag.
 */
public enum FocusType {
    WB,
    WB_TEMP,
    WB_TINT,
    WB_BIAXIAL,
    ND,
    IRIS,
    GAIN,
    SHUTTER,
    IMAGE_STABILIZATION,
    FOCUS,
    ZOOM,
    GAMUT_GAMMA,
    EV,
    FPS,
    FRAMING,
    REC_FORMAT,
    IMAGER_SCAN_MODE,
    STREAM,
    OTHER_SETTINGS,
    CLIP_FLAG,
    FOCUS_TYPE,
    IRIS_TYPE,
    ND_TYPE
}
