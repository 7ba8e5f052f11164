/*
 * Writes each new checked state of the switch straight to PreferenceStore under
 * PreferenceKey.VIBRATION, without reading the old value.
 */
package unnamed;

import android.widget.CompoundButton;

public final class VibrationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferenceStore.setBoolean(PreferenceKey.VIBRATION, isChecked);
    }
}
