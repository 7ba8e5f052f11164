package unnamed;

/** One entry of a shutter information list: its code and 32-bit value. */
public final class ShutterInfoEntry {
    public int code;
    public long value;
}
