package unnamed;

/**
 * The iris and focus control panel's listener (MonitorIrisFocusControlLayout.callbacks): a control
 * button tapped, the iris or focus slider moved, a switch toggled (the panel tags its buttons and
 * switches with their ControlItem). The focus layouts implement it; NoOpDeviceCallbacks stands in
 * until one is assigned.
 */
public interface DeviceCallbacks {
    void onStateChanged(ControlItem item);

    void onIrisChanged(int value);

    void onFocusChanged(int value);

    void onSwitchChanged(ControlItem item, boolean isChecked);
}
