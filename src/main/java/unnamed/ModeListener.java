package unnamed;

/**
 * The clip flag panel's listener (MonitorClipFlagLayout.clipFlagHelper): its close button, a flag
 * chosen for the clip, its REC button and its HDMI/UVC record setting button (named apart from
 * the playback panel's previous/next, LayoutListener, since the monitor layouts are the listener of
 * both panels). The monitor layouts implement it; NoOpDeviceCallbacks stands in until one is
 * assigned.
 */
public interface ModeListener {
    void onCloseClicked();

    void onClipFlagSelected(ClipFlagValue value);

    void onRecClicked();

    void onHdmiUvcRecordSettingClicked();

    /**
     * The panel's REC lock switch, under the name the framing layouts' switch uses
     * (FramingController.requestRecLock): the monitor layout is the helper of both panels.
     */
    void requestRecLock(boolean locked);
}
