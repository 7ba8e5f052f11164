/*
 * Interface with bind taking a MenuItemImpl and getItemData returning one.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemBinder {
    MenuItemImpl getItemData();

    void bind(final MenuItemImpl itemData);
}
