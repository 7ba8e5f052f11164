/*
 * An output stream that discards every byte; the array overloads still reject a null array, and
 * the ranged one checks off and off + len against the array length.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final void write(byte[] b) {
        // getClass throws NullPointerException when the array is null.
        b.getClass();
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        b.getClass();
        int end = off + len;
        FileSizeChecker.checkRangeIndexes(off, end, b.length);
    }

    @Override
    public final void write(int b) {
    }
}
