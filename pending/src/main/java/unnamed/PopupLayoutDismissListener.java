/*
 * When the popup is dismissed, popupLayoutListener is removed from the anchor view's
 * ViewTreeObserver, so popupHost and its anchorView must already be set.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupLayoutDismissListener
    implements PopupWindow.OnDismissListener
{
    public GlobalLayoutDispatcher popupLayoutListener;

    public SpinnerPopup popupHost;

    @Override
    public final void onDismiss()
    {
        ViewTreeObserver vto
            = this.popupHost.anchorView.getViewTreeObserver();
        if(vto != null)
        {
            vto.removeGlobalOnLayoutListener(
                this.popupLayoutListener);
            return;
        }
    }
}
