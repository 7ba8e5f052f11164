package unnamed;

/**
 * Receives the framing dialog's choices (FramingDialogPanel.optionList): a picked index, an
 * on/off option or a value in text form, each under its SettingKey.
 */
public interface OptionList {
    void setValue(SettingKey key, int index);

    void setOption(SettingKey key, boolean enabled);

    void applySetting(SettingKey key, String value);
}
