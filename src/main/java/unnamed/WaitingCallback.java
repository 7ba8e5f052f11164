package unnamed;

/**
 * The callback of the Bluetooth command that waits for the camera's state after a connection: a
 * cancelled wait is only logged, as the other Bluetooth callbacks do.
 */
public final class WaitingCallback implements CancelListener {
    public static final Logger2 LOG = LoggerFactory.getLogger(WaitingCallback.class.getName());

    @Override
    public void onCancel() {
        LOG.info("canceled waiting camera state");
    }
}
