package unnamed;

/**
 * The session setup step that sends SDIO_Connect, phase 1 (SessionController).
 */
public final class DeviceInfoState extends SessionSetupStep {
    public DeviceInfoState(Connection channel) {
        super(channel);
    }
}
