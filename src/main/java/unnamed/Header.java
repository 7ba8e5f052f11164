/*
 * Holds a version and timestamp taken from the first 8 bytes of a stream. read() copies those
 * bytes into the pool's buffer with peekFully, reads an int version, and reads the timestamp with
 * readUnsignedInt into a long.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class Header {
    public int version;
    public long timestamp;

    public Header(int version, long timestamp) {
        this.version = version;
        this.timestamp = timestamp;
    }

    public static Header read(StreamInput source, ParsableByteArray pool) {
        // pool.data must hold at least 8 bytes, and the position is reset to 0 so both reads start
        // at the peeked bytes.
        source.peekFully(pool.data, 0, 8);
        pool.setPosition(0);
        int version = pool.readInt();
        long timestamp = pool.readUnsignedInt();

        Header newHeader = new Header();
        newHeader.version = version;
        newHeader.timestamp = timestamp;
        VarHandle.storeStoreFence();
        return newHeader;
    }

    public Header() {}
}
