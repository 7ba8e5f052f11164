package unnamed;

import java.nio.ByteBuffer;
import java.util.EnumSet;

/**
 * The answering side of the PTP/IP probe on a connection's event channel: the camera's probe
 * request is answered with a probe response, and the next request is awaited (ProbeRequester
 * probes the other way). RetryingConnection keeps it as its handler; the wait for the first request
 * starts once the camera acknowledged the event channel. Once closed it answers nothing more.
 */
public final class SocketHandler extends BaseOperation implements EventListener {
    public SocketConnection connection;

    @Override
    public synchronized void onPacketReceived(int packetLength, PacketType packetType, ByteBuffer packet) {
        if (this.closed) {
            return;
        }
        if (!Checks.checkTrue(packetType == PacketType.ProbeRequestPacket, "packetType == EnumPacketType.ProbeRequestPacket")) {
            return;
        }
        MediaUtils2.logVerbose("Received <- ProbeRequest. ");
        this.connection.send(new FlippedBufferProvider(0, PacketType.ProbeResponsePacket, 0));
        // A receiver is registered for one packet only.
        this.connection.waitFor(this, EnumSet.of(PacketType.ProbeRequestPacket));
    }
}
