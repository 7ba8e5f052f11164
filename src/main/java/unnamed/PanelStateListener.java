package unnamed;

/**
 * Callbacks for visibility, checked and selection changes of a ButtonAssignment.
 */
public interface PanelStateListener extends PresenterListener {

    void onVisibilityChange(ButtonAssignment button, boolean isShown);

    void onCheckedChange(ButtonAssignment button, boolean isChecked);

    void onSelected(ButtonAssignment button);

    /**
     * The assignable panel's back-to-home button with no panel selected: the open control closes
     * and the monitor returns to its home controls.
     */
    void resetSelection();

    /** The portrait panel's name for resetSelection. */
    default void clearSelection() {
        resetSelection();
    }

    /**
     * An assign button's icon was held (pressed true) or let go after a hold (pressed false): the
     * button's switch is sent with that pressed flag (onCheckedChange).
     */
    default void onLongTap(ButtonAssignment button, boolean pressed) {
        onCheckedChange(button, pressed);
    }

}
