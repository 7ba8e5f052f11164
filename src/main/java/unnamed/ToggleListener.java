/*
 * Callback told which index was toggled and its new state.
 */
package unnamed;

public interface ToggleListener {
    void onIndexToggled(int index, boolean state);
}
