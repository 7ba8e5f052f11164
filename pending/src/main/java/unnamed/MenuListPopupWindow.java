/*
 * Drop-down list popup whose list view opens and closes submenus with the arrow keys that suit the
 * layout direction. It forwards menu clicks and item updates to its listener when one is set.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.appcompat.widget.ListPopupWindow;

import java.lang.invoke.VarHandle;

public final class MenuListPopupWindow extends ListPopupWindow implements MenuActionListener {
    public ActionDispatcher2 listener;

    public MenuListPopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public final ContentView createDropDownListView(Context context, boolean hijackFocus) {
        HoverListView hoverListView = new HoverListView(context, hijackFocus);
        // Right-to-left layouts swap the left (21) and right (22) arrow keys.
        if (1 == LayoutDirectionHelper.getLayoutDirection(context.getResources().getConfiguration())) {
            hoverListView.expandKeyCode = 21;
            hoverListView.collapseKeyCode = 22;
        } else {
            hoverListView.expandKeyCode = 22;
            hoverListView.collapseKeyCode = 21;
        }
        // The fence orders the key-code stores before the stores that register this window as
        // hover listener and hand the view out.
        VarHandle.storeStoreFence();
        hoverListView.setHoverListener(this);
        return hoverListView;
    }

    @Override
    public final void onMenuItemClicked(PopupMenuModel menuModel, MenuItem menuItem) {
        // The field is read once into a local, so the null check and the call use the same
        // listener. With no listener the event is dropped.
        ActionDispatcher2 actionDispatcher2 = this.listener;
        if (actionDispatcher2 != null) {
            actionDispatcher2.onMenuItemClicked(menuModel, menuItem);
        }
    }

    @Override
    public final void onItemUpdated(PopupMenuModel menuModel, PopupMenuItem menuItem) {
        ActionDispatcher2 actionDispatcher2 = this.listener;
        if (actionDispatcher2 != null) {
            actionDispatcher2.onItemUpdated(menuModel, menuItem);
        }
    }
}
