/*
 * Plain mutable holder grouping a popup window, a menu and an index.
 */
package unnamed;

public final class MenuSnapshot {
    public MenuListPopupWindow state;
    public MenuBuilder menu;
    public int index;
}
