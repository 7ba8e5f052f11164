/*
 * Forwards menu-item expand and collapse events to the stored listener, passing each item through
 * the converter's wrapMenuItem first and returning the listener's answer unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public MenuItem.OnActionExpandListener expandListener;
    public MenuItemConverter converter;

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return expandListener.onMenuItemActionCollapse(converter.wrapMenuItem(item));
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return expandListener.onMenuItemActionExpand(converter.wrapMenuItem(item));
    }
}
