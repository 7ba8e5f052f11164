package unnamed;

import android.view.MotionEvent;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssignableLayout;

/**
 * The touch listener of an assignable panel's button icon (kind 1 landscape, 2 portrait). A long
 * tap on the icon sends the button pressed and latches the layout's panelChanged
 * (MonitorLongClickListener); when the finger lifts or the touch is cancelled, the button is sent
 * released and the latch is cleared, so the next long tap is sent again. The touch is not
 * consumed, so the icon's click and long click still run.
 */
public final class AssignableTouchListener implements View.OnTouchListener {
    public final int kind;
    public MonitorAssignableLayout layout;

    public AssignableTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && layout.panelChanged) {
            layout.panelChanged = false;
            layout.panelListener.onLongTap(((AssignableLayoutTag) view.getTag()).assignKind, false);
        }
        return false;
    }
}
