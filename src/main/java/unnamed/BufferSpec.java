/*
 * Holds a byte array and a format code that decides the size limit.
 */
package unnamed;

public final class BufferSpec {

    public byte[] data;

    public int format;

    /**
     * Maps format to a size: 2 gives 2048, 3 gives 512, and any other value gives 0.
     */
    public int maxSize() {
        switch (format) {
            case 2:
                return 2048;
            case 3:
                return 512;
            default:
                return 0;
        }
    }
}
