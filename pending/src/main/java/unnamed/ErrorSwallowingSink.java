/*
 * Wraps a TimeoutSink so that close, flush and write never pass an IOException on to the caller.
 * The first failure sets a flag and notifies the owner through handleIoError, and every later call
 * is dropped.
 */
package unnamed;

import java.io.IOException;

public final class ErrorSwallowingSink extends ForwardingSink {

    /**
     * Set only when a forwarded call throws IOException. After that, close and flush return at
     * once, and write calls skip on the source buffer instead of forwarding the bytes.
     */
    public boolean closed;
    public final int kind;
    public final Object owner;

    public ErrorSwallowingSink(Object owner, TimeoutSink delegate, int kind) {
        super(delegate);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * For kind 0, owner is treated as an ErrorLatch and its failed flag is raised. For any other
     * kind, owner is treated as a SpatializerHolder and reset is called while holding the lock of
     * its latch.
     */
    public final void handleIoError() {
        switch (kind) {
            case 0: {
                ((ErrorLatch) owner).failed = true;
                break;
            }
            default: {
                synchronized ((ErrorLatch) ((SpatializerHolder) owner).latch) {
                    ((SpatializerHolder) owner).reset();
                }
            }
        }
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            closed = true;
            handleIoError();
        }
    }

    @Override
    public final void flush() {
        if (closed) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            closed = true;
            handleIoError();
        }
    }

    @Override
    public final void write(Buffer2 buffer2, long l) {
        if (closed) {
            buffer2.skip(l);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.write(buffer2, l);
        } catch (IOException e) {
            closed = true;
            handleIoError();
        }
    }
}
