package unnamed;

import java.util.List;

/**
 * The monitor's streaming state (control type 10 of the monitor layouts): the stream's on/off
 * state, its codec, resolution and bit rate, and the destination (the selected target, URL and
 * stream key, and for SRT the port, latency, maximum bandwidth, encryption and passphrase), with
 * the choices that the stream dialog offers. The dialog's handlers store each new value here
 * before they send it to the camera.
 */
public class StreamData extends BaseState {
    public boolean isAvailable;
    public OnOffState2 enabledState;
    public String streamName;
    public StreamCodec codec;
    public List codecOptions;
    public String resolution;
    public List<String> resolutionOptions;
    public long bitRate;
    public int level;
    public int selection;
    public int selectedIndex;
    public List targets;
    public String url;
    public String streamKey;
    public int port;
    public int latency;
    public int maxBandwidth;
    public EncryptionType encryption;
    public List encryptionOptions;
    public String passphrase;
}
