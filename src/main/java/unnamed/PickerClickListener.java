package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarSettingUnionView;

/**
 * One listener type serves the union picker bar's four buttons; kind picks the button: 0 max,
 * 1 min (each flips its selection and reports the new state), 2 speed, 3 magnification.
 */
public final class PickerClickListener implements View.OnClickListener {
    public MonitorPickerBarSettingUnionView owner;
    public final int kind;

    public PickerClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MonitorPickerBarSettingUnionView bar = this.owner;
        switch (kind) {
            case 0:
                bar.maxButtonLayout.setSelected(!bar.maxButtonLayout.isSelected());
                bar.cache.onBarLeftChanged(bar.maxButtonLayout.isSelected());
                return;
            case 1:
                bar.minButtonLayout.setSelected(!bar.minButtonLayout.isSelected());
                bar.cache.onBarLeftToggled(bar.minButtonLayout.isSelected());
                return;
            case 2:
                bar.cache.onBarLeftHidden();
                return;
            default:
                bar.cache.onBarLeftShown();
                return;
        }
    }
}
