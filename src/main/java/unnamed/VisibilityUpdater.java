/*
 * Maps a list of checked items onto view visibility. It first pushes the list into the adapter,
 * then shows or hides the dynamic menu and the hint text. It returns Unit in every case. presenter
 * and binding must be set before map is called.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class VisibilityUpdater implements ValueMapper2 {
    public OptionAdapter presenter;
    public LayoutOverlay binding;

    @Override
    public final Object map(Object obj) {
        OptionAdapter optionAdapter = this.presenter;
        LayoutOverlay layoutOverlay = this.binding;
        View view = layoutOverlay.hintText;
        DynamicMenuLayoutBinding dynamicMenuLayoutBinding = layoutOverlay.controller;
        // obj must be a List of CheckedItem, or the casts fail.
        final List receiver = (List) obj;
        optionAdapter.updateItems(receiver);
        // The menu is shown as soon as any item is checked; otherwise it is hidden.
        if (!receiver.isEmpty()) {
            Iterator it = receiver.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((CheckedItem) it.next()).checked) {
                    View dynamicMenu = dynamicMenuLayoutBinding.dynamicMenu;
                    // 0 is VISIBLE; the hint is shown only when hintState is non-zero and the hint
                    // view exists.
                    dynamicMenu.setVisibility(0);
                    if (layoutOverlay.hintState != 0 && view != null) {
                        view.setVisibility(0);
                    }
                    // The scan stops at the first checked item, so the rest of the list is not
                    // examined.
                    return kotlin.Unit.INSTANCE;
                }
            }
        }
        View dynamicMenu2 = dynamicMenuLayoutBinding.dynamicMenu;
        // 4 is INVISIBLE, which keeps the menu's space, while 8 is GONE and removes the hint from
        // the layout.
        dynamicMenu2.setVisibility(4);
        if (view != null) {
            view.setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
