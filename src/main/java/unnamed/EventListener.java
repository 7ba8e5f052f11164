package unnamed;

import java.nio.ByteBuffer;

/**
 * Takes the packets of the types it registered for from a PTP/IP connection's packet reader: the
 * payload length, the packet's type and its payload.
 */
public interface EventListener {
    void onPacketReceived(int packetLength, PacketType packetType, ByteBuffer packet);
}
