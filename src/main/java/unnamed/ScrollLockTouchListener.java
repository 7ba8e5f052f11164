/*
 * Touch listener that turns the layout's mode scroll view on only when the action is 1, which is
 * ACTION_UP.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorIrisFocusControlLandscapeLayout;

public final class ScrollLockTouchListener implements View.OnTouchListener {
    public final int mode;
    public MonitorIrisFocusControlLandscapeLayout layout;

    public ScrollLockTouchListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            default:
                // Both branches behave the same. layout must be set before the first touch.
                // Returning false lets the view still handle the event.
                this.layout.modeScrollView.setScrollingEnabled(motionEvent.getAction() == 1);
                return false;

            case 0:
                this.layout.modeScrollView.setScrollingEnabled(motionEvent.getAction() == 1);
                return false;
        }
    }
}
