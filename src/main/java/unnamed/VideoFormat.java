package unnamed;

/**
 * The camera's movie file format setting (FormatStatus.videoFormat): the selected format, the
 * candidates the camera offers and whether it can be changed now.
 */
public final class VideoFormat extends FormatSetting<Object> {
}
