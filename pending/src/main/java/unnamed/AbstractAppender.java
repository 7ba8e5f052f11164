/*
 * Gives log appenders a shared base. The constructor installs a fresh OnceErrorLogger with
 * ignoreTailAppendCount set, and setStatus swaps that logger under the object lock. finalize calls
 * the subclass's close unless closed is already true.
 */
package unnamed;

/**
 * Base class for appenders.
 */
public abstract class AbstractAppender implements LogAppender {

    public PrintfFormatter listener;

    public OnceErrorLogger status;

    public boolean closed;

    public String name;

    public AbstractAppender() {
        final OnceErrorLogger status = new OnceErrorLogger();
        status.ignoreTailAppendCount = true;
        this.status = status;
        this.closed = false;
    }

    @Override
    public void start() {
    }

    public abstract void close();

    public synchronized void setStatus(final OnceErrorLogger status) {
        this.status = status;
    }

    public abstract void append(final LogEvent event);

    @Override
    public final void finalize() {
        if (closed) {
            return;
        }
        InternalLog.log("Finalizing appender named [" + name + "].");
        close();
    }

}
