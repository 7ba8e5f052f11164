package unnamed;

/**
 * Told by the monitor's camera control layout when one of its function buttons is selected or
 * deselected, with whether that button's function is available, and of its REC, clips, HDMI/UVC
 * record mode and REC lock controls (MonitorControlClickListener, CheckedChangeListener). The
 * monitor layouts act on them; the stand-in listener that holds the place until one is assigned
 * ignores them.
 */
public interface CameraControlListener {
    void onSelectionChanged(ControlButton button, boolean available);

    /* The names the two monitor layouts report a selection by. */
    default void onButtonSelectionChanged(ControlButton button, boolean available) {
        onSelectionChanged(button, available);
    }

    default void onFunctionSelected(ControlButton button, boolean available) {
        onSelectionChanged(button, available);
    }

    /** The REC button. */
    default void onRecClicked() {
    }

    /** The clips button. */
    default void onClipsClicked() {
    }

    /** The HDMI/UVC record mode button. */
    default void onHdmiUvcRecordSettingClicked() {
    }

    /** The REC lock switch. */
    default void requestRecLock(boolean locked) {
    }
}
