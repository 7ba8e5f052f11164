package unnamed;

/**
 * The two audio channels that the level meters show: CH1 is the left (even) samples of the
 * interleaved stereo stream, CH2 the right (odd) ones.
 */
public enum AudioLevelChannel {
    CH1,
    CH2
}
