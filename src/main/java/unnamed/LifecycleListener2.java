package unnamed;

/**
 * Told by the monitor's camera control layout when one of its function buttons is selected or
 * deselected, with whether that button's function is available.
 */
public interface LifecycleListener2 {
    void onSelectionChanged(ControlButton button, boolean available);

    /* The names the two monitor layouts report a selection by. */
    default void onButtonSelectionChanged(ControlButton button, boolean available) {
        onSelectionChanged(button, available);
    }

    default void onFunctionSelected(ControlButton button, boolean available) {
        onSelectionChanged(button, available);
    }
}
