/*
 * Click handler for the separate setting view, with the action fixed at construction. Actions 0
 * and 1 flip the selected state of firstLayout or secondLayout and pass the new state to the
 * view's cache. Action 2 reports the bar hidden, and any other action reports it shown. The view
 * field has to be set before the first click.
 */
package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarSettingSeparateView;

public final class SettingSeparateClickListener implements View.OnClickListener {
    public MonitorPickerBarSettingSeparateView view;
    public final int action;

    public SettingSeparateClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MonitorPickerBarSettingSeparateView monitorPickerBarSettingSeparateView = this.view;
        switch (i) {
            case 0: {
                View changeButton = monitorPickerBarSettingSeparateView.firstLayout;
                // The state is read back after the toggle, so the cache gets the new value. For
                // example, an unselected layout becomes selected and true is passed.
                changeButton.setSelected(!changeButton.isSelected());
                monitorPickerBarSettingSeparateView.cache.onBarLeftChanged(monitorPickerBarSettingSeparateView.firstLayout.isSelected());
                return;
            }
            case 1: {
                View toggleButton = monitorPickerBarSettingSeparateView.secondLayout;
                toggleButton.setSelected(!toggleButton.isSelected());
                monitorPickerBarSettingSeparateView.cache.onBarLeftToggled(monitorPickerBarSettingSeparateView.secondLayout.isSelected());
                return;
            }
            case 2: {
                int index = MonitorPickerBarSettingSeparateView.defaultIndex;
                monitorPickerBarSettingSeparateView.cache.onBarLeftHidden();
                return;
            }
            default: {
                int index = MonitorPickerBarSettingSeparateView.defaultIndex;
                monitorPickerBarSettingSeparateView.cache.onBarLeftShown();
                return;
            }
        }
    }
}
