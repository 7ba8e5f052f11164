/*
 * Listens for checked-state changes on a CompoundButton and passes only the new boolean to the
 * presenter's applyChecked, dropping the button reference.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final SettingsPresenter presenter;

    public CheckedChangeForwarder(SettingsPresenter presenter, int i) {
        this.presenter = presenter;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.presenter.applyChecked(isChecked);
    }
}
