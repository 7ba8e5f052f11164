package unnamed;

import java.nio.ByteBuffer;
import java.util.EnumSet;

/**
 * One PTP operation whose reply may carry a data-in phase: a StartData packet (transaction id and
 * total length), Data packets, an EndData packet, then the OperationResponse. Each chunk is passed
 * on to the callback with its offset and the total length; the response is handled as in every
 * operation.
 */
public final class DataInOperation extends OperationRequesterBase {
    public long totalLength;
    public long received;

    public DataInOperation(SocketConnection socketConnection) {
        super(socketConnection);
    }

    @Override
    public synchronized void onPacketReceived(int packetLength, PacketType packetType, ByteBuffer dataBuffer) {
        if (this.released) {
            return;
        }
        switch (packetType) {
            case StartDataPacket: {
                // The transaction id comes first, then the 64-bit total length.
                dataBuffer.getInt();
                this.totalLength = dataBuffer.getLong();
                this.received = 0;
                this.sender.waitFor(this, EnumSet.of(PacketType.DataPacket, PacketType.EndDataPacket));
                return;
            }
            case DataPacket:
            case EndDataPacket: {
                dataBuffer.getInt();
                byte[] chunk = new byte[dataBuffer.remaining()];
                dataBuffer.get(chunk);
                long offset = this.received;
                this.received += chunk.length;
                this.callback.onPacket(this.operationCode, offset, this.totalLength, chunk);
                if (packetType == PacketType.DataPacket) {
                    this.sender.waitFor(this, EnumSet.of(PacketType.DataPacket, PacketType.EndDataPacket));
                } else {
                    this.sender.waitFor(this, EnumSet.of(PacketType.OperationResponsePacket));
                }
                return;
            }
            default:
                super.onPacketReceived(packetLength, packetType, dataBuffer);
        }
    }
}
