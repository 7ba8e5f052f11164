package unnamed;

/**
 * One button of the monitor's assignable panel: what the button is assigned to, its label, whether
 * it is selected, its state flags (2 activated, 4 unavailable) and the value it sets.
 */
public final class AssignablePanelItem {
    public ButtonAssignment kind;
    public String text;
    public boolean selected;
    public int flags;
    public Object value;
}
