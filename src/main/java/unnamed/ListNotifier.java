package unnamed;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The paired-device list screen's reactions to its holder's values; kind picks the reaction and
 * target holds the object it acts on.
 */
public final class ListNotifier implements ValueMapper2 {
    public final int kind;
    public Object target;

    public ListNotifier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object map(Object value) {
        switch (kind) {
            case 0: {
                // The list changed: the header's menu button is enabled only while select all or
                // deselect all applies.
                FileListFragment fragment = (FileListFragment) target;
                fragment.devicePanel.updateMenuState(fragment.contextMenuState.hasVisibleItems());
                break;
            }
            case 1:
                // The checked devices were deleted.
                ((FileListFragment) target).showMessage(R.string.delete_complete);
                break;
            case 2: {
                // The delete menu is titled with the number of checked devices, as the job list's
                // menu is with its checked jobs.
                LayoutOverlay overlay = (LayoutOverlay) target;
                int checked = (Integer) value;
                overlay.controller.dynamicMenu.setText(overlay.context.getString(checked > 1 ? R.string.menu_count_022f : R.string.menu_count, checked));
                break;
            }
            case 3: {
                // The checked count follows the list.
                int checked = 0;
                for (Object item : (List) value) {
                    if (((CheckedItem) item).checked) {
                        checked++;
                    }
                }
                ((ProviderHolder) target).viewModelB.setValue(checked);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
