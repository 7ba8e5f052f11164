/*
 * Plain holder for a media item's fields, plus a helper that encodes text as bytes followed by a
 * zero terminator.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataRecord
{
    public int type;
    public long id;
    public long createdTime;
    public long duration;
    public long size;
    public long modifiedTime;
    public String path;
    public String name;
    public int width;
    public int height;
    public String title;
    public String artist;
    public String mimeType;
    public byte[] data;

    public static byte[] encodeNullTerminated(String text)
    {
        // getBytes uses the platform default charset, so "ab" gives three bytes: 'a', 'b' and 0.
        // The little-endian order has no effect when only single bytes are put.
        byte[] bytes = text.getBytes();
        return ByteBuffer.allocate(bytes.length + 1).order(ByteOrder.LITTLE_ENDIAN).put(bytes).put((byte)0).array();
    }
}
