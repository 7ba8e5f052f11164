/*
 * Immutable record pairing an integer tag with a byte payload and a completion flag.
 */
package unnamed;

public final class ByteChunk {
    public final int tag;
    public final byte[] payload;
    public final boolean complete;

    public ByteChunk(int tag, boolean complete, byte[] data) {
        this.tag = tag;
        this.payload = data;
        this.complete = complete;
    }
}
