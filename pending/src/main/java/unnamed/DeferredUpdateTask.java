/*
 * Runnable that passes its stored flags to the layout controller's recording-state update. It
 * reads the camera's ready and locked state only when it runs. target must be set first.
 */
package unnamed;

public final class DeferredUpdateTask implements Runnable {
    public MonitorFragment target;
    public boolean forceRefresh;
    public boolean keepScroll;
    public boolean animate;
    public boolean resetState;
    public boolean notifyListeners;
    public final void run() {
        target.monitorLayoutController.updateRecordingState(forceRefresh, keepScroll, animate,
                resetState, target.cameraState.isReady, false, notifyListeners, false,
                target.cameraState.isLocked);
    }
}
