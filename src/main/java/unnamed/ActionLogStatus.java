package unnamed;

/** The status an action-log event reports: a use that starts or ends (a connection, the monitor). */
public enum ActionLogStatus {
    Start,
    End
}
