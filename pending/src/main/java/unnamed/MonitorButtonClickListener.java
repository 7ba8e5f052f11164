/*
 * Runs one MonitorLayout presenter action per click, chosen by the action code fixed at
 * construction; monitorLayout must be set before any click. Codes 2 and 5 toggle the ND settings
 * and report them, code 3 reports the focus state if present, and codes 6, 7 and any other
 * unlisted value drop the list adapter and signal that saving is done.
 */
package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

public final class MonitorButtonClickListener implements View.OnClickListener
{
    public final int action;
    public MonitorLayout monitorLayout;

    public MonitorButtonClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action)
        {
            case 0:
                monitorLayout.clearDismissListener();
                monitorLayout.presenter.onReleaseHalf();
                return;
            case 1:
                monitorLayout.presenter.onSelectionChanged(ControlButton.GAIN, false);
                return;
            case 2:
                // fall through
            case 5:
                monitorLayout.presenter.onSettingsUpdate(FocusType.ND);
                // Example: enabled false and mode Auto becomes enabled true with autoReset false;
                // clicking again gives enabled false and autoReset true.
                ShotSettings ndSettings = monitorLayout.ndSettings;
                boolean wasEnabled = ndSettings.enabled;
                ndSettings.enabled = !wasEnabled;
                // Turning ND on clears autoReset; turning it off sets autoReset only when mode
                // equals ModeOption.Auto, otherwise autoReset keeps its value.
                if (!wasEnabled) {
                    ndSettings.autoReset = false;
                } else if (ndSettings.mode.equals(ModeOption.Auto)) {
                    monitorLayout.ndSettings.autoReset = true;
                }
                // The settings are reported after the toggle, so both calls see the new enabled
                // value.
                monitorLayout.presenter.onRemoteChanged(FocusType.ND, monitorLayout.ndSettings);
                monitorLayout.presenter.setSelected(monitorLayout.ndSettings.enabled);
                return;
            case 3:
                // With no focus state, the click does nothing.
                if (monitorLayout.focusState != null) {
                    monitorLayout.presenter.onRemoteState(monitorLayout.focusState);
                }
                return;
            case 4:
                monitorLayout.clearState();
                monitorLayout.presenter.onDismiss();
                return;
            case 6:
                // Codes 6, 7 and default share this clear-then-notify step.
                monitorLayout.listAdapter = null;
                monitorLayout.presenter.onSaveDone();
                return;
            case 7:
                monitorLayout.listAdapter = null;
                monitorLayout.presenter.onSaveDone();
                return;
            default:
                monitorLayout.listAdapter = null;
                monitorLayout.presenter.onSaveDone();
                return;
        }
    }
}
