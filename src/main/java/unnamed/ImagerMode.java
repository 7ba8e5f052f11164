package unnamed;

/**
 * The camera's imager mode setting (FormatStatus.imagerMode): its file format, the candidates the
 * camera offers and whether it can be changed now.
 */
public final class ImagerMode extends FormatSetting<MovieQuality> {
}
