package unnamed;

/** The dynamic range optimizer or auto HDR setting. */
public enum DroMode {
    Undefined,
    DRO_OFF,
    DRO,
    DROPlus,
    DRO_AUTO,
    DRO_Manual1,
    DRO_Manual2,
    DRO_Manual3,
    DRO_Manual4,
    DRO_Manual5,
    HDR_AUTO,
    HDR1_0Ev,
    HDR2_0Ev,
    HDR3_0Ev,
    HDR4_0Ev,
    HDR5_0Ev,
    HDR6_0Ev
}
