/*
 * Returns the tallest height a popup can use at an anchor, from PopupWindow.getMaxAvailableHeight.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHeightUtil
{
    public static int maxPopupHeight(PopupWindow pw, View anchor, int yOff, boolean ignoreBottomDecorations)
    {
        return pw.getMaxAvailableHeight(anchor, yOff, ignoreBottomDecorations);
    }
}
