/*
 * Declares a presenter that is bound to a menu through initForMenu, refreshes its views, expands
 * or collapses item action views, handles submenu selection and menu closing, and reports to a
 * callback.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenter {
  public boolean expandItemActionView(MenuItemImpl item);

  public boolean collapseItemActionView(MenuItemImpl item);

  public void updateMenuView();

  public void setCallback(ItemCallback callback);

  public boolean onSubMenuSelected(SubMenuBuilder subMenu);

  public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

  public boolean flagActionItems();

  public void initForMenu(Context context, MenuBuilder menu);
}
