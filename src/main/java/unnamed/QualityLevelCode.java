package unnamed;

import java.util.List;

/** The quality level on the wire (QualityLevel Standard, High); codes laid out as EnableStatusCodec's. */
public enum QualityLevelCode {
    Undefined(0xFFFF),
    Standard(1),
    High(2);

    public static final List<QualityLevelCode> ENTRIES = List.of(values());

    public final int code;

    QualityLevelCode(int code) {
        this.code = code;
    }
}
