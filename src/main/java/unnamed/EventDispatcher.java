package unnamed;

/**
 * A runnable whose job is chosen by kind. Kind 0 is AppGlobals.eventBus, the timeout of a Wi-Fi
 * join on the main handler: NetworkCallbackDispatcher drops it once the join ends (Connected or
 * Disconnected); if it runs first, the join still under way is ended as a timeout.
 */
public final class EventDispatcher implements Runnable {
    public final int kind;

    public EventDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            AgreementManager connection = AppGlobals.currentTask;
            if (connection != null && connection.session == ConnectionState.Connecting) {
                connection.disconnect(ConnectionError.TimeoutError);
            }
        }
    }
}
