package unnamed;

import java.util.ArrayList;

/**
 * The items of the monitor's assignable panel (one per assignable button, in panel order) and the
 * value of the item last chosen. The monitor layouts show the items and mark which is selected.
 */
public final class AssignablePanel {
    public final ArrayList<AssignablePanelItem> items = new ArrayList<>();
    /** The value of the selected item; it stays when no item is selected. */
    public Object selectedValue;

    /** Deselects every item. */
    public final void clearAll() {
        for (AssignablePanelItem item : items) {
            item.selected = false;
        }
    }
}
