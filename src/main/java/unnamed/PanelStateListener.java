package unnamed;

/**
 * Callbacks for visibility, checked and selection changes of a ButtonAssignment.
 */
public interface PanelStateListener extends PresenterListener {

    void onVisibilityChange(ButtonAssignment button, boolean isShown);

    void onCheckedChange(ButtonAssignment button, boolean isChecked);

    void onSelected(ButtonAssignment button);

}
