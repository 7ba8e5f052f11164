/*
 * Runnable acting on the ListPopupWindow held in popup, which must be set before run(). Mode 0
 * hides the list selection of popup.m and requests a layout. Any other mode acts only when m is
 * attached, holds more items than child views, and has no more children than w; it then sets input
 * method mode 2 and calls d().
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupTask implements Runnable {
    public ListPopupWindow popup;
    public final int mode;

    public PopupTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                ListPopupWindow listPopupWindow = this.popup;
                View view = listPopupWindow.m;
                if (view == null || !view.isAttachedToWindow() || !(listPopupWindow.m.getCount() > listPopupWindow.m.getChildCount()) || listPopupWindow.m.getChildCount() > listPopupWindow.w) return;
                listPopupWindow.I.setInputMethodMode(2);
                listPopupWindow.d();
                return;
            }
            case 0:
        }
        ContentView contentView = this.popup.m;
        if (contentView == null) {
            return;
        }
        contentView.setListSelectionHidden(true);
        contentView.requestLayout();
    }
}
