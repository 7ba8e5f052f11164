/*
 * Connects a ForwardingListener to one of three anchor views, chosen by kind: 0 for an
 * ActionMenuItemView, 1 for an OverflowButtonView and 2 for an ActivityChooserView. getPopup finds
 * the popup that gestures are forwarded to, onForwardingStarted opens or checks it, and
 * onForwardingStopped closes it or defers to the base class. Every cast of actionView assumes kind
 * matches the view's type; a mismatch throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActivityChooserView;

public final class MenuItemPopupAction extends ForwardingListener {

    public final int kind;

    public final View actionView;

    /**
     * view is the anchor that is cast by kind, while view2 goes to the base class.
     */
    public MenuItemPopupAction(View view, View view2, int i) {
        super(view2);
        kind = i;
        actionView = view;
    }

    /**
     * Uses the item view both as the base-class view and as the kind-0 anchor.
     */
    public MenuItemPopupAction(ActionMenuItemView view) {
        super(view);
        kind = 0;
        actionView = view;
    }

    @Override
    public final MenuPopupBase getPopup() {
        if (kind == 0) {
            PopupHelper popup;
            StateHolder2 stateHolder = ((ActionMenuItemView) this.actionView).v;
            // Returns null when the item has no state holder or its delegate has no action-button
            // popup.
            return (stateHolder == null || (popup = ((PopupCallbackImpl) stateHolder).delegate.actionButtonPopup) == null) ? null : popup.getPopup();
        } else if (kind == 1) {
            PopupHelper popup2 = ((OverflowButtonView) actionView).listener.overflowPopup;
            return popup2 != null ? popup2.getPopup() : null;
        } else return ((ActivityChooserView) this.actionView).getListPopupWindow();
    }

    @Override
    public final boolean onForwardingStarted() {
        if (kind == 0) {
            ActionMenuItemView actionMenuItemView = (ActionMenuItemView) actionView;
            MenuItemInvoker itemInvoker = actionMenuItemView.t;
            // Returns true only when invoking the item succeeds and its popup is then visible.
            // Otherwise it returns false.
            if (itemInvoker != null && itemInvoker.invokeItem(actionMenuItemView.q)) {
                MenuPopupBase popup = getPopup();
                if ((popup != null && popup.isVisible())) {
                    return true;
                }
            }
            return false;
        } else if (kind == 1) {
            ((OverflowButtonView) actionView).listener.showOverflowMenu();
            return true;
        } else {
            ActivityChooserView activityChooserView = (ActivityChooserView) actionView;
            // When b() returns false while u is true, it logs and refuses to start forwarding.
            if (!activityChooserView.b() && activityChooserView.u) {
                activityChooserView.k.getClass();
                DebugLog.i("No data model. Did you call #setDataModel?");
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean onForwardingStopped() {
        if (kind == 0) {
            return super.onForwardingStopped();
        } else if (kind == 1) {
            ViewController viewController = ((OverflowButtonView) actionView).listener;
            // While an open is still posted, it returns false and leaves the menu as it is.
            if (viewController.postedOpenRunnable != null) {
                return false;
            }
            viewController.hideOverflowMenu();
            return true;
        } else if (kind == 2) {
            ((ActivityChooserView) actionView).a();
            return true;
        }
        // Any kind other than 0, 1 or 2 falls back to the base class here.
        return super.onForwardingStopped();
    }
}
