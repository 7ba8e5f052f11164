package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The steady shot mode the monitor's image stabilization switch offers (MonitorSwitchListener's
 * other kinds) and shows; the monitor sends its status, the camera's StabilizationMode of the
 * same name, which CameraControlTask's IS_STEADY_SHOT_MODE reads by name.
 */
public enum StabilizationModeItem implements LabelProvider {
    Off,
    Standard,
    Active,
    Hybrid;

    public final StabilizationMode getStatus() {
        return StabilizationMode.valueOf(name());
    }

    @Override
    public String provideLabel(Context context) {
        switch (this) {
            case Standard:
                return context.getString(R.string.stabilization_standard);
            case Active:
                return context.getString(R.string.stabilization_active);
            case Hybrid:
                return context.getString(R.string.stabilization_hybrid);
            default:
                return context.getString(R.string.stabilization_off);
        }
    }
}
