package unnamed;

/**
 * One entry of the play command of a Veric player: the player id, the play flag (1 for mono) and
 * the value (bits per sample), encoded as 9 little-endian bytes.
 */
public final class PlaybackPlaySetting {
    public static final Logger2 LOG = LoggerFactory.getLogger(PlaybackPlaySetting.class.getName());
    public int playerId;
    public int playFlag;
    public int value;
}
