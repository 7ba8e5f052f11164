/*
 * Single-method callback that is handed a ControlButton.
 */
package unnamed;

public interface FunctionClickCallback {

    void onResult(ControlButton button);
}
