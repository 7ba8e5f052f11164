package unnamed;

/**
 * Hands an assist settings popup (the focus-map panel's host2, the auto-snapshot popup's extraRef)
 * the monitor it changes: AssistSettingsPanel sets host when it opens the popup, and the popup's
 * listeners reach the monitor fragment's camera state through it.
 */
public final class ViewState {
    public AssistHolder host;

    /**
     * The focus-map panel's background opacity slider (CallbackForwarder kind 17): one opacity for
     * the three graphs and the focus map, stored and applied as MonitorOpacityPart.applyOpacity
     * does; the open focus-map panel shows it again.
     */
    public final void setValue(int opacity) {
        MonitorFragment fragment = this.host.fragment;
        PreferenceStore.putInt(PreferenceKey.MONITOR_ASSIST_GRAPH_BACKGROUND_OPACITY, opacity);
        AssistSettings settings = fragment.cameraState.assistSettings;
        settings.waveform.backgroundOpacity = opacity;
        settings.vectorScope.backgroundOpacity = opacity;
        settings.histogram.backgroundOpacity = opacity;
        settings.focusMap.extent = opacity;
        fragment.monitorLayoutController.applyAssistSettings(settings);
        fragment.frameSettings.setFocusMap(settings);
    }
}
