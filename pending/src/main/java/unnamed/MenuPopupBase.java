/*
 * Base for menu popups: subclasses take the anchor, width, offsets, icons, modality, menu and
 * dismiss listener through the abstract setters, while this class measures item widths and turns a
 * list click into a menu action. The c, f and i callbacks are final no-ops, returning false where
 * a result is needed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements Dismissable, sh2, AdapterView.OnItemClickListener {
    public Rect epicenter;

    /**
     * Measures every item with unspecified specs and returns the widest, stopping early at
     * maxWidth: widths 120 then 300 with maxWidth 280 return 280 at the second item; an empty
     * adapter returns 0.
     */
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int maxWidth) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int widest = 0;
        View view = null;
        FrameLayout parent = null;
        int itemType = 0;
        for (int index = 0; index < count; index++) {
            int itemViewType = listAdapter.getItemViewType(index);
            // A view is only handed back to getView for reuse when the item has the same view type
            // as the previous one; a change of type forces a fresh view.
            if (itemViewType != itemType) {
                view = null;
                itemType = itemViewType;
            }
            // One throwaway FrameLayout serves as the parent for every getView call.
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            view = listAdapter.getView(index, view, parent);
            view.measure(widthSpec, heightSpec);
            int measuredWidth = view.getMeasuredWidth();
            if (measuredWidth >= maxWidth) {
                return maxWidth;
            }
            if (measuredWidth > widest) {
                widest = measuredWidth;
            }
        }
        return widest;
    }

    public abstract void setAnchorView(View view);

    public abstract void setContentWidth(int width);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setModal(boolean modal);

    public abstract void setMenu(ClipCollection clipCollection);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setVerticalOffset(int offset);

    @Override
    public final void i(Context context, ClipCollection clipCollection) {
    }

    @Override
    public final boolean c(ClipItem clipItem) {
        return false;
    }

    @Override
    public final boolean f(ClipItem clipItem) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MenuItemAdapter menuItemAdapter;
        int flags;
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        if (listAdapter instanceof HeaderViewListAdapter) {
            menuItemAdapter = (MenuItemAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            menuItemAdapter = (MenuItemAdapter) listAdapter;
        }
        ClipCollection clipCollection = menuItemAdapter.menu;
        // The item comes from the outer adapter, whose positions include any header rows, while
        // the menu comes from the wrapped adapter.
        MenuItem item = (MenuItem) listAdapter.getItem(position);
        // CompactMenuPopup instances pass flag 4 to performItemAction; every other popup passes 0.
        if (this instanceof CompactMenuPopup) {
            flags = 4;
        } else {
            flags = 0;
        }
        clipCollection.performItemAction(item, this, flags);
    }
}
