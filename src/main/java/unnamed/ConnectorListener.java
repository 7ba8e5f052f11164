package unnamed;

/**
 * The type of ConnectorViewModel.connectorListener: nothing in the program sets that field or calls
 * through it, so the type names no member.
 */
public interface ConnectorListener {
}
