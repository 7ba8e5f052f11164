package unnamed;

import android.view.View;

/**
 * Click listener of a device screen's context menu. Kind 0 is shared by the menu's items: the
 * menu closes and hands the item's tag to its listener. Kind 1 sits on the area around the menu:
 * a tap there closes it.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final int kind;
    public ContextMenuState owner;

    public MenuItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            owner.onItemClick(view);
        } else {
            owner.close();
        }
    }
}
