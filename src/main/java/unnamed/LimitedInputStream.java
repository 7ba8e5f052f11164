/*
 * Wraps a byte-array stream and caps how many bytes it yields at remaining, reporting end of
 * stream once that count reaches zero. Each read and skip lowers the count by what the underlying
 * stream actually delivered.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    public int remaining;

    @Override
    public final int read() throws java.io.IOException {
        if (remaining <= 0) {
            return -1;
        }

        int value = super.read();
        // A -1 end-of-stream result leaves the count unchanged.
        if (value >= 0) {
            remaining--;
        }
        return value;
    }

    public LimitedInputStream(ByteArrayInputStream in, int remaining) {
        super(in);

        this.remaining = remaining;
    }

    @Override
    public final int available() throws IOException {
        return Math.min(super.available(), remaining);
    }

    @Override
    public final int read(byte[] buf, int offset, int len) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        // Asks for at most remaining bytes, so len 100 with 30 left requests 30.
        int n = super.read(buf, offset, Math.min(len, remaining));
        if (n >= 0) {
            remaining -= n;
        }
        return n;
    }

    @Override
    public final long skip(long n) throws java.io.IOException {
        n = super.skip(Math.min(n, remaining));
        if (n >= 0) {
            remaining -= n;
        }
        return n;
    }
}
