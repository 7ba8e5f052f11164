/*
 * Events from an item selector: page and position changes, selection, select-all, toggles, and
 * cancel, reset or confirm.
 */
package unnamed;

public interface ItemSelectionCallbacks extends PresenterListener {
    void onPageSelected(int page);

    void onSelectAllChanged(boolean selectAll);

    void onItemSelected(ControlItem item);

    void onItemToggled(ControlItem item, Boolean selected);

    void onPositionChanged(int delta);

    void onCancel();

    void onReset();

    void onConfirm();
}
