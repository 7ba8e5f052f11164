/*
 * Menu popup of one of two kinds, set by which constructor runs: kind 0 takes a MenuItemHolder,
 * and kind 1 takes a MenuModel with a fixed drop-down gravity. Both share the owner's
 * popupCallback. On dismissal each kind clears its own slot in the owner, submenuPopup or
 * overflowPopup, before the base dismissal, and kind 1 also closes the owner's menu.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class DropdownMenuPopup extends MenuPopupBase {

    public final int popupType;
    public final ViewController owner;

    public DropdownMenuPopup(ViewController owner, Context context, MenuItemHolder dropdownMenuView, View dialog) {
        super(context, dropdownMenuView, dialog, false, 2130968610, 0);
        this.owner = owner;
        this.popupType = 0;
        // With flag bit 32 clear, the anchor becomes the owner's overflow button, or its menu view
        // when there is none; with the bit set, anchorView is not changed here.
        if ((dropdownMenuView.item.flags & 32) != 32) {
            View overflowButton = owner.overflowButton;
            this.anchorView = overflowButton == null ? (View) owner.menuView : overflowButton;
        }
        // The callback is also handed to popup when popup already exists at this point.
        PopupCallback callback = (PopupCallback) (this.presenterCallback = owner.popupCallback);
        MenuPopupView menuPresenter = this.popup;
        if (menuPresenter != null) {
            menuPresenter.setCallback(callback);
        }
    }

    public DropdownMenuPopup(ViewController owner, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, 2130968610, 0);
        this.owner = owner;
        this.popupType = 1;
        this.dropDownGravity = 8388613;
        PopupCallback callback = (PopupCallback) (this.presenterCallback = owner.popupCallback);
        MenuPopupView menuPresenter = this.popup;
        if (menuPresenter != null) {
            menuPresenter.setCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        switch (this.popupType) {
            case 0:
                this.owner.submenuPopup = null;
                super.dismiss();
                return;
            default:
                MenuModel menuModel = this.owner.menu;
                if (menuModel != null) {
                    menuModel.close(true);
                }
                this.owner.overflowPopup = null;
                super.dismiss();
                return;
        }
    }
}
