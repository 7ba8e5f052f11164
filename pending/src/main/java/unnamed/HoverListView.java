/*
 * Drives a menu list from hover and key input. onHoverEvent maps the pointer to a menu item,
 * skipping header rows, and reports the old and new items to hoverListener when the hovered item
 * changes; hoveredItem carries the last item between events. onKeyDown clicks the selected item on
 * expandKeyCode when it has a submenu, and on collapseKeyCode clears the selection and calls
 * c(false) on the adapter's menu. Both methods unwrap a HeaderViewListAdapter to reach the
 * MenuItemAdapter, so the list's adapter must be one of these two types.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverListView extends ContentView {
    public int collapseKeyCode;
    public int expandKeyCode;
    public MenuActionListener hoverListener;
    /**
     * Item that was under the pointer at the previous hover event, or null; it is compared by
     * identity to detect a change.
     */
    public dh2 hoveredItem;

    public HoverListView(Context context, boolean flag) {
        super(context, flag);
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        dh2 item;
        MenuItemAdapter menuItemAdapter;
        // With no listener set, hover tracking is skipped and hoveredItem keeps its old value.
        if (this.hoverListener != null) {
            int headersCount;
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                menuItemAdapter = (MenuItemAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                headersCount = 0;
                menuItemAdapter = (MenuItemAdapter) adapter;
            }
            // Action 10 is MotionEvent.ACTION_HOVER_EXIT, so leaving the view counts as hovering
            // over no item.
            if (motionEvent.getAction() == 10) {
                item = null;
            } else {
                int pointToPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
                if (pointToPosition == -1) {
                    item = null;
                } else {
                    // List positions include header rows, so subtracting headersCount gives the
                    // adapter index: with one header, list position 3 is item 2. Header rows
                    // (negative) and rows past getCount give null.
                    pointToPosition -= headersCount;
                    if (pointToPosition < 0 || pointToPosition >= menuItemAdapter.getCount()) {
                        item = null;
                    } else {
                        item = menuItemAdapter.getItem(pointToPosition);
                    }
                }
            }
            dh2 previousItem = this.hoveredItem;
            // On a change, the old item goes to onMenuItemClicked before the new one goes to
            // onItemUpdated; going from A to null reports only A, and from null to B reports only
            // B.
            if (previousItem != item) {
                zg2 menu = menuItemAdapter.menu;
                if (!(previousItem == null)) {
                    this.hoverListener.onMenuItemClicked(menu, previousItem);
                }
                this.hoveredItem = item;
                if (item != null) {
                    this.hoverListener.onItemUpdated(menu, item);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The expand key is consumed even when the item is disabled or has no submenu; in that
        // case nothing is clicked.
        if (listMenuItemView != null && keyCode == this.expandKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (listMenuItemView != null && keyCode == this.collapseKeyCode) {
            // The collapse key is handled only while an item is selected; otherwise it falls
            // through to the superclass.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            MenuItemAdapter menuItemAdapter = adapter instanceof HeaderViewListAdapter ? (MenuItemAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuItemAdapter) adapter;
            menuItemAdapter.menu.c(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    public void setHoverListener(MenuActionListener menuActionListener) {
        this.hoverListener = menuActionListener;
    }
}
