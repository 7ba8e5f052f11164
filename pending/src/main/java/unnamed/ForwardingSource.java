/*
 * Wraps an Http1Stream's source as a readable source that keeps a running count of bytes read and
 * exposes a DelegatingTimeout around the stream's own timeout. Subclasses build on read3; when the
 * underlying read throws an IOException, finishStream closes the stream out as failed before the
 * exception is rethrown unchanged. finishStream moves the stream from state 5 to 6, detaches the
 * timeout and tells any listener the stream ended.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements ReadableSource {

    public final Http1Stream stream;

    public final DelegatingTimeout forwardingTimeout;

    public boolean closed;

    public long bytesRead;

    public ForwardingSource(Http1Stream stream) {
        this.stream = stream;
        this.forwardingTimeout = new DelegatingTimeout(stream.source.timeout());
        this.bytesRead = 0L;
    }

    public final void finishStream(boolean success, IOException exception) {
        // Repeat calls are harmless because state 6 returns at once; any state other than 5 or 6
        // throws.
        if (stream.state == 6) {
            return;
        } else if (stream.state != 5) {
            throw new IllegalStateException("state: " + stream.state);
        } else {
            IoTimeout delegate = forwardingTimeout.delegate;
            // The delegate is swapped to NONE before being cleared, so later calls through
            // forwardingTimeout no longer reach the stream's timeout.
            forwardingTimeout.delegate = IoTimeout.NONE;
            delegate.clearTimeout();
            delegate.clearDeadline();
            stream.state = 6;
            StreamListener listener = stream.listener;
            if (listener != null) {
                // The flag is inverted, so a failed finish passes true to onClosed.
                listener.onClosed(!success, stream, exception);
            }
        }
    }

    @Override
    public final IoTimeout timeout() {
        return forwardingTimeout;
    }

    /**
     * Returns the number of bytes read from the source.
     */
    @Override
    public long read3(Buffer2 sink, long byteCount) {
        try {
            long bytesRead = stream.source.read3(sink, byteCount);
            // Zero and negative results are not added, so bytesRead only grows.
            if (bytesRead > 0L) {
                this.bytesRead += bytesRead;
            }
            return bytesRead;
        } catch (Exception e) {
            if (e instanceof IOException) {
                finishStream(false, (IOException) e);
            }
            // Every exception is rethrown as is, checked or not; only the IOException path first
            // finishes the stream.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception that the overridden signature does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
