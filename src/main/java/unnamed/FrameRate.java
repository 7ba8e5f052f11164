package unnamed;

/**
 * The camera's recording frame rate setting (FormatStatus.frameRate): the selected frame rate, the
 * candidates the camera offers and whether it can be changed now (it starts editable).
 */
public final class FrameRate extends FormatSetting<Object> {
}
