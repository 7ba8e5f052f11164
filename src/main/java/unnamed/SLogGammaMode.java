package unnamed;

/**
 * Only two modes; reordering them changes their ordinal() values.
 */
public enum SLogGammaMode {
    /** S-Log 3 gamma of S-Gamut 3. */
    S_GAMUT3_S_LOG3,
    /** S-Log 3 gamma of S-Gamut 3 Cine. */
    S_GAMUT3_CINE_S_LOG3
}
