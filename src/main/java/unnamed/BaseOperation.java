package unnamed;

/**
 * The life of a connection part (socket, selector, operation requester, event listener): started,
 * then stopped or closed, then released. Subclasses drop their work once closed or released.
 */
public abstract class BaseOperation {

    public volatile boolean started;

    public volatile boolean closed;

    public volatile boolean released;

    /** Set by cancelAll: a queue sends nothing more once its requests are cancelled. */
    public volatile boolean cancelled;

    public synchronized void start() {
        started = true;
        closed = false;
    }

    public synchronized void stop() {
        started = false;
        closed = true;
    }

    public synchronized void close() {
        started = false;
        closed = true;
    }

    public synchronized void release() {
        started = false;
        closed = true;
        released = true;
    }

    public synchronized void cancelAll() {
        cancelled = true;
    }
}
