package unnamed;

/**
 * The camera's movie recording setting (FormatStatus.recordSetting): the selected setting, the
 * candidates the camera offers and whether it can be changed now.
 */
public final class RecordSetting extends FormatSetting<Object> {
}
