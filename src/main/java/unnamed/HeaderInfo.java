package unnamed;

/**
 * Sizes read from the 16-byte common header of one live view frame: four 32-bit fields at 0, 4, 8
 * and 12, and the extra header that follows the common header. -1 until a frame is read.
 */
public final class HeaderInfo {
    public final int kind;
    public int totalSize;
    public int payloadSize;
    public int headerSize;
    public int paddingSize;
    public int extraHeaderSize;

    public HeaderInfo(int kind) {
        this.kind = kind;
    }
}
