/*
 * Runnable that performs one of two actions on its Toolbar, chosen by actionId. A value of 0
 * collapses the action view of the expanded item reached through the toolbar's V field, and any
 * other value calls toolbar.m(). The toolbar field must be set before run is called.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public Toolbar toolbar;
    public final int actionId;

    public ToolbarAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        Toolbar toolbar = this.toolbar;
        switch(i) {
            case 0: {
                ToolbarMenuPresenter overflowMenu = toolbar.V;
                // A null V or a missing expanded item leaves nothing to collapse, so the method
                // returns without doing anything.
                MenuItemImpl item = overflowMenu == null ? null : overflowMenu.expandedItem;
                if(item != null) {
                    item.collapseActionView();
                }
                return;
            }
            default: {
                toolbar.m();
            }
        }
    }
}
