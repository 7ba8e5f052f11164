/*
 * Wraps another ReadableSource and passes reads, timeout lookups, close and the toString label
 * through to it; read3 and close can be overridden by subclasses to observe or change what flows
 * through, while timeout and toString are fixed.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource2 implements ReadableSource {
    public final ReadableSource delegate;

    public ForwardingSource2(ReadableSource delegator) {
        // A null delegate is reported to ErrorHandler and then `throw null` raises a
        // NullPointerException, so delegate is never null once construction succeeds.
        if (delegator == null) {
            ErrorHandler.reportNull("delegate == null");
            throw null;
        }
        this.delegate = delegator;
    }

    @Override
    public long read3(Buffer2 sink, long byteCount) {
        // the delegate is asked for up to byteCount bytes
        return delegate.read3(sink, byteCount);
    }

    @Override
    public final AsyncBase timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }
}
