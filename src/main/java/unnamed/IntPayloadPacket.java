/*
 * Serializes a packet by letting BufferBase write its part and then appending the 32-bit count.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class IntPayloadPacket extends BufferBase {

    public int count;

    @Override
    public final ByteBuffer serialize() {
        final ByteBuffer byteBuffer;
        byteBuffer = super.serialize();
        byteBuffer.putInt(count);
        ((Buffer)byteBuffer).flip();
        return byteBuffer;
    }

    public IntPayloadPacket(final int byte1, final PacketType type) {
        super(byte1, type);
    }
}
