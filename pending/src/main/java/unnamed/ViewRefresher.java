/*
 * Asks the controller's state manager to dispatch state 2, but only while the controller is
 * active.
 */
package unnamed;

public final class ViewRefresher {
    public ViewController controller;

    public final void refresh() {
        ViewController controller = this.controller;
        if (controller.active) {
            controller.stateManager.dispatchState(2);
        }
    }
}
