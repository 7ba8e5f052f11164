/*
 * Implements a byte source in two modes chosen by kind. Mode 0 wraps another ForwardingSource3
 * held in delegate, bracketing each read and close with enter and exit on the TimeoutControl held
 * in source. Any other kind reads straight from an InputStream held in source into segments of a
 * Buffer2, checking the AsyncBase held in delegate before each read. Because delegate and source
 * hold different types in each mode, both must be set to match kind before any call, or the casts
 * throw ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ForwardingSource3 implements ReadableSource {
    public Object delegate;
    /**
     * Fixed at construction; 0 selects the timed wrapper mode and every other value selects the
     * InputStream mode.
     */
    public final int kind;
    public Object source;

    public ForwardingSource3(int kind) {
        this.kind = kind;
    }

    @Override
    public final AsyncBase timeout() {
        switch (this.kind) {
            case 0:
                return (TimeoutControl) this.source;
            default:
                return (AsyncBase) this.delegate;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    TimeoutControl timeout = (TimeoutControl) this.source;
                    timeout.enter();
                    try {
                        try {
                            ((ForwardingSource3) this.delegate).close();
                        } catch (Exception e) {
                            // close() declares no checked exceptions, so IOExceptions are caught as Exception
                            if (e instanceof IOException) {
                                // The IOException is swapped for the timeout's own exception,
                                // built from it, only when timedOut reports true; otherwise the
                                // original is rethrown.
                                throw timeout.timedOut() ? timeout.newTimeoutException((IOException) e) : e;
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        // Any throwable exits with false before propagating, and only a normal
                        // return reaches exit(true), so each enter is matched by exactly one exit.
                        timeout.exit(false);
                        throw th;
                    }
                    timeout.exit(true);
                    return;
                }
                default:
                    ((InputStream) this.source).close();
                    return;
            }
        } catch (Throwable th) {
            // Checked throwables from either branch pass through sneakyThrow, so the method needs
            // no throws clause.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final long read3(Buffer2 sink, long byteCount) {
        try {
            switch (kind) {
                case 0: {
                    TimeoutControl timeout = (TimeoutControl) source;
                    timeout.enter();
                    long result;
                    try {
                        try {
                            result = ((ForwardingSource3) this.delegate).read3(sink, byteCount);
                        } catch (Exception e) {
                            // read3() declares no checked exceptions, so IOExceptions are caught as Exception
                            if (e instanceof IOException) {
                                // Same timeout conversion as in close: only an IOException seen
                                // after timedOut reports true becomes the timeout's exception.
                                throw timeout.timedOut() ? timeout.newTimeoutException((IOException) e) : e;
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        timeout.exit(false);
                        throw th;
                    }
                    timeout.exit(true);
                    return result;
                }
                default: {
                    try {
                        ((AsyncBase) this.delegate).throwIfReached();
                        // writableSegment(1) leaves at least one free byte; toRead is byteCount
                        // capped at that free space. For example, a limit of 3000 allows up to 5192 bytes.
                        Segment segment = sink.writableSegment(1);
                        int toRead = (int) Math.min(byteCount, 8192 - segment.limit);
                        int read = ((InputStream) this.source).read(segment.data, segment.limit, toRead);
                        // A result of -1 means the stream has ended, so the segment and the sink
                        // size stay unchanged and -1 is returned.
                        if (read != -1) {
                            // Both the segment limit and the sink size grow by the bytes read; for
                            // example, reading 100 bytes at limit 3000 gives limit 3100 and adds
                            // 100 to size.
                            segment.limit += read;
                            long size = sink.size;
                            long count = read;
                            sink.size = size + count;
                            return count;
                        }
                        return -1L;
                    } catch (AssertionError e) {
                        // Only an AssertionError that has a cause and a message containing
                        // "getsockname failed" becomes an IOException; every other assertion error
                        // propagates unchanged.
                        if (e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed")) {
                            throw new IOException(e);
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // The label names the wrapped source for kind 0 and the stream for any other kind.
                return "AsyncTimeout.source(" + ((ForwardingSource3) this.delegate) + ")";
            default:
                return "source(" + ((InputStream) this.source) + ")";
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
