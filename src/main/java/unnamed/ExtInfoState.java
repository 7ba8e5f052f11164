package unnamed;

/**
 * The session setup step that sends SDIO_Connect, phase 2 (SessionController).
 */
public final class ExtInfoState extends SessionSetupStep {
    public ExtInfoState(Connection channel) {
        super(channel);
    }
}
