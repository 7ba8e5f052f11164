package unnamed;

import java.util.LinkedList;

public final class PendingQueue2 extends BufferBase {
    /**
     * The constructor never sets this, so it starts null.
     */
    public LinkedList queue;

    public PendingQueue2(int i, PacketType packetType) {
        super(i, packetType);
    }
}
