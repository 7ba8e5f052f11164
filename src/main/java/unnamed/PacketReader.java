/*
 * Reads length-prefixed packets from a socket channel through a selector thread, alternating
 * between an 8-byte little-endian header and a payload of the length that header gives. readHeader
 * queues a header buffer. parseHeader decodes the header, then either dispatches at once when
 * there is no payload or queues a payload buffer. dispatchPacket hands the packet to the receiver
 * registered for its type. The registry maps each type to a receiver and each receiver to its set
 * of types, and a receiver is unregistered for all its types once it gets one packet.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

public final class PacketReader extends BaseOperation {
    /**
     * Whether debug logging runs is decided once, at class load, from the level set for the
     * class's simple-name tag.
     */
    public static final boolean DEBUG;
    static {
        DEBUG = Log.isLoggable(PacketReader.class.getSimpleName(), Log.DEBUG);
    }
    public SocketChannel channel;
    public boolean headerReceived;
    /**
     * Total packet length including the 8 header bytes; it is -1 while a header is pending.
     */
    public int packetLength;
    public PacketType packetType;
    public ChannelBuffers registry;
    public SocketSelectorThread selectorThread;

    // The 8-byte header holds the total packet length followed by the packet type.
    public final void parseHeader(ByteBuffer buffer) {
        PacketType type = null;
        this.packetLength = buffer.getInt();
        int value = buffer.getInt();
        PacketType[] types = PacketType.values();
        int count = types.length;

        // Linear search of the enum for a matching code; an unmatched code is logged and mapped to
        // InvalidValue instead of failing.
        int index = 0;
        while (true) {
            if (index < count) {
                PacketType candidate = types[index];
                if (candidate.code == value) {
                    type = candidate;
                    break;
                }
                ++index;
                continue;
            }

            if (type == null) {
                LogUtils.logWithPrefix(value, "]", new StringBuilder("unknown value ["));
                type = PacketType.InvalidValue;
            }
            break;
        }

        this.packetType = type;
        if (DEBUG) {
            Assertions.logDebugCall(this.packetLength, this.packetType);
        }

        // Payload length is the total minus the header. A total of 8 means an empty packet,
        // dispatched with the header buffer itself. A total of 20 gives a 12-byte payload buffer.
        // Anything under 8 is reported as an error.
        value = this.packetLength - 8;
        if (value == 0) {
            this.dispatchPacket(buffer);
        } else {
            if (value > 0) {
                if (DEBUG) {
                    Assertions.logDebugCall(value);
                }

                // The payload buffer gets the same little-endian order as the header.
                ByteBuffer payload = ByteBuffer.allocate(value);
                payload.order(ByteOrder.LITTLE_ENDIAN);
                this.awaitPayload(payload);
                return;
            }

            // After this error the method queues no further read for the channel.
            Checks.reportError("payloadLength < 0 [" + value + "]");
        }

    }

    public final void dispatchPacket(ByteBuffer packet) {
        ChannelBuffers registry = this.registry;
        if (DEBUG) {
            Assertions.logDebugMessage("[RECV]".concat("[PACKET] " + this.packetLength + ", " + this.packetType));
            Assertions.logDebugCall(this.packetLength, this.packetType);
        }

        PacketType type = this.packetType;
        HashMap receiversByType = (HashMap) registry.receiversByType;
        HashMap typesByReceiver = (HashMap) registry.typesByReceiver;
        EventListener receiver = (EventListener) receiversByType.remove(type);
        if (receiver != null) {
            // A receiver is registered once for all its types; drop the others too.
            Iterator iterator = ((EnumSet) typesByReceiver.remove(receiver)).iterator();

            while (iterator.hasNext()) {
                receiversByType.remove((PacketType) iterator.next());
            }
        }

        // A packet with no registered receiver is only logged and then dropped.
        if (receiver == null) {
            if (DEBUG) {
                Assertions.logDebugMessage("NO RECEIVER (" + this.packetType + ")");
            }
        } else {
            receiver.onPacketReceived(this.packetLength, this.packetType, packet);
        }

        // awaitPayload always sets headerReceived, so a new header read here needs that flag to
        // have been cleared before dispatch, and it also needs at least one receiver to be still
        // registered.
        if (!this.headerReceived && !typesByReceiver.isEmpty()) {
            this.readHeader();
        }

    }

    public final void awaitPayload(ByteBuffer dest) {
        SocketSelectorThread selectorThread = this.selectorThread;
        SocketChannel channel = this.channel;
        // Registration runs under the selector thread's lock and is skipped once that thread is
        // closed.
        synchronized (selectorThread) {
            if (!selectorThread.closed) {
                if (SocketSelectorThread.debugLogging) {
                    Assertions.logMethodEntry();
                }

                // The buffer is registered only when a selector exists, the buffer is non-empty
                // and the channel has no pending read buffer, which allows one outstanding read
                // per channel; interest ops are updated only after both maps hold the channel.
                if (Checks.notNull("mSelector", selectorThread.selector) && Checks.isTrue(dest.array().length != 0, "buffer.array().length != 0") && Checks.isFalse(selectorThread.readBuffers.containsKey(channel), "mReadBuffers.containsKey(socketChannel)")) {
                    selectorThread.readBuffers.put(channel, dest);
                    selectorThread.callbacks.put(channel, this);
                    selectorThread.updateInterestOps(channel);
                }
            }
        }

        // Set even when the thread was closed or a check failed and nothing was registered.
        this.headerReceived = true;
    }

    public final void readHeader() {
        if (DEBUG) {
            Assertions.logMethodEntry();
        }

        // Until parseHeader fills them in, length and type read as no packet, so values from the
        // previous packet cannot be mistaken for the next one.
        this.packetLength = -1;
        this.packetType = PacketType.InvalidValue;
        ByteBuffer header = ByteBuffer.allocate(8);
        header.order(ByteOrder.LITTLE_ENDIAN);
        this.awaitPayload(header);
    }
}
