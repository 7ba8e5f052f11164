/*
 * BufferBase subclass that only adds a LinkedList queue field.
 */
package unnamed;

import java.util.LinkedList;

public final class PtpEventPacket extends BufferBase {
    public LinkedList queue;

    public PtpEventPacket(int i, PacketType packetType) {
        super(i, packetType);
    }
}
