package unnamed;

/**
 * The port of a stream destination as the stream setting list sends it (StreamSettingCommand
 * writes value as an unsigned 32-bit field, after its presence flag).
 */
public final class StreamPort {
    public final long value;

    public StreamPort(long value) {
        this.value = value;
    }
}
