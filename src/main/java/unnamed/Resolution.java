package unnamed;

/**
 * The camera's recording resolution setting (FormatStatus.resolution): the selected size (0x0
 * until the camera reports one), the candidates the camera offers and whether it can be changed now.
 */
public final class Resolution extends FormatSetting<android.util.Size> {
}
