package unnamed;

/**
 * The gamma curves a user base look can output (ListItemSelectListener kind 1 sends one by name,
 * control 66). The constants and their order are the gamma names CameraStatusPictureProfileValue
 * prints for gamma codes 1 to 16.
 */
public enum CineGammaMode {
    Undefined,
    Movie,
    Still,
    S_CineTone,
    Cine1,
    Cine2,
    Cine3,
    Cine4,
    ITU709,
    ITU709_800,
    S_Log2,
    S_Log3,
    HLG,
    HLG1,
    HLG2,
    HLG3
}
