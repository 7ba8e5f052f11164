package unnamed;

/**
 * The life of a camera protocol part (the USB transport, the response handlers and collectors,
 * the property and focus configs, the remote-control session): started, then stopped. Opening
 * marks it live, closing marks it disposed; subclasses open and release their own resources in
 * onOpen and onClose and drop results that arrive once disposed.
 */
public abstract class BaseMonitorHandler {

    public volatile boolean disposed;

    public synchronized void start() {
        onOpen();
    }

    public synchronized void stop() {
        onClose();
    }

    public void onOpen() {
        disposed = false;
    }

    public void onClose() {
        disposed = true;
    }
}
