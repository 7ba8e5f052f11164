package unnamed;

/**
 * Protocol version of a log upload configuration (TagConfig).
 */
public enum ProtocolVersion {
    V1
}
