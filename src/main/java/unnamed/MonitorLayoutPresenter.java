package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;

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
}
