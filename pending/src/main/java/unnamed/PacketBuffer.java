/*
 * Holds a data array, a size and a time in microseconds, and passes the capacity to the base
 * class.
 */
package unnamed;

public final class PacketBuffer extends BaseLayoutNode {
    public int size;
    public byte[] data;
    public long timeUs;

    public PacketBuffer(int capacity) {
        super(capacity);
    }
}
