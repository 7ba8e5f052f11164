/*
 * Static helper that sets a PopupWindow's touch-modal flag.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowHelper2 {

    public static void setTouchModal(final PopupWindow popupWindow, final boolean b) {
        popupWindow.setTouchModal(b);
    }
}
