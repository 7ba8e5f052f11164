package unnamed;

/** Whether the camera's framing is running: the framing dialogs stay open only while it is On. */
public enum FramingStatus {
    On,
    Off
}
