package unnamed;

import java.util.Locale;

public final class Timecode {
    public final int kind;
    public byte hours = 0;
    public byte minutes = 0;
    public byte seconds = 0;
    public byte frames = 0;
    public boolean dropFrame = false;

    public Timecode() {
        this.kind = 0;
    }

    /**
     * Sets kind to 1; the no-argument constructor leaves kind at 0.
     */
    public Timecode(byte b, byte b2, byte b3, byte b4, boolean z) {
        this.kind = 1;
        this.hours = b;
        this.minutes = b2;
        this.seconds = b3;
        this.frames = b4;
        this.dropFrame = z;
    }

    // Each field is packed as BCD; the hex string of the raw bits reads as the decimal value.
    public static Timecode fromBcdReversed(long j) {
        // Hours come from the low bits here, the reverse of fromBcd; the drop-frame flag is bit
        // 30.
        byte parseInt = (byte) Integer.parseInt(Integer.toHexString((int) (j & 63)));
        byte parseInt2 = (byte) Integer.parseInt(Integer.toHexString((int) ((j & 32512) >> 8)));
        byte parseInt3 = (byte) Integer.parseInt(Integer.toHexString((int) ((j & 8323072) >> 16)));
        byte parseInt4 = (byte) Integer.parseInt(Integer.toHexString((int) ((j & 1056964608) >> 24)));
        boolean z = false;
        if ((1073741824 & j) != 0) {
            z = true;
        }
        return new Timecode(parseInt, parseInt2, parseInt3, parseInt4, z);
    }

    /**
     * Both branches produce the same text. The drop-frame flag puts '.' before frames instead of
     * ':', e.g. "10:20:30.15".
     */
    public final String format() {
        switch (this.kind) {
            case 0:
                return String.format(Locale.US, "%02d:%02d:%02d%s%02d", Byte.valueOf(this.hours), Byte.valueOf(this.minutes), Byte.valueOf(this.seconds), this.dropFrame ? "." : ":", Byte.valueOf(this.frames));
            default:
                return String.format(Locale.US, "%02d:%02d:%02d%s%02d", Byte.valueOf(this.hours), Byte.valueOf(this.minutes), Byte.valueOf(this.seconds), this.dropFrame ? "." : ":", Byte.valueOf(this.frames));
        }
    }

    public static Timecode fromBcd(long j) {
        // Example: 0x10203015 gives hours 10, minutes 20, seconds 30, frames 15. A nibble above 9,
        // such as 0x1A, makes parseInt throw NumberFormatException.
        int i = (int) ((1056964608 & j) >> 24);
        int i2 = (int) ((8323072 & j) >> 16);
        int i3 = (int) ((32512 & j) >> 8);
        int i4 = (int) (j & 63);
        byte parseInt = (byte) Integer.parseInt(Integer.toHexString(i));
        byte parseInt2 = (byte) Integer.parseInt(Integer.toHexString(i2));
        byte parseInt3 = (byte) Integer.parseInt(Integer.toHexString(i3));
        byte parseInt4 = (byte) Integer.parseInt(Integer.toHexString(i4));
        boolean z = false;
        // The drop-frame flag is bit 6, just above the six frame bits.
        if ((j & 64) != 0) {
            z = true;
        }
        Timecode timecode = new Timecode();
        timecode.hours = parseInt;
        timecode.minutes = parseInt2;
        timecode.seconds = parseInt3;
        timecode.frames = parseInt4;
        timecode.dropFrame = z;
        return timecode;
    }
}
