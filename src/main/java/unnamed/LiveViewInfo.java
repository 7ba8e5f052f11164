package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The image stabilization level the monitor's mode switch offers (MonitorSwitchListener's kind
 * 1) and shows; the monitor sends it by name, and CameraControlTask's IS_LEVEL_MODE reads the
 * name as the camera's LevelMode of the same name.
 */
public enum LiveViewInfo implements LabelProvider {
    Off,
    Low,
    High;

    @Override
    public String provideLabel(Context context) {
        switch (this) {
            case Low:
                return context.getString(R.string.stabilization_level_low);
            case High:
                return context.getString(R.string.stabilization_level_high);
            default:
                return context.getString(R.string.stabilization_off);
        }
    }
}
