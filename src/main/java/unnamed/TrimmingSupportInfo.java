package unnamed;

/**
 * One entry of the camera's trimming transfer support information, split from its 64-bit value
 * (CameraPropertyStore.getTrimmingTransferSupportList): byte 0, bytes 1 to 4, byte 5 and byte 6.
 */
public final class TrimmingSupportInfo {
    public long leadByte;
    public long word;
    public long secondByte;
    public long thirdByte;
}
