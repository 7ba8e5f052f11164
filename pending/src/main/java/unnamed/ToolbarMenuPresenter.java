/*
 * Lets a Toolbar replace its content with one menu item's action view. expandItemActionView
 * attaches the collapse button and the action view, moves every other child except the menu view
 * into mHiddenViews, and records the item in expandedItem. onSubMenuSelected undoes this and
 * clears expandedItem. initForMenu and updateMenuView keep the two in step, collapsing when the
 * menu is swapped or the item leaves it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenter {
    public final Toolbar toolbar;
    public MenuBuilder menu;
    public MenuItemImpl expandedItem;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
        // Switching menus first collapses the item expanded under the old menu, so the toolbar is
        // not left showing its action view.
        MenuBuilder oldMenu = this.menu;
        if (oldMenu != null) {
            MenuItemImpl oldItem = this.expandedItem;
            if (oldItem != null) {
                oldMenu.collapseItemActionView(oldItem);
            }
        }
        this.menu = menuBuilder;
    }

    @Override
    public final void updateMenuView() {
        if (this.expandedItem != null) {
            MenuBuilder menu = this.menu;
            if (menu != null) {
                int size = menu.mItems.size();
                // A linear scan by identity. Finding the item keeps it expanded, while a null menu
                // or no match falls through to the collapse.
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            // The expanded item is no longer in the menu
            onSubMenuSelected(this.expandedItem);
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl menuItem) {
        Toolbar toolbar = this.toolbar;
        toolbar.ensureCollapseButtonView();
        ViewParent parent = toolbar.mCollapseButtonView.getParent();
        // The collapse button may sit in another parent, and a view can have only one parent, so
        // it is detached there before being added here.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.mCollapseButtonView);
            }
            toolbar.addView(toolbar.mCollapseButtonView);
        }
        View actionView = menuItem.getActionView();
        toolbar.mExpandedActionView = actionView;
        this.expandedItem = menuItem;
        ViewParent actionViewParent = actionView.getParent();
        if (actionViewParent != toolbar) {
            if (actionViewParent instanceof ViewGroup) {
                ((ViewGroup) actionViewParent).removeView(toolbar.mExpandedActionView);
            }
            ToolbarLayoutParams generateDefaultLayoutParams = Toolbar.generateDefaultLayoutParams();
            // Layout params mark the view with viewType 2 so the hiding loop below keeps it;
            // gravity joins a fixed constant with mButtonGravity masked by 112.
            generateDefaultLayoutParams.gravity = 8388611 | (toolbar.mButtonGravity & 112);
            generateDefaultLayoutParams.viewType = 2;
            toolbar.mExpandedActionView.setLayoutParams(generateDefaultLayoutParams);
            toolbar.addView(toolbar.mExpandedActionView);
        }
        // Hide every other child except the menu view while the action view is expanded
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar.mMenuView) {
                toolbar.removeViewAt(childCount);
                toolbar.mHiddenViews.add(childAt);
            }
        }
        toolbar.requestLayout();
        menuItem.mIsActionViewExpanded = true;
        menuItem.mMenu.onItemsChanged(false);
        View view = toolbar.mExpandedActionView;
        if (view instanceof CollapsibleActionView) {
            ((CollapsibleActionView) view).onActionViewExpanded();
        }
        toolbar.updateBackInvokedCallbackState();
        return true;
    }

    /**
     * Always reports false; in this class collapsing is done by onSubMenuSelected.
     */
    @Override
    public final boolean collapseItemActionView(MenuItemHolder menuItem) {
        return false;
    }

    @Override
    public final boolean onSubMenuSelected(MenuItemImpl menuItem) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.mExpandedActionView;
        if (view instanceof CollapsibleActionView) {
            ((CollapsibleActionView) view).onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.mExpandedActionView);
        toolbar.removeView(toolbar.mCollapseButtonView);
        toolbar.mExpandedActionView = null;
        ArrayList arrayList = toolbar.mHiddenViews;
        // Iterating the list backwards undoes the reversed order. With children X then Y hidden,
        // the list is [Y, X], and re-adding from the end puts X back before Y.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        menuItem.mIsActionViewExpanded = false;
        menuItem.mMenu.onItemsChanged(false);
        toolbar.updateBackInvokedCallbackState();
        return true;
    }
}
