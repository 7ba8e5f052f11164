/*
 * Reads stream data out of a Pipe's buffer into a caller's sink, blocking on the pipe's monitor
 * until bytes arrive, the stream ends or an error code is set. Every read adds to the pipe's
 * unacknowledged byte count and sends a window update once that reaches half the initial window.
 * close() marks the source closed, discards buffered bytes, returns their count to connection flow
 * control and lets the pipe cancel the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class PipeSource implements ReadableSource {
    public Pipe pipe;
    public Buffer2 source;
    public Buffer2 buffer;
    public long count;
    public boolean closed;
    public boolean exhausted;

    @Override
    public final long read(Buffer2 sink, long length) {
        try {
            while (true) {
                int errorCode;
                long read;
                synchronized (pipe) {
                    // The read timeout is entered on every loop pass and checked in the finally
                    // block, so a timed-out wait throws instead of looping again.
                    pipe.readTimeout.enter();
                    done: {
                        try {
                            errorCode = pipe.errorCode;
                            if (closed) {
                                throw new IOException("stream closed");
                            }

                            pipe.headersQueue.isEmpty();

                            long available = source.size;
                            if (available > 0L) {
                                read = source.read(sink, Math.min(length, available));
                                long newCount = pipe.unacknowledgedBytesRead += read;

                                // Window updates are sent only without an error. Example: with an
                                // initial window of 65535, the threshold is 32767 unread bytes,
                                // after which the count is reported and reset to zero.
                                if (errorCode == 0 && newCount >= pipe.connection.okHttpSettings.getInitialWindowSize() / 2) {
                                    pipe.connection.writeWindowUpdateLater(pipe.id, pipe.unacknowledgedBytesRead);
                                    pipe.unacknowledgedBytesRead = 0L;
                                }
                                break done;
                            }

                            // An empty buffer ends the stream only when it is exhausted or has an
                            // error code. Otherwise the thread waits.
                            if (exhausted || errorCode != 0) {
                                read = -1L;
                                break done;
                            }

                            try {
                                // wait() releases the pipe's monitor until another thread notifies
                                // it. The loop then re-checks closed, the error code and the
                                // buffer from the top.
                                pipe.wait();
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                                throw new InterruptedIOException();
                            }
                        } finally {
                            pipe.readTimeout.exitAndThrowIfTimedOut();
                        }
                        continue;
                    }
                }

                // Connection-level flow control is updated after leaving the lock.
                if (read != -1L) {
                    pipe.connection.updateConnectionFlowControl(read);
                    return read;
                }
                // A nonzero error code becomes a StreamErrorException once the buffer is drained;
                // a clean end returns -1.
                if (errorCode != 0) {
                    throw new StreamErrorException(errorCode);
                }
                return -1L;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void close() {
        long readReceiveWindowSize;

        synchronized (pipe) {
            closed = true;

            Buffer2 sourceBuffer = source;
            // The size is captured before clearing so the discarded bytes can still be credited
            // back to the connection window.
            readReceiveWindowSize = sourceBuffer.size;
            sourceBuffer.clear();

            pipe.headersQueue.isEmpty();

            // Wakes any reader blocked in read() so it sees closed and throws.
            pipe.notifyAll();
        }

        if (readReceiveWindowSize > 0) {
            pipe.connection.updateConnectionFlowControl(readReceiveWindowSize);
        }

        pipe.cancelStreamIfNecessary();
    }

    @Override
    public final AsyncBase timeout() {
        return pipe.readTimeout;
    }
}
