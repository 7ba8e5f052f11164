package unnamed;

/**
 * Counts frames against timecode labels at one frame rate. Labels number frames 0 to N-1 a
 * second, N being the rate rounded (30 for 29.97). Drop-frame counting skips the labels 0 and 1
 * (0 to 3 at 60) at the start of every minute except each tenth, so that the labels keep up with
 * the clock. Frame 0 is 00:00:00:00; frames wrap after one day.
 */
public final class TimecodeConverter {
    public final double frameRate;
    public final int frameMode;
    public final boolean dropFrame;
    public final int framesPerSecond;

    /**
     * frameMode as TimecodeSource numbers them; 5 and 9 count drop-frame.
     */
    public TimecodeConverter(double frameRate, int frameMode) {
        this.frameRate = frameRate;
        this.frameMode = frameMode;
        this.dropFrame = frameMode == 5 || frameMode == 9;
        this.framesPerSecond = Math.max(1, (int) Math.round(frameRate));
    }

    public final int getDropCount() {
        return dropFrame ? framesPerSecond / 15 : 0;
    }

    public final int getFrameCountPerDay() {
        int perTenMinutes = framesPerSecond * 600 - 9 * getDropCount();
        return perTenMinutes * 6 * 24;
    }

    public final int wrapFrame(int frame) {
        return Math.floorMod(frame, getFrameCountPerDay());
    }

    /**
     * The label of a frame (wrapped into one day) as BCD bytes: hours, minutes, seconds, frames.
     */
    public final PackedValue timecodeAt(int frame) {
        int label = wrapFrame(frame);
        int drop = getDropCount();
        if (drop > 0) {
            int perTenMinutes = framesPerSecond * 600 - 9 * drop;
            int perMinute = framesPerSecond * 60 - drop;
            int tens = label / perTenMinutes;
            int rest = label % perTenMinutes;
            label += 9 * drop * tens;
            if (rest > drop) {
                label += drop * ((rest - drop) / perMinute);
            }
        }
        int frames = label % framesPerSecond;
        int totalSeconds = label / framesPerSecond;
        return pack(totalSeconds / 3600 % 24, totalSeconds / 60 % 60, totalSeconds % 60, frames);
    }

    /**
     * The frame that carries a BCD label; the inverse of timecodeAt.
     */
    public final int frameOf(PackedValue packed) {
        int hours = BcdCodec.fromBcd(packed.getAlphaByte());
        int minutes = BcdCodec.fromBcd(packed.getRedByte());
        int seconds = BcdCodec.fromBcd(packed.getGreenByte());
        int frames = BcdCodec.fromBcd(packed.getBlueByte());
        int totalMinutes = hours * 60 + minutes;
        int frame = (totalMinutes * 60 + seconds) * framesPerSecond + frames;
        return frame - getDropCount() * (totalMinutes - totalMinutes / 10);
    }

    /**
     * Reads "HH:MM:SS:FF" (any one-character separators) or eight digits "HHMMSSFF".
     */
    public final PackedValue parse(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() != 8) {
            throw new IllegalArgumentException("not a timecode: " + text);
        }
        return pack(Integer.parseInt(digits.substring(0, 2)), Integer.parseInt(digits.substring(2, 4)),
                Integer.parseInt(digits.substring(4, 6)), Integer.parseInt(digits.substring(6, 8)));
    }

    public static PackedValue pack(int hours, int minutes, int seconds, int frames) {
        return new PackedValue((BcdCodec.toBcd(hours) & 0xff) << 24 | (BcdCodec.toBcd(minutes) & 0xff) << 16
                | (BcdCodec.toBcd(seconds) & 0xff) << 8 | BcdCodec.toBcd(frames) & 0xff);
    }
}
