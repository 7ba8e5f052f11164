package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;

/**
 * Applies what an assist panel chose to the monitor screen its host holds (the center marker
 * panel's and the assist status holder's listener).
 */
public final class HostAwareListener implements CenterMarkerListener {
    public AssistHost host;

    /**
     * Same order as the focus map type's: the value is persisted, then written to the in-memory
     * assist state, then that state is pushed to the monitor layout.
     */
    @Override
    public void setCenterMarkerType(CenterMarkerType type) {
        MonitorFragment monitorFragment = this.host.fragment;
        PreferenceStore.save(PreferenceKey.MONITOR_ASSIST_CENTER_MARKER_TYPE, type);
        monitorFragment.cameraState.assistSettings.centerMarker.centerMarkerType = type;
        monitorFragment.monitorLayoutController.applyAssistSettings(monitorFragment.cameraState.assistSettings);
    }
}
