/*
 * Shows a MenuModel's items in a list through an ExcludingAdapter and turns list clicks into menu
 * actions. initForMenu stores the menu that onItemClick later uses, so it has to run before clicks
 * arrive, and the adapter must exist by then as well. collapseItemActionView opens a submenu that
 * has visible items as an attached alert dialog: it builds a MenuDialogPresenter and a nested
 * presenter of this same class registered with the submenu, then wires both into the dialog's
 * parameters. The callback field receives close events and each newly opened submenu.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ExpandedMenuPresenter implements MenuViewPresenter, AdapterView.OnItemClickListener {

    public MenuModel menu;
    public ExpandedMenuView menuView;
    /**
     * Receives onCloseMenu events and the submenu passed to offerItem; every use checks it for
     * null first.
     */
    public ItemCallback callback;
    public ExcludingAdapter adapter;
    public Context context;
    public LayoutInflater inflater;

    public ExpandedMenuPresenter(ContextWrapper context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean modeChanged) {
        final ItemCallback callback = this.callback;
        if (callback != null) {
            callback.setItemState(menu, modeChanged);
            return;
        }
    }

    @Override
    public final boolean onSubMenuSelected(MenuEntry item) {
        return false;
    }

    @Override
    public final void setCallback(ItemCallback callback) {
        throw null;
    }

    @Override
    public final boolean expandItemActionView(MenuEntry item) {
        return false;
    }

    @Override
    public final void updateMenuView() {
        ExcludingAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
    }

    @Override
    public final void initForMenu(Context context, MenuModel menu) {
        // The context is replaced only when one is already held, and an existing inflater is kept,
        // so the inflater may still be bound to the earlier context.
        if (this.context != null) {
            this.context = context;
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menu;
        final ExcludingAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean collapseItemActionView(MenuItemHolder menuItemHolder) {
        if (!menuItemHolder.hasVisibleItems()) {
            return false;
        }
        // The dialog presenter and the nested presenter point at each other: the dialog reaches
        // the list through adapter, and the nested presenter reports back through callback.
        final MenuDialogPresenter adapter = new MenuDialogPresenter();
        adapter.menu = menuItemHolder;
        final ConfigHolder2 configHolder2 = new ConfigHolder2(menuItemHolder.context);

        final DialogParams params = (DialogParams) configHolder2.data;
        ExpandedMenuPresenter presenter = new ExpandedMenuPresenter(params.context);
        adapter.adapter = presenter;
        presenter.callback = adapter;
        menuItemHolder.addMenuPresenter(presenter, menuItemHolder.context);


        final ExpandedMenuPresenter dialogPresenter = adapter.adapter;
        // Created lazily here; updateMenuView and initForMenu do nothing to the list until an
        // adapter exists.
        if (dialogPresenter.adapter == null) {
            dialogPresenter.adapter = new ExcludingAdapter(dialogPresenter);
        }
        params.adapter = dialogPresenter.adapter;
        params.onClickListener = adapter;// set listener

        // A custom header view replaces the title and icon, which are set only when the submenu
        // has no header view.
        if (menuItemHolder.headerView != null) {
            params.customTitleView = menuItemHolder.headerView;
        } else {
            params.title = menuItemHolder.headerTitle;
            params.icon = menuItemHolder.headerIcon;
        }
        params.onKeyListener = adapter;
        adapter.dialog = configHolder2.createAlertDialog();
        adapter.dialog.setOnDismissListener(adapter);
        final Window window = adapter.dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Makes the dialog an attached window of the application window and sets
        // FLAG_ALT_FOCUSABLE_IM, which flips how the window interacts with the input method.
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        attributes.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        adapter.dialog.show();

        final ItemCallback callback = this.callback;
        if (callback != null) {
            callback.offerItem(menuItemHolder);
        }
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int index, final long id) {
        // The clicked row's index is looked up in the adapter and performed with flag 0 and this
        // presenter, so menu and adapter must both be set before any click.
        menu.performItem(adapter.getItem(index), this, 0);
    }


}
