/*
 * Holds an untyped item list and shared two- and four-byte static arrays.
 */
package unnamed;

import java.util.ArrayList;

public final class ByteBufferHolder {
    public ArrayList items;
    public static final byte[] twoByteBuffer = new byte[2];
    public static final byte[] fourByteBuffer = new byte[4];

}
