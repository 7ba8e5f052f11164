package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlParts;

/**
 * The view binding of layout_monitor_bigsix, the portrait monitor's big-six panel
 * (MonitorBigSixLayout, which inflates it into itself): the six function buttons FPS, gain,
 * shutter, ND, gamut/gamma and white balance.
 */
public final class LayoutMonitorBigsixBinding {
    public MonitorCameraControlParts fpsButton;
    public MonitorCameraControlParts gainButton;
    public MonitorCameraControlParts shutterButton;
    public MonitorCameraControlParts ndButton;
    public MonitorCameraControlParts gamutGammaButton;
    public MonitorCameraControlParts wbButton;

    /** Inflates the panel's buttons into parent (the layout's root is a merge) and binds them. */
    public static LayoutMonitorBigsixBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.layout_monitor_bigsix, parent);
        return bind(parent);
    }

    public static LayoutMonitorBigsixBinding bind(View view) {
        LayoutMonitorBigsixBinding binding = new LayoutMonitorBigsixBinding();
        // i is the ID being checked, so the failure message names the first one missing.
        int i;
        missing: {
            i = R.id.bigsix_fps_button;
            if ((binding.fpsButton = (MonitorCameraControlParts) ViewLookup.findViewByIdRecursive(view, i)) == null) {
                break missing;
            }
            i = R.id.bigsix_gain_button;
            if ((binding.gainButton = (MonitorCameraControlParts) ViewLookup.findViewByIdRecursive(view, i)) == null) {
                break missing;
            }
            i = R.id.bigsix_shutter_button;
            if ((binding.shutterButton = (MonitorCameraControlParts) ViewLookup.findViewByIdRecursive(view, i)) == null) {
                break missing;
            }
            i = R.id.bigsix_nd_button;
            if ((binding.ndButton = (MonitorCameraControlParts) ViewLookup.findViewByIdRecursive(view, i)) == null) {
                break missing;
            }
            i = R.id.bigsix_gamut_gamma_button;
            if ((binding.gamutGammaButton = (MonitorCameraControlParts) ViewLookup.findViewByIdRecursive(view, i)) == null) {
                break missing;
            }
            i = R.id.bigsix_wb_button;
            if ((binding.wbButton = (MonitorCameraControlParts) ViewLookup.findViewByIdRecursive(view, i)) == null) {
                break missing;
            }
            return binding;
        }
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
