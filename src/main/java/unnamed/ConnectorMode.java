package unnamed;

/**
 * The items of the global menu: the connected camera enables monitoring, browsing and the job list
 * (CameraDeviceCallback), MainActivity selects the item of the screen it shows, and MenuPanel
 * enables and selects the buttons by these.
 */
public enum ConnectorMode {
    CONNECT,
    MONITORING,
    BROWSE,
    JOBLIST,
    ACCOUNT,
    SETTINGS,
    FEEDBACK
}
