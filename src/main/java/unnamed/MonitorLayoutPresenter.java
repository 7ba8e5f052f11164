package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

/**
 * What the monitor layouts and their panels' listeners tell their presenter (the monitor
 * controller, as CameraEventListener2 declares these calls): a camera control button selected, a
 * setting panel changed, the focus bar moved or reset.
 */
public interface MonitorLayoutPresenter {
    void onSelectionChanged(ControlButton controlButton, boolean selected);

    void onSettingsUpdate(FocusType focusType);

    void onRemoteChanged(FocusType focusType, BaseState state);

    void setAudioMonitor(boolean enabled);

    void setFocusBar(int first, int second, AdvancedFocusBarType barType, boolean enabled);

    void setFocusArea(int first, int second, AdvancedFocusBarType barType);

    void onFrameInfo(AdvancedIrisData irisData, int value);

    /* A gamut/gamma or rec format list item picked while its menu shows (DispatchAdapter). */
    void onPictureEffect(BaseLookData lookData, CameraSettingKey2 settingKey);

    void onFileInfo(RecordingFormats recordingFormats, CameraSettingKey2 settingKey);

    /* The names the layouts' listeners use for the calls above. */
    default void notifyFocusChanged(FocusType focusType, BaseState state) {
        onRemoteChanged(focusType, state);
    }

    default void applyFocusBar(int first, int second, AdvancedFocusBarType barType, boolean enabled) {
        setFocusBar(first, second, barType, enabled);
    }

    default void resetFocusBar(int first, int second, AdvancedFocusBarType barType) {
        setFocusArea(first, second, barType);
    }

    default void stopFocusBar(AdvancedIrisData irisData, int value) {
        onFrameInfo(irisData, value);
    }

    /* A picker bar's setting view on one side: shown, changed (with the bar's value, or -1),
     * toggled (the same) and hidden; the controller's names for them. */
    void setMonitorBarMode(MonitorBarPosition position);

    void setMonitorBarTime(MonitorBarPosition position, long time);

    void setZoomBarTime(MonitorBarPosition position, long time);

    void setMonitorBarPosition(MonitorBarPosition position);

    /* The names the portrait and landscape bar adapters use for the four calls above. */
    default void onBarShown(MonitorBarPosition position) {
        setMonitorBarMode(position);
    }

    default void showBar(MonitorBarPosition position) {
        setMonitorBarMode(position);
    }

    default void onBarExpanded(MonitorBarPosition position, long time) {
        setMonitorBarTime(position, time);
    }

    default void setBarExpandedAt(MonitorBarPosition position, long time) {
        setMonitorBarTime(position, time);
    }

    default void onBarCollapsed(MonitorBarPosition position, long time) {
        setZoomBarTime(position, time);
    }

    default void setBarVisibleAt(MonitorBarPosition position, long time) {
        setZoomBarTime(position, time);
    }

    default void onBarHidden(MonitorBarPosition position) {
        setMonitorBarPosition(position);
    }

    default void hideBar(MonitorBarPosition position) {
        setMonitorBarPosition(position);
    }
}
