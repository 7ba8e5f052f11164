package unnamed;

import java.util.List;

/** The white balance switch on the wire, in MemoryMode's order; codes laid out as EnableStatusCodec's. */
public enum MemorySlotCode {
    Undefined(0xFFFF),
    Preset(1),
    MemoryA(2),
    MemoryB(3);

    public static final List<MemorySlotCode> ENTRIES = List.of(values());

    public final int code;

    MemorySlotCode(int code) {
        this.code = code;
    }
}
