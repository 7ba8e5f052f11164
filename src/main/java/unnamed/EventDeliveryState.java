package unnamed;

/**
 * The session setup step that sends SDIO_Connect, phase 3: the camera starts sending its events; its completion ends the setup (SessionController).
 */
public final class EventDeliveryState extends SessionSetupStep {
    public EventDeliveryState(Connection channel) {
        super(channel);
    }
}
