package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarSettingSeparateView;

/**
 * One listener type serves four buttons. action picks the branch: 0 change, 1 toggle, 2 hide,
 * anything else show.
 */
public final class SettingSeparateClickListener implements View.OnClickListener {
    public MonitorPickerBarSettingSeparateView settingView;
    public final int action;

    public SettingSeparateClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MonitorPickerBarSettingSeparateView monitorPickerBarSettingSeparateView = this.settingView;
        switch (i) {
            case 0: {
                View changeButton = monitorPickerBarSettingSeparateView.changeButton;
                // The selection is flipped first, and the new state is read back from the view for
                // the callback.
                changeButton.setSelected(!changeButton.isSelected());
                monitorPickerBarSettingSeparateView.listener.onBarLeftChanged(monitorPickerBarSettingSeparateView.changeButton.isSelected());
                return;
            }
            case 1: {
                View toggleButton = monitorPickerBarSettingSeparateView.toggleButton;
                toggleButton.setSelected(!toggleButton.isSelected());
                monitorPickerBarSettingSeparateView.listener.onBarLeftToggled(monitorPickerBarSettingSeparateView.toggleButton.isSelected());
                return;
            }
            case 2: {
                int index = MonitorPickerBarSettingSeparateView.defaultIndex;
                monitorPickerBarSettingSeparateView.listener.onBarLeftHidden();
                return;
            }
            // Any action value outside 0 to 2 lands here.
            default: {
                int index = MonitorPickerBarSettingSeparateView.defaultIndex;
                monitorPickerBarSettingSeparateView.listener.onBarLeftShown();
                return;
            }
        }
    }
}
