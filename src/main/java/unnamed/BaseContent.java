package unnamed;

/**
 * Byte helpers of the camera requests that are built by hand (the file upload and its control
 * request).
 */
public class BaseContent {

    /**
     * Writes value as four bytes, low byte first (the byte order of the camera's requests), at
     * offset and returns the offset after them.
     */
    public static int writeInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) (value & 255);
        buffer[offset + 1] = (byte) (value >> 8 & 255);
        buffer[offset + 2] = (byte) (value >> 16 & 255);
        buffer[offset + 3] = (byte) (value >> 24 & 255);
        return offset + 4;
    }
}
