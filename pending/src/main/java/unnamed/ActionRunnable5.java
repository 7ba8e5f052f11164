/*
 * Task whose run() forwards event, value and holder to controller.dispatch, so all four fields
 * must be assigned before it runs.
 */
package unnamed;

public final class ActionRunnable5 implements Task {
    public Controller controller;
    public Event event;
    public Object value;
    public AdvancedFocusItem holder;

    @Override
    public final void run() {
        this.controller.dispatch(this.event, this.value, this.holder);
    }
}
