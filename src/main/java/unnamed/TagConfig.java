package unnamed;

/**
 * Upload settings of one analytics tag, kept per tag in a TagConfigRegistry, which hands out
 * copies.
 */
public final class TagConfig {
    public String tag;
    public boolean enabled;
    public long maxFileSize;
    public int maxFileCount;
    public int flushIntervalSeconds;
    public int maxBackupCount;
    public long maxTotalSize;
    public int retentionSeconds;
    public RevocationCheckMode checkMode;
    public ProtocolVersion protocolVersion;

    public TagConfig() {
    }

    /** A copy of the given config. */
    public TagConfig(TagConfig source) {
        this(source.tag, source);
    }

    /** A copy of the given config's settings under another tag. */
    public TagConfig(String tag, TagConfig source) {
        this.tag = tag;
        this.enabled = source.enabled;
        this.maxFileSize = source.maxFileSize;
        this.maxFileCount = source.maxFileCount;
        this.flushIntervalSeconds = source.flushIntervalSeconds;
        this.maxBackupCount = source.maxBackupCount;
        this.maxTotalSize = source.maxTotalSize;
        this.retentionSeconds = source.retentionSeconds;
        this.checkMode = source.checkMode;
        this.protocolVersion = source.protocolVersion;
    }
}
