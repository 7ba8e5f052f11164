package unnamed;

/**
 * One entry of a pause-playback command (PlaybackCommandTask): the delivery id to pause, sent as a
 * little-endian 32-bit value after the command header.
 */
public final class PauseRequest {
    public int id;
}
