package unnamed;

/**
 * The monitor screen that the assist panels, their settings popups and their callbacks act on
 * (Owner.host, SelectionHandler.owner). AssistHost is the kind the monitor creates.
 */
public class AssistHolder {
    public MonitorFragment fragment;
}
