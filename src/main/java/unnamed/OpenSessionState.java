package unnamed;

/**
 * The session setup step that sends OpenSession, the plain PTP session (any mode but remote control with transfer) (SessionController).
 */
public final class OpenSessionState extends SessionSetupStep {
    public OpenSessionState(Connection channel) {
        super(channel);
    }
}
