/*
 * Reports a tap on a monitor mode button to the button's listener, asking it to switch to this
 * listener's mode.
 */
package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton;

public final class MonitorModeClickListener implements View.OnClickListener {
    public int mode;
    public int currentMode;
    public MonitorModeChangeButton button;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        int currentMode = this.currentMode;
        MonitorModeChangeButton button = this.button;
        // Tapping the mode already active does nothing, and a missing listener is ignored; a
        // change is reported with true as the second argument.
        if (mode != currentMode) {
            TouchStateListener touchStateListener = button.callback;
            if (touchStateListener != null) {
                touchStateListener.onStateChanged(mode, true);
                return;
            }
            return;
        }
    }
}
