/*
 * Wraps another OutputSink and passes write, flush, timeout and close straight to it, so
 * subclasses override only the calls they intercept; timeout and toString are final.
 */
package unnamed;

public abstract class ForwardingSink implements OutputSink {

    public final OutputSink delegate;

    /**
     * A null delegate is reported and then throw null raises a NullPointerException, so the
     * constructor never completes without a delegate.
     */
    public ForwardingSink(OutputSink delegate) {
        if (delegate == null) {
            ErrorHandler.reportNull("delegate == null");
            throw null;
        }
        this.delegate = delegate;
    }

    @Override public void write(Buffer2 source, long byteCount) {
        delegate.write(source, byteCount);
    }

    @Override public void flush() {
        delegate.flush();
    }

    @Override public final AsyncBase timeout() {
        return delegate.timeout();
    }

    @Override public void close() {
        delegate.close();
    }

    @Override public final String toString() {
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
