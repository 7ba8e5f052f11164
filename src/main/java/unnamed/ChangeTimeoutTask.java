package unnamed;

import java.util.TimerTask;

/**
 * The end of one FocusType's change window, which MonitorController.scheduleHide opens: when the
 * timer fires, the type's flag in enabledMap goes back to FALSE. The timer runs on its own thread,
 * so the flag is written on the controller's main-thread handler, where the layouts read it.
 */
public final class ChangeTimeoutTask extends TimerTask {
    public final MonitorController controller;
    public final FocusType focusType;

    public ChangeTimeoutTask(MonitorController controller, FocusType focusType) {
        this.controller = controller;
        this.focusType = focusType;
    }

    @Override
    public void run() {
        controller.handler.post(() -> controller.enabledMap.put(focusType, Boolean.FALSE));
    }
}
