package unnamed;

/**
 * Receives hide and show notifications. Implementors must supply both methods.
 */
public interface Listener3
{
    void onHide();

    void onShow();
}
