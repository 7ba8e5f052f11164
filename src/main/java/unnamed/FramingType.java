package unnamed;

/**
 * Framing type byte of a live view frame's focal frame info and of a Veric metadata record. The
 * code is the unsigned byte as read; an unknown code maps to UNDEFINED.
 */
public enum FramingType {
    UNDEFINED(0),
    TYPE1(1),
    TYPE2(2);

    public final int code;

    FramingType(int code) {
        this.code = code;
    }

    public static FramingType fromCode(int code) {
        for (FramingType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNDEFINED;
    }
}
