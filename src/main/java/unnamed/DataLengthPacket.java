package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * The StartData packet of a data-out phase: the transaction id and the total length of the data
 * that the following packets carry.
 */
public final class DataLengthPacket extends BufferBase {
    public final int sessionId;
    public final long totalLength;

    public DataLengthPacket(final int sessionId, final long totalLength) {
        // 4 bytes of session id plus the 8-byte total length.
        super(/* session-id */ 4 + /* total length */ 8, PacketType.StartDataPacket);
        this.sessionId = sessionId;
        this.totalLength = totalLength;
    }

    @Override
    public final ByteBuffer serialize() {
        final ByteBuffer byteBuffer = super.serialize();
        byteBuffer.putInt(sessionId);
        byteBuffer.putLong(totalLength);
        ((Buffer) byteBuffer).flip();
        return byteBuffer;
    }
}
