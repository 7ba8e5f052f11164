package unnamed;

/**
 * An item of the monitor's other-settings menu for the colour gamut and gamma of the movie
 * shooting mode (CameraCapabilities' timerMode), in ColorGamut's order of the two S-Log3 pairs:
 * the monitor's gamma assist shows S-Gamut3/S-Log3 for ordinal 2 and S-Gamut3.Cine/S-Log3
 * otherwise. Invalid stands for a gamut that is not set.
 */
public enum TimerMode {
    Invalid,
    S_GAMUT3_CINE_S_LOG3,
    S_GAMUT3_S_LOG3
}
