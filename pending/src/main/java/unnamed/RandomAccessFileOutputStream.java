/*
 * Adapts a RandomAccessStorage into an OutputStream: each write overload ends in the
 * three-argument write, which passes the bytes to storage and adds len to position. getPosition
 * prefers the storage file's pointer and falls back to that counter when storage is null. storage
 * must be set before writing or closing.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class RandomAccessFileOutputStream extends OutputStream implements PositionedOutput {
    public RandomAccessStorage storage;
    public long position;

    @Override
    public final void write(byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    @Override
    public final void write(int b) throws IOException {
        // Only the low eight bits of b survive the byte cast, as OutputStream expects.
        this.write(new byte[]{(byte)b}, 0, 1);
    }

    @Override
    public final int getPartIndex() {
        // Open means storage is set and its splitLength is not -1; otherwise 0 is reported instead
        // of storage.partIndex.
        if (isOpen())
            return storage.partIndex;
        return 0;
    }

    @Override
    public final void close() throws IOException {
        storage.close();
    }

    @Override
    public final long getPosition()
            throws IOException {
        RandomAccessStorage storage;
        if ((storage = this.storage) != null)
            return storage.file.getFilePointer();
        return this.position;
    }

    public final boolean isOpen() {
        RandomAccessStorage storage = this.storage;
        return storage != null && storage.splitLength != -1L;
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        this.storage.write(b, off, len);
        this.position += (long)len;
    }
}
