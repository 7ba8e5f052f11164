package unnamed;

/**
 * Type of a framing frame in the live view metadata (MetadataPacket.parseFaceDetection), matched on
 * the entry's u16 code; an unknown code maps to Undefined. The camera's face frames carry the same
 * eight codes (0 to 7, 0 the fallback), so the framing frames take them too; the seven named codes
 * are told apart by number only.
 */
public enum FaceFrameType {
    Undefined(0),
    TYPE1(1),
    TYPE2(2),
    TYPE3(3),
    TYPE4(4),
    TYPE5(5),
    TYPE6(6),
    TYPE7(7);

    public final int code;

    FaceFrameType(int code) {
        this.code = code;
    }
}
