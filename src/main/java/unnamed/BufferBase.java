package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A PTP/IP packet: an 8-byte little-endian header (the whole packet's length, then the packet
 * type's code) followed by a body of the given length that subclasses write after the header.
 */
public abstract class BufferBase {
    public final int length;
    public final PacketType type;

    public BufferBase(int length, PacketType type) {
        this.length = length;
        this.type = type;
    }

    /**
     * Returns a buffer sized for the whole packet with the header written and the position after
     * it; subclasses put their body and flip it.
     */
    public ByteBuffer serialize() {
        ByteBuffer buffer = ByteBuffer.allocate(length + 8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(length + 8);
        buffer.putInt(type.code);
        return buffer;
    }

    @Override
    public String toString() {
        return type + "[" + (length + 8) + "]";
    }
}
