package unnamed;

/**
 * A phone-stored clip's metadata (LocalClipMetadata, read from the video file) as the player reads
 * a clip (TransferState.buildSource when no NRT XML was loaded). Such a clip has no LTC track: its
 * timecode starts at 00:00:00:00 and does not follow the frame rate automatically, as the player's
 * local metadata load sets it (MultiRoleHandler kind 20). kind is the number its creator passes.
 */
public final class LocalClipSource implements ClipSource {
    public final int kind;
    public LocalClipMetadata localMetadata;

    public LocalClipSource(int kind) {
        this.kind = kind;
    }

    @Override
    public String getName() {
        return localMetadata.dateCreated;
    }

    /** Width and height as the NRT XML's resolution reads ("1920 x 1080"). */
    @Override
    public String getPath() {
        return localMetadata.width + " x " + localMetadata.height;
    }

    @Override
    public String getFirstDigest() {
        return "00000000";
    }

    /** The length in frames; a duration that is not a number gives 0. */
    @Override
    public int getIntValue() {
        try {
            return Integer.parseInt(localMetadata.duration);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getLabel() {
        return localMetadata.videoCodec;
    }

    @Override
    public String getKey() {
        return localMetadata.frameRate;
    }

    @Override
    public String getKeyAlias() {
        return getKey();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /** A length and a frame rate, as the player's metadata handler (MultiRoleHandler kind 20) asks. */
    @Override
    public boolean isValid() {
        return getIntValue() > 0 && localMetadata.fps > 0.0;
    }
}
