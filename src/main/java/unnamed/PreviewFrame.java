package unnamed;

/**
 * One frame of the HDMI/UVC capture that the camera controller's image reader hands to the
 * monitor's player (FrameListener): the luma plane and the interleaved chroma plane of the
 * YUV_420_888 image, copied whole with their row padding, and the image's size.
 */
public final class PreviewFrame {
    public byte[] yData;
    public byte[] chromaData;
    public int width;
    public int height;
}
