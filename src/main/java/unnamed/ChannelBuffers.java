package unnamed;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One class for several roles, picked by kind. Kind 8 (SocketConnection) is a PTP/IP channel's
 * receiver registry: SocketConnection.waitFor registers a receiver for the packet types it awaits,
 * and PacketReader.dispatchPacket hands the next packet of one of those types to it and drops the
 * receiver's other types. Kinds 13 and 22 are pairs (first, second). The other kinds' callers
 * are in other parts and still wait.
 */
public final class ChannelBuffers {
    public final int kind;
    /** PacketType to the EventListener waiting for it (a HashMap). */
    public Object receiversByType;
    /** EventListener to the EnumSet of PacketTypes it waits for (a HashMap). */
    public Object typesByReceiver;

    /**
     * Kinds 13 and 22 hold a pair: StreamSettingCommand's stream cipher (the EncryptionType and
     * the key), DownloadFuture's download (the file, or null, and its metadata).
     */
    public Object first;
    public Object second;

    /** Kind 24, the analytics group's channel buffers (Analytics.start3): the buffers by channel and their lock. */
    public Object map;
    public Object lock;

    public ChannelBuffers(int kind) {
        this.kind = kind;
    }

    public ChannelBuffers(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** The receiver replaces any earlier receiver of the same types; an empty set registers nothing. */
    public synchronized void register(EventListener receiver, EnumSet events) {
        if (events.isEmpty()) {
            return;
        }
        HashMap byType = (HashMap) this.receiversByType;
        HashMap byReceiver = (HashMap) this.typesByReceiver;
        for (Iterator iterator = events.iterator(); iterator.hasNext(); ) {
            byType.put(iterator.next(), receiver);
        }
        byReceiver.put(receiver, EnumSet.copyOf(events));
    }
}
