package unnamed;

import java.util.List;

/**
 * The row callback of AdvancedFocusBarController's selection dialog: the label of the tapped row
 * (items holds the dialog's labels in row order) goes to the listener the dialog was opened with.
 */
public final class SelectionDialogCallback implements OnItemActionListener {
    public AdvancedFocusBarController controller;
    public List items;
    public OnSelectionListener listener;

    @Override
    public final void onItemClicked(int position) {
        this.listener.onSelected(this.items.get(position));
    }
}
