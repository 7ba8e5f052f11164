/*
 * Shows a submenu as a dialog and links the dialog's events to the menu: a tapped row performs
 * that menu item, dismissal tells the ExpandedMenuPresenter the menu closed, and Menu or Back
 * closes both menu and dialog while other keys are tried as menu shortcuts.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogPresenter implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, ItemCallback
{
    public ExpandedMenuPresenter adapter;
    public OptionsSubMenu menu;
    public AlertBuilder dialog;
    
    @Override
    public final boolean offerItem(final OptionsMenu optionsMenu) {
        return false;
    }
    
    @Override
    public final void setItemState(final OptionsMenu optionsMenu, final boolean b) {
        // Dismisses the dialog when b is true for any menu, or for any b when the menu is this
        // presenter's own; only a false b for another menu is ignored.
        if (!b && optionsMenu != this.menu) {
            return;
        }
        final AlertBuilder dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    
    @Override
    public final void onClick(final DialogInterface DialogInterface, final int n) {
        final OptionsMenu menu = this.menu;
        final ExpandedMenuPresenter adapter = this.adapter;
        // The item adapter is created on the first click and then reused, so positions always map
        // through the same ExcludingAdapter.
        if (adapter.adapter == null) {
            adapter.adapter = new ExcludingAdapter(adapter);
        }
        menu.performItemAction(adapter.adapter.getItem(n), null, 0);
    }
    
    @Override
    public final void onDismiss(final DialogInterface DialogInterface) {
        this.adapter.onCloseMenu(this.menu, true);
    }
    
    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        final OptionsMenu menu = this.menu;
        // Key codes 82 and 4 are KEYCODE_MENU and KEYCODE_BACK; a first, non-repeated ACTION_DOWN
        // starts tracking on the decor view and is consumed.
        if (n == 82 || n == 4) {
            Object decorView;
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                final Window window = this.dialog.getWindow();
                if (window != null) {
                    decorView = window.getDecorView();
                    if (decorView != null) {
                        final KeyEvent.DispatcherState keyDispatcherState = ((View)decorView).getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, (Object)this);
                            return true;
                        }
                    }
                }
            }
            else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                // Only an uncanceled ACTION_UP whose down was tracked closes the menu and
                // dismisses the dialog.
                decorView = this.dialog.getWindow();
                if (decorView != null) {
                    final View decorView2 = ((Window)decorView).getDecorView();
                    if (decorView2 != null) {
                        final KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(keyEvent)) {
                            menu.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Other keys, repeats and untracked ups end here, as do Menu or Back when the window,
        // decor view or dispatcher state is null.
        return menu.performShortcut(n, keyEvent, 0);
    }
}
