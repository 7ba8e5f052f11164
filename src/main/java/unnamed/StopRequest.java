package unnamed;

/**
 * One entry of a stop-playback command (PlaybackCommandTask.close): the delivery id to stop, sent
 * as a little-endian 32-bit value after the command header.
 */
public final class StopRequest {
    public int id;
}
