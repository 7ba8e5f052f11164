/*
 * Mutable holder for a chunk's header and body bytes, its version and a compression flag.
 */
package unnamed;

public final class ChunkData {
    public byte[] header;
    public byte[] body;
    public int version;
    public boolean compressed;
}
