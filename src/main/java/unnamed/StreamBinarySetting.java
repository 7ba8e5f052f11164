package unnamed;

/**
 * The camera's streaming destination of one slot: its URL and protocol (1 RTMP, 2 SRT, as
 * StringUtils2.ordinal reads it), with the protocol's own settings behind the getters; a getter
 * that the protocol does not have returns null.
 */
public abstract class StreamBinarySetting extends CameraStatusBase {
    public final int protocol;

    public String url;

    public StreamBinarySetting(int protocol) {
        this.protocol = protocol;
    }

    public abstract EncryptionSettings getCipher();

    public abstract BitrateSettings getLatency();

    public abstract Long getPort();

    public abstract String getStreamKey();

    public abstract StreamTtlStatus getTtl();
}
