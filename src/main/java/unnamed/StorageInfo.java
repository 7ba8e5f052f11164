package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The ND filter switching the monitor's ND menu offers and shows (preset, step or variable); the
 * monitor sends the camera's own NdFilter of the same position (MonitorController.onStorageInfo).
 */
public enum StorageInfo implements LabelProvider {
    Preset,
    Step,
    Variable;

    @Override
    public String provideLabel(Context context) {
        switch (this) {
            case Step:
                return context.getString(R.string.nd_switching_step);
            case Variable:
                return context.getString(R.string.nd_switching_variable);
            default:
                return context.getString(R.string.nd_switching_preset);
        }
    }
}
