package unnamed;

/**
 * What a device screen's header currently shows: the left button's mode and the title. The
 * header (ConnectorPanel) keeps it up to date as it changes its views.
 */
public final class PanelModel {
    public ConnectorPanelMode mode = ConnectorPanelMode.GLOBAL_MENU;
    public String title = "";
}
