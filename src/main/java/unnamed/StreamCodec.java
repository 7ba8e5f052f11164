package unnamed;

/** The codec of the stream that the camera sends. */
public enum StreamCodec {
    Undefined,
    OFF,
    MotionJpeg,
    H264,
    H265
}
