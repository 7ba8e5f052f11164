/*
 * Appends a UUID record to the buffer from BufferBase.serialize. It writes the 16 UUID bytes, the
 * name in UTF-16LE, a two-byte zero terminator, then version, and flips the buffer for reading.
 * The terminator and version use that buffer's own byte order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.UUID;

public final class UuidRecord extends BufferBase {
    public static final Charset UTF16_CHARSET = Charset.forName("UTF-16LE");

    public UUID uuid;

    public String name;

    public int version;

    @Override
    public final ByteBuffer serialize() {
        ByteBuffer buffer = super.serialize();

        UUID value = uuid;

        // Use a temporary buffer to convert UUID to byte array
        ByteBuffer uuidBuffer = ByteBuffer.wrap(new byte[16]);
        // Each 64-bit half is written little-endian, most significant half first, so
        // 0x0102030405060708 becomes 08 07 06 05 04 03 02 01.
        uuidBuffer.order(ByteOrder.LITTLE_ENDIAN);
        uuidBuffer.putLong(value.getMostSignificantBits());
        uuidBuffer.putLong(value.getLeastSignificantBits());

        buffer.put(uuidBuffer.array());
        buffer.put(name.getBytes(UTF16_CHARSET));
        buffer.putChar('\0');
        buffer.putInt(version);
        buffer.flip();

        return buffer;
    }

    public UuidRecord(int index, PacketType type) {
        super(index, type);
    }
}
