package unnamed;

/**
 * Receives incoming messages and a close notification.
 */
public interface CommandListener {
    void onMessage(ErrorCode3 m);

    void onClose();
}
