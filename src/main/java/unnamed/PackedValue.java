package unnamed;

/**
 * Four bytes packed in an int, highest first: a timecode's BCD hours, minutes, seconds and frames.
 */
public final class PackedValue {
    public int bits;

    public PackedValue(int bits) {
        this.bits = bits;
    }

    public final byte getAlphaByte() {
        return (byte) (bits >>> 24);
    }

    public final byte getRedByte() {
        return (byte) (bits >>> 16);
    }

    public final byte getGreenByte() {
        return (byte) (bits >>> 8);
    }

    public final byte getBlueByte() {
        return (byte) bits;
    }
}
