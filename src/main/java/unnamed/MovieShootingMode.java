package unnamed;

/** The movie shooting mode (the camera's gamma and sensitivity handling). */
public enum MovieShootingMode {
    OFF,
    CUSTOM,
    FLEXIBLE_ISO,
    CINE_EI,
    CINE_EI_QUICK,
    SDR,
    HDR
}
