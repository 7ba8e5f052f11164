/*
 * List adapter over an appcompat MenuBuilder that can hide one item, the menu's expanded item.
 * syncExcludedIndex finds that item's position and stores it in excludedIndex; getItem and
 * getCount then skip that position, and getView binds each remaining item into an inflated or
 * recycled row. notifyDataSetChanged re-syncs the index first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    /**
     * Starts at -1, meaning nothing is skipped; the constructor then sets it from the menu.
     */
    public int excludedIndex = -1;
    public boolean forceShowIcon;
    public final MenuBuilder menu;
    public final LayoutInflater inflater;
    public final boolean useFullList;
    public final int itemLayoutRes;

    public MenuItemAdapter(MenuBuilder menuModel, LayoutInflater layoutInflater,
                           boolean fullList, int layoutRes) {
        super();
        useFullList = fullList;
        inflater = layoutInflater;
        menu = menuModel;
        itemLayoutRes = layoutRes;
        // Runs last, after menu is assigned, since it reads the menu.
        syncExcludedIndex();
    }

    /**
     * Looks up the expanded item by identity (==) in the non-action items and stores its index. The index is
     * -1 when there is no expanded item or it is not in the list.
     */
    public final void syncExcludedIndex() {
        MenuBuilder menu = this.menu;
        MenuItemImpl selected = menu.getExpandedItem();
        if (selected != null) {
            ArrayList<MenuItemImpl> items = menu.getNonActionItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (items.get(i) == selected) {
                    excludedIndex = i;
                    return;
                }
            }
        }
        excludedIndex = -1;
    }

    @Override
    public final MenuItemImpl getItem(int position) {
        ArrayList<MenuItemImpl> items;
        if (useFullList) {
            items = menu.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }
        int i = excludedIndex;
        // Positions at or after the hidden index shift up by one; e.g. with excludedIndex 2,
        // positions 0 and 1 map to items 0 and 1, and position 2 to item 3.
        if (i >= 0 && position >= i) position++;
        return items.get(position);
    }

    @Override
    public final int getCount() {
        ArrayList<MenuItemImpl> items;
        if (useFullList) {
            items = menu.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }
        return excludedIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override
    public final long getItemId(int position) { return position; }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(itemLayoutRes, parent, false);
        }
        int groupId = getItem(position).getGroupId();
        // Row 0 compares its group with itself, so it never gets a divider; later rows get one
        // only when the group changes and the menu enables dividers.
        int prevGroupId = position - 1 >= 0 ? getItem(position - 1).getGroupId() : groupId;
        ((ListMenuItemView) view).setGroupDividerEnabled(
                menu.isGroupDividerEnabled() && groupId != prevGroupId);
        // Views from itemLayoutRes must be a ListMenuItemView, which is a menu item view.
        MenuView.ItemView binder = (MenuView.ItemView) view;
        // Only switches the icon on; when forceShowIcon is false the view keeps whatever setting
        // it already had.
        if (forceShowIcon) {
            ((ListMenuItemView) view).setForceShowIcon(true);
        }
        binder.initialize(getItem(position), 0);
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Re-syncs before notifying so observers that call getCount see the updated skip.
        syncExcludedIndex();
        super.notifyDataSetChanged();
    }
}
