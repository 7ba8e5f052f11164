package unnamed;

/**
 * The session setup step that sends SDIO_OpenSession in the remote control with transfer mode (SessionController).
 */
public final class RemoteTransferState extends SessionSetupStep {
    public RemoteTransferState(Connection channel) {
        super(channel);
    }
}
