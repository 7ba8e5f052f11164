package unnamed;

/**
 * Work that ConnectionManager hands to the background executor when its camera Wi-Fi connection
 * changes state; kind 1, on a disconnect: the network request that joined the camera's Wi-Fi
 * (AppGlobals.currentTask, started by DispatchRunnable kind 5) is given up.
 */
public final class ChangeConnectionStateEvent implements Runnable {
    public final int kind;

    public ChangeConnectionStateEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AgreementManager task = AppGlobals.currentTask;
        if (task != null) {
            task.disconnect(ConnectionError.OK);
        }
    }
}
