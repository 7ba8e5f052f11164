/*
 * Static pass-throughs to PopupWindow's overlap-anchor and window-layout-type getters and setters,
 * which exist only from API level 23, so callers need to check the SDK version first.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static boolean isOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }

    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean bl) {
        popupWindow.setOverlapAnchor(bl);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int n) {
        popupWindow.setWindowLayoutType(n);
    }
}
