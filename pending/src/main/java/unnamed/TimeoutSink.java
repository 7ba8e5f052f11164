/*
 * Implements Sink in two forms selected by kind. Kind 0 forwards each write, flush and close to an
 * inner TimeoutSink held in delegate, wrapping every call in enter and exit on the timeout held in
 * target and splitting large writes into chunks. Any other kind copies buffer segments straight
 * into an OutputStream held in target, calling the AsyncBase in delegate before each segment. The
 * constructor sets only kind, so both fields must be assigned before any call.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements Sink {
    public final int kind;
    /**
     * A wk1 timeout for kind 0, an OutputStream otherwise.
     */
    public Object target;
    /**
     * The inner TimeoutSink for kind 0, an AsyncBase timeout otherwise.
     */
    public Object delegate;

    public TimeoutSink(int i) {
        this.kind = i;
    }

    @Override
    public final AsyncBase timeout() {
        switch (this.kind) {
            case 0:
                return (wk1) this.target;
            default:
                return (AsyncBase) this.delegate;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    // exit(false) runs when the inner call throws and exit(true) only after it
                    // returns; when timeout.hasDeadline() is true an IOException is replaced by
                    // timeout.timedOutException(e).
                    wk1 timeout = (wk1) this.target;
                    timeout.enter();
                    try {
                        try {
                            // Never taken; lets the IOException handler below compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            ((TimeoutSink) this.delegate).close();
                        } catch (IOException e) {
                            throw timeout.hasDeadline() ? timeout.timedOutException(e) : e;
                        }
                    } catch (Throwable th) {
                        timeout.exit(false);
                        throw th;
                    }
                    timeout.exit(true);
                    return;
                }
                default:
                    ((OutputStream) this.target).close();
                    return;
            }
        } catch (Throwable th) {
            // Anything that escapes, checked or not, is rethrown unchanged through sneakyThrow,
            // since close declares no exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.kind) {
                case 0: {
                    wk1 timeout = (wk1) this.target;
                    timeout.enter();
                    try {
                        try {
                            // Never taken; lets the IOException handler below compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            ((TimeoutSink) this.delegate).flush();
                        } catch (IOException e) {
                            throw timeout.hasDeadline() ? timeout.timedOutException(e) : e;
                        }
                    } catch (Throwable th) {
                        timeout.exit(false);
                        throw th;
                    }
                    timeout.exit(true);
                    return;
                }
                default:
                    ((OutputStream) this.target).flush();
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void write(Buffer2 buffer, long byteCount) {
        try {
            switch (this.kind) {
                case 0: {
                    wk1 timeout = (wk1) this.target;
                    BufferChecks.checkOffsetAndCount(buffer.size, 0L, byteCount);
                    // Each pass starts again from buffer.head, so the inner write must remove the
                    // bytes it was given from the buffer.
                    while (byteCount > 0L) {
                        Segment segment = buffer.head;
                        long toWrite = 0L;
                        // Collect at most about 64 KiB of whole segments per write.
                        while (true) {
                            // With segments whose c - b spans are 8192 bytes and byteCount 100000,
                            // the first pass stops at 65536 after eight segments; the second adds
                            // five spans, passes 34464 and is clamped to it.
                            if (toWrite >= 65536L) {
                                break;
                            }
                            toWrite += (long) (segment.c - segment.b);
                            if (toWrite >= byteCount) {
                                toWrite = byteCount;
                                break;
                            }
                            segment = segment.f;
                        }
                        timeout.enter();
                        try {
                            try {
                                // Never taken; lets the IOException handler below compile.
                                if (false) {
                                    throw (IOException) null;
                                }
                                ((TimeoutSink) this.delegate).write(buffer, toWrite);
                            } catch (IOException e) {
                                throw timeout.hasDeadline() ? timeout.timedOutException(e) : e;
                            }
                        } catch (Throwable th) {
                            timeout.exit(false);
                            throw th;
                        }
                        // The remaining count drops only after a successful write; a failing chunk
                        // has already left through the rethrow.
                        byteCount -= toWrite;
                        timeout.exit(true);
                    }
                    return;
                }
                default:
                    BufferChecks.checkOffsetAndCount(buffer.size, 0L, byteCount);
                    while (byteCount > 0L) {
                        ((AsyncBase) this.delegate).throwIfReached();
                        Segment head = buffer.head;
                        // At most one segment's span from b to c is written per pass, capped by
                        // the bytes still owed.
                        int toCopy = (int) Math.min(byteCount, head.c - head.b);
                        ((OutputStream) this.target).write(head.a, head.b, toCopy);
                        // Advancing head.b and reducing buffer.size keeps the buffer consistent,
                        // since the bytes go out directly; once head.b meets head.c the head is
                        // replaced by head.a() and the old segment passed to SegmentPool.a.
                        int pos = head.b += toCopy;
                        long copied = toCopy;
                        byteCount -= copied;
                        buffer.size -= copied;
                        if (pos == head.c) {
                            buffer.head = head.a();
                            SegmentPool.a(head);
                        }
                    }
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb;
        switch (this.kind) {
            case 0:
                sb = new StringBuilder("AsyncTimeout.sink(");
                sb.append((TimeoutSink) this.delegate);
                sb.append(")");
                break;
            default:
                sb = new StringBuilder("sink(");
                sb.append((OutputStream) this.target);
                sb.append(")");
                break;
        }
        return sb.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
