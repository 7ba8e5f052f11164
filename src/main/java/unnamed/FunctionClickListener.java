package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFunctionListLayout;

/**
 * A tap on one of the function list's buttons (MonitorFunctionListLayout): the button's
 * ControlButton goes to the list's callback, the camera control layout, which moves the selection.
 * kind records the button's sort (0 a value button, 1 a text button); both report the same way.
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final int kind;
    public MonitorFunctionListLayout layout;
    public ControlButton controlButton;

    public FunctionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FunctionClickCallback callback = layout.getCallback();
        // With no callback set yet, the tap is not reported.
        if (callback != null) {
            callback.onResult(controlButton);
        }
    }
}
