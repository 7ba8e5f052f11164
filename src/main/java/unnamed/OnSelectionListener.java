package unnamed;

/**
 * Told the label picked in AdvancedFocusBarController's selection dialog (the bar type list that
 * the bar settings panel's type buttons open).
 */
public interface OnSelectionListener {
    void onSelected(Object label);
}
