/*
 * Decodes timecodes packed as BCD bytes in a long and prints them as HH:MM:SS, then a separator
 * and the frames. The two decoders read the same layout with the hour and frame bytes swapped and
 * the drop-frame flag in different bits.
 */
package unnamed;

import java.util.Locale;

public final class Timecode {
    /**
     * Set to 0 by the no-argument constructor used by fromBcd, and to 1 by the full constructor
     * used by fromBcdReversed; format gives the same text for both.
     */
    public final int kind;
    public byte hours = 0;
    public byte minutes = 0;
    public byte seconds = 0;
    public byte frames = 0;
    public boolean dropFrame = false;

    public Timecode() {
        this.kind = 0;
    }

    public Timecode(byte hours, byte minutes, byte seconds, byte frames, boolean dropFrame) {
        this.kind = 1;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.frames = frames;
        this.dropFrame = dropFrame;
    }

    // Each field is packed as BCD; the hex string of the raw bits reads as the decimal value.
    public static Timecode fromBcdReversed(long packed) {
        // Bytes run from low to high as hours, minutes, seconds and frames, with bit 30 as the
        // drop-frame flag. A low byte of 0x23 prints as "23" in hex and parses back as 23 hours. A
        // digit above 9 makes parseInt throw NumberFormatException.
        byte hours = (byte) Integer.parseInt(Integer.toHexString((int) (packed & 63)));
        byte minutes = (byte) Integer.parseInt(Integer.toHexString((int) ((packed & 32512) >> 8)));
        byte seconds = (byte) Integer.parseInt(Integer.toHexString((int) ((packed & 8323072) >> 16)));
        byte frames = (byte) Integer.parseInt(Integer.toHexString((int) ((packed & 1056964608) >> 24)));
        boolean dropFrame = false;
        if ((1073741824 & packed) != 0) {
            dropFrame = true;
        }
        return new Timecode(hours, minutes, seconds, frames, dropFrame);
    }

    public final String format() {
        switch (this.kind) {
            case 0:
                // Drop frame swaps the last colon for a dot, as in 01:02:03.04.
                return String.format(Locale.US, "%02d:%02d:%02d%s%02d", Byte.valueOf(this.hours), Byte.valueOf(this.minutes), Byte.valueOf(this.seconds), this.dropFrame ? "." : ":", Byte.valueOf(this.frames));
            default:
                return String.format(Locale.US, "%02d:%02d:%02d%s%02d", Byte.valueOf(this.hours), Byte.valueOf(this.minutes), Byte.valueOf(this.seconds), this.dropFrame ? "." : ":", Byte.valueOf(this.frames));
        }
    }

    public static Timecode fromBcd(long packed) {
        // Here bytes run from high to low as hours, minutes, seconds and frames. The flag is bit
        // 6, which the frame mask of 63 leaves out.
        int hourBits = (int) ((1056964608 & packed) >> 24);
        int minuteBits = (int) ((8323072 & packed) >> 16);
        int secondBits = (int) ((32512 & packed) >> 8);
        int frameBits = (int) (packed & 63);
        byte hours = (byte) Integer.parseInt(Integer.toHexString(hourBits));
        byte minutes = (byte) Integer.parseInt(Integer.toHexString(minuteBits));
        byte seconds = (byte) Integer.parseInt(Integer.toHexString(secondBits));
        byte frames = (byte) Integer.parseInt(Integer.toHexString(frameBits));
        boolean dropFrame = false;
        if ((packed & 64) != 0) {
            dropFrame = true;
        }
        Timecode timecode = new Timecode();
        timecode.hours = hours;
        timecode.minutes = minutes;
        timecode.seconds = seconds;
        timecode.frames = frames;
        timecode.dropFrame = dropFrame;
        return timecode;
    }
}
