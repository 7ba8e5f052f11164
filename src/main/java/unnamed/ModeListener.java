package unnamed;

/**
 * The clip flag panel's listener (MonitorClipFlagLayout.clipFlagHelper): its close button, a flag
 * chosen for the clip, and the previous/next clip buttons. The monitor layouts implement it;
 * NoOpDeviceCallbacks stands in until one is assigned.
 */
public interface ModeListener {
    void onCloseClicked();

    void onClipFlagSelected(ClipFlagValue value);

    void onPreviousClicked();

    void onNextClicked();

    /**
     * The panel's REC lock switch, under the name the framing layouts' switch uses
     * (FramingController.requestRecLock): the monitor layout is the helper of both panels.
     */
    void requestRecLock(boolean locked);
}
