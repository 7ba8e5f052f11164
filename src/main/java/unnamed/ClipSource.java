package unnamed;

/**
 * The played clip's metadata as the player reads it, from the clip's NRT XML or from a local
 * clip's stored metadata: its length in frames (getIntValue), the start timecode of its first LTC
 * entry (getFirstDigest), its frame rate text (getKey, also getKeyAlias), creation date (getName),
 * resolution (getPath), codec (getLabel), whether it can be played by its timecode
 * (isEnabled, the seek bar's timecode flag), and whether it is complete enough to play (isValid,
 * which TransferState.isReady reads).
 */
public interface ClipSource {
    String getName();

    String getPath();

    String getFirstDigest();

    int getIntValue();

    String getLabel();

    String getKey();

    String getKeyAlias();

    boolean isEnabled();

    boolean isValid();
}
