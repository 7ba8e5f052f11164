package unnamed;

/**
 * The contents that MainActivity's main screen shows, one at a time. MainActivity picks each one's
 * fragment, menu item and screen log entry by the ordinal, so the order is fixed: none, the
 * connector, the monitor, the clip browser, the clip player of a played clip (URI_PLAYER) and of a
 * clip's info (VERIC_PLAYER), the job list, the account, the settings, the agreement (EULA) and the
 * paired cameras (PAIRED_DEVICE).
 */
public enum ContentsType {
    NONE,
    CONNECTOR,
    MONITOR,
    BROWSER,
    URI_PLAYER,
    VERIC_PLAYER,
    JOB_LIST,
    ACCOUNT,
    SETTINGS,
    EULA,
    PAIRED_DEVICE
}
