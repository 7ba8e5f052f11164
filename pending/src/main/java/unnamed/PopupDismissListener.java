/*
 * Forwards a popup window's dismissal to the presenter field by calling its onDismissed method.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public PopupPresenter presenter;

    @Override
    public final void onDismiss() {
        presenter.onDismissed();
    }
}
