package unnamed;

/**
 * Which of the header's three left buttons a device screen shows (ConnectorPanel.setMode).
 */
public enum ConnectorPanelMode {
    GLOBAL_MENU,
    BACK,
    PREV_APP,
}
