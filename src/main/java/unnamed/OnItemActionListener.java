package unnamed;

/**
 * Callback of a select-item dialog (SelectItemDialogPresenter.callback). ListItemBinding hands it
 * the position of the row whose body, delete button or more (help) button was tapped, or reports a
 * tap on the selected-item icon. A listener takes the row taps and only the buttons its dialog shows.
 */
public interface OnItemActionListener {
    void onItemClicked(int position);

    default void onDeleteClicked(int position) {
    }

    default void onSelectedIconClicked() {
    }

    default void onMoreClicked(int position) {
    }
}
