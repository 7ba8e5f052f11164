/*
 * Applies changes to the monitor's assist settings on host.fragment. Each setter saves the new
 * value to PreferenceStore and writes it into cameraState.assistSettings. It then pushes the
 * updated settings to the views and, for the aspect-marker setters, to the camera connection.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;

public final class Owner {
    public AssistHolder host;

    /**
     * The field must be written before applyAssistSettings and applySettings run, because both
     * read the shared assistSettings object.
     */
    public void setAspectMarkerTransparency(int assistAspectMarkerTransparency) {
        AssistHolder assistHolder = this.host;
        final MonitorFragment monitorFragment = assistHolder.fragment;
        PreferenceStore.putInt(PreferenceKey.MONITOR_ASSIST_ASPECT_MARKER_TRANSPARENCY, assistAspectMarkerTransparency);
        monitorFragment.cameraState.assistSettings.aspectMarker.transparency = assistAspectMarkerTransparency;
        monitorFragment.monitorLayoutController.applyAssistSettings(monitorFragment.cameraState.assistSettings);
        monitorFragment.cameraConnection.applySettings(monitorFragment.cameraState.assistSettings);
    }

    /** Same order as setAspectMarkerTransparency, for the aspect marker's ratio. */
    public void setAspectMarkerRatio(AspectMarkerRatio ratio) {
        final MonitorFragment monitorFragment = this.host.fragment;
        PreferenceStore.save(PreferenceKey.MONITOR_ASSIST_ASPECT_MARKER_RATIO, ratio);
        monitorFragment.cameraState.assistSettings.aspectMarker.ratio = ratio;
        monitorFragment.monitorLayoutController.applyAssistSettings(monitorFragment.cameraState.assistSettings);
        monitorFragment.cameraConnection.applySettings(monitorFragment.cameraState.assistSettings);
    }

    /**
     * ZEBRA1 updates the zebra1 key and level; any other value, null included, updates zebra2. For
     * example, 70 with ZEBRA2 stores 70 under the ZEBRA2 key and in zebra2Level. Unlike the
     * aspect-marker setters, this one refreshes the recorder's zebra view and the focus-map
     * overlay instead of calling cameraConnection.applySettings.
     */
    public void setZebraThreshold(int zebraThreshold, ZebraType zebraType) {
        AssistHolder assistHolder = this.host;
        MonitorFragment monitorFragment = assistHolder.fragment;
        // This reads the same fragment reference as monitorFragment.
        MonitorFragment monitorFragment2 = assistHolder.fragment;
        if (zebraType == ZebraType.ZEBRA1) {
            PreferenceStore.putInt(PreferenceKey.MONITOR_ASSIST_ZEBRA1_THRESHOLD, zebraThreshold);
            monitorFragment.cameraState.assistSettings.zebra.zebra1Level = zebraThreshold;
        } else {
            PreferenceStore.putInt(PreferenceKey.MONITOR_ASSIST_ZEBRA2_THRESHOLD, zebraThreshold);
            monitorFragment.cameraState.assistSettings.zebra.zebra2Level = zebraThreshold;
        }
        monitorFragment2.monitorLayoutController.applyAssistSettings(monitorFragment2.cameraState.assistSettings);
        monitorFragment2.monitorRecorder.updateZebraView(monitorFragment2.cameraState.assistSettings);
        monitorFragment2.focusMapOverlay.updateItemStates(monitorFragment2.buildAssistItems());
    }
}
