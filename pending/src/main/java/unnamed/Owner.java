package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;

public final class Owner {
    public AssistHolder host;

    /**
     * Persists the value first, then updates the in-memory assist state, and only then pushes that
     * state to the layout and the camera connection. host and host.fragment must be non-null.
     */
    public void setAspectMarkerTransparency(int assistAspectMarkerTransparency) {
        AssistHolder assistHolder = this.host;
        final MonitorFragment monitorFragment = assistHolder.fragment;
        SettingsStore.putInt(SettingKey.MONITOR_ASSIST_ASPECT_MARKER_TRANSPARENCY, assistAspectMarkerTransparency);
        monitorFragment.cameraState.assist.aspectMarker.transparency = assistAspectMarkerTransparency;
        monitorFragment.monitorLayoutController.updateAssistSettings(monitorFragment.cameraState.assist);
        monitorFragment.cameraConnection.applySettings(monitorFragment.cameraState.assist);
    }

    public void setZebraThreshold(int zebraThreshold, ZebraType zebraType) {
        AssistHolder assistHolder = this.host;
        MonitorFragment monitorFragment = assistHolder.fragment;
        MonitorFragment monitorFragment2 = assistHolder.fragment;
        // Any type other than ZEBRA1, including null, updates the zebra 2 threshold.
        if (zebraType == ZebraType.ZEBRA1) {
            SettingsStore.putInt(SettingKey.MONITOR_ASSIST_ZEBRA1_THRESHOLD, zebraThreshold);
            monitorFragment.cameraState.assist.zebra.zebra1Threshold = zebraThreshold;
        } else {
            SettingsStore.putInt(SettingKey.MONITOR_ASSIST_ZEBRA2_THRESHOLD, zebraThreshold);
            monitorFragment.cameraState.assist.zebra.zebra2Threshold = zebraThreshold;
        }
        // monitorFragment2 is the same fragment as monitorFragment. This refresh runs for both
        // zebra types, after the state has been written.
        monitorFragment2.monitorLayoutController.updateAssistSettings(monitorFragment2.cameraState.assist);
        monitorFragment2.monitorRecorder.applySettings(monitorFragment2.cameraState.assist);
        monitorFragment2.focusMapOverlay.applyItems(monitorFragment2.buildAssistItems());
    }
}
