/*
 * Decodes an eight-character hex string whose bytes, from lowest up, hold BCD hours, minutes,
 * seconds and frames, with bit 30 as the drop-frame flag. Example: "05301223" gives hours 23,
 * minutes 12, seconds 30, frame 5, dropFrame false.
 */
package unnamed;

/** Time code decoded from an 8-digit hex string with BCD-packed fields. */
public final class LtcTimecode {
    public final int frameCount;
    public final boolean dropFrame;

    public final int hours;
    public final int minutes;
    public final int seconds;
    public final int frame;

    public final String status;

    public final String wjTimecode;

    public LtcTimecode(int frameCount, String rawTimecode, String status, boolean TransparencyRender) {
        this.frameCount = frameCount;

        // A wrong length fails here; throw null raises a NullPointerException.
        if (rawTimecode.length() != 8) {
            DebugLog.requirementFailed();
            throw null;
        }
        final long value;
        try {
            // Non-hex text becomes an IllegalArgumentException wrapping the parse error.
            value = Long.parseLong(rawTimecode, 16);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(e);
        }

        this.dropFrame = (value & 0x40000000) != 0;
        // Tens from bits 4 to 5, units from bits 0 to 3; for low byte 0x23 that is 2*10+3 = 23.
        this.hours = (int) (10 * ((value >> 4) & 3) + (value & 15));
        this.minutes = (int) (10 * ((value >> 12) & 7) + ((value >> 8) & 15));
        this.seconds = (int) (10 * ((value >> 20) & 7) + ((value >> 16) & 15));
        // Frame tens come from bits 28 to 29; the decoded value is doubled when TransparencyRender
        // is true, so frame 5 becomes 10.
        this.frame = (int) (10 * ((value >> 28) & 3) + ((value >> 24) & 15)) * (TransparencyRender ? 2 : 1);

        this.status = status;
        this.wjTimecode = rawTimecode;
    }

    @Override
    public final String toString() {
        // The raw string is left out of this text.
        return "frameCount=" + frameCount +
                " dropFrame=" + dropFrame +
                " hours=" + hours +
                " minutes=" + minutes +
                " seconds=" + seconds +
                " frame=" + frame +
                " status=" + status;
    }
}
