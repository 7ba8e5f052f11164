package unnamed;

/**
 * Why the connector screen was opened, kept on its view model until the screen starts
 * (ConnectorFragment.onStartChecked): after a disconnection notice or a network change the job
 * list is cleared and the notice is shown, on finishing the app the connection service is stopped,
 * and on returning from the background the camera is quietly reconnected. onStartChecked
 * dispatches on the ordinal, so the order is fixed.
 */
public enum PendingAction {
    NONE,
    NOTIFY_DISCONNECTED,
    NETWORK_CHANGED,
    FINISH_APP,
    BACKGROUND
}
