package unnamed;

/** The colour gamut and gamma pair. */
public enum ColorGamut {
    BT_709,
    S_GAMUT3_CINE_S_LOG3,
    S_GAMUT3_S_LOG3
}
