/*
 * Holds one shared zero-length byte array for callers needing no bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class EmptyBytes {

    public static final byte[] EMPTY = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY);
    }

}
