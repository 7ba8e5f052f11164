package unnamed;

/**
 * Told when the image overlay's settings panel (opened from AssistSettingsPanel) is dismissed. The
 * panel turned the overlay on while it was open; the overlay goes back to its stored on/off state
 * and the monitor layout is given the settings again. The monitor's field for the panel is
 * cleared, so the next request opens it again.
 */
public final class OverlayCallback implements OverlayPresenter {
    public AssistHolder host;
    public FocusMapData focusMapData;
    public AssistSettings settings;

    @Override
    public final void handleDismiss(boolean animate) {
        MonitorFragment fragment = this.host.fragment;
        fragment.assistStatusHolder = null;
        this.focusMapData.enabled = PreferenceStore.getBoolean(PreferenceKey.MONITOR_ASSIST_OVERLAY, false);
        fragment.monitorLayoutController.applyAssistSettings(this.settings);
    }
}
