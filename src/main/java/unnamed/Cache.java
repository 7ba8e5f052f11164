package unnamed;

/**
 * The picker bar setting view's listener (MonitorPickerBarSettingView.cache): the bar's change and
 * toggle buttons with their new selected state, and the bar hidden or shown. The monitor layouts
 * hand in their adapters; NoOpDeviceCallbacks stands in until one is assigned.
 */
public interface Cache {
    void onBarLeftChanged(boolean selected);

    void onBarLeftToggled(boolean selected);

    void onBarLeftHidden();

    void onBarLeftShown();
}
