/*
 * RTMP stream setting whose only own state is streamKey, which starts as an empty string. The
 * cipher, latency, port and TTL getters always return null. equals and hashCode combine the
 * parent's result with the key, and toString shows only the key.
 */
package unnamed;

public final class RtmpBinarySettingStatus extends StreamBinarySetting {
    public String streamKey;

    public RtmpBinarySettingStatus() {
        super(1);
        this.streamKey = "";
    }

    @Override
    public boolean matches(FlaggedItem other) {
        return other instanceof RtmpBinarySettingStatus;
    }

    @Override
    public EncryptionSettings getCipher() {
        return null;
    }

    @Override
    public BitrateSettings getLatency() {
        return null;
    }

    @Override
    public Long getPort() {
        return null;
    }

    @Override
    public String getStreamKey() {
        return this.streamKey;
    }

    @Override
    public StreamTtlStatus getTtl() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RtmpBinarySettingStatus)) {
            return false;
        }
        RtmpBinarySettingStatus rtmpBinarySettingStatus = (RtmpBinarySettingStatus) o;
        // Parent state must match as well as the stream key; matches limits equality to this
        // class.
        if (!super.equals(o)) {
            return false;
        }
        String streamKey = getStreamKey();
        String streamKey2 = rtmpBinarySettingStatus.getStreamKey();
        // Comparison that handles null: two null keys count as equal, and a null key never equals
        // a non-null one.
        return streamKey != null ? streamKey.equals(streamKey2) : streamKey2 == null;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        String streamKey = getStreamKey();
        // Combines the parent hash with the key hash, using 43 for a null key. Example: parent
        // hash h and key "" give h*59 + 0.
        return (hashCode * 59) + (streamKey == null ? 43 : streamKey.hashCode());
    }

    @Override
    public String toString() {
        return "CameraStatus.CameraStatusRtmpBinarySetting(streamKey=" + getStreamKey() + ")";
    }
}
