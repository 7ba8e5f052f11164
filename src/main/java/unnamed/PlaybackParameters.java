package unnamed;

import java.util.Locale;

/**
 * Immutable speed and pitch for media playback.
 */
public final class PlaybackParameters {

    /**
     * Shared default with speed 1 and pitch 1.
     */
    public static final PlaybackParameters d = new PlaybackParameters(1.0f, 1.0f);

    static {
        Integer.toString(0, Character.MAX_RADIX);
        Integer.toString(1, Character.MAX_RADIX);
    }

    /**
     * The factor by which playback will be sped up. Must be greater than zero.
     */
    public final float speed;
    /**
     * The factor by which the audio pitch will be scaled. Must be greater than zero.
     */
    public final float pitch;
    /**
     * {@link #speed} multiplied by 1000 and {@link Math#round(float) rounded}.
     */
    public final int c;

    /**
     * Creates a new instance with the given speed and pitch.
     *
     * @param speed The factor by which playback will be sped up. Must be greater than zero.
     * @param pitch The factor by which the audio pitch will be scaled. Must be greater than zero.
     */
    public PlaybackParameters(float speed, float pitch) {
        Assertions.checkArgument(speed > 0.0f);
        Assertions.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // For example, speed 1.5 gives c = 1500 and speed 0.0004 gives 0.
        c = Math.round(speed * 1000.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackParameters.class != obj.getClass()) {
            return false;
        }
        final PlaybackParameters other = (PlaybackParameters) obj;
        // The constructor only accepts values above zero, which excludes zero, negatives and NaN.
        // So == on these fields agrees with the raw-bit hash below.
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31, the usual 17 seed and 31 multiplier.
        int floatToRawIntBits = (Float.floatToRawIntBits(speed) + 527) * 31;
        return floatToRawIntBits + Float.floatToRawIntBits(pitch);
    }

    @Override
    public final String toString() {
        final Object[] objArr = new Object[2];
        objArr[0] = Float.valueOf(speed);
        objArr[1] = Float.valueOf(pitch);
        // Locale.US keeps a dot as the decimal mark, and values print with two decimals, so 1.0
        // shows as 1.00.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", objArr);
    }
}
