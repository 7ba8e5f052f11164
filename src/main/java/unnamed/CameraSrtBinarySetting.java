/*
 * Setting that holds a port, latency, TTL and cipher and exposes them through the
 * StreamBinarySetting getters; the stream key is always null. matches treats any two instances of
 * this class as matching, whatever their fields hold. equals and hashCode first defer to the
 * superclass and then compare or mix all four fields.
 */
package unnamed;

public final class CameraSrtBinarySetting extends StreamBinarySetting {

    /**
     * Port may be null; two null ports count as equal, and a null port hashes as 43.
     */
    public Long port;
    /**
     * latency and ttl start non-null and are compared without null checks, so equals and hashCode
     * throw NullPointerException if either is set to null.
     */
    public BitrateSettings latency = new BitrateSettings();
    public StreamTtlStatus ttl = new StreamTtlStatus();
    public EncryptionSettings cipher = new EncryptionSettings();

    public CameraSrtBinarySetting() {
        super(2);
    }

    @Override
    public boolean matches(FlaggedItem other) {
        return other instanceof CameraSrtBinarySetting;
    }

    @Override // StreamBinarySetting
    public EncryptionSettings getCipher() {
        return this.cipher;
    }

    @Override // StreamBinarySetting
    public BitrateSettings getLatency() {
        return this.latency;
    }

    @Override // StreamBinarySetting
    public Long getPort() {
        return this.port;
    }

    @Override // StreamBinarySetting
    public String getStreamKey() {
        // SRT has no stream key.
        return null;
    }

    @Override // StreamBinarySetting
    public StreamTtlStatus getTtl() {
        return this.ttl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraSrtBinarySetting)) {
            return false;
        }
        CameraSrtBinarySetting other = (CameraSrtBinarySetting) o;
        return super.equals(o)
                && (this.port == null
                ? other.port == null
                : this.port.equals(other.port)) &&
                this.latency.equals(other.latency) &&
                this.ttl.equals(other.ttl) &&
                (this.cipher == null
                        ? other.cipher == null
                        : this.cipher.equals(other.cipher));
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the next field's hash, using 43 for a null port or
        // cipher. With a superclass hash of 1 and a null port, the first step gives 1*59+43 = 102.
        return (((((super.hashCode() * 59 + (this.port == null
                ? 43
                : this.port.hashCode())) * 59 + this.latency.hashCode()) * 59 + this.ttl.hashCode()) * 59 + (this.cipher == null
                ? 43
                : this.cipher.hashCode())));
    }

    @Override
    public String toString() {
        return ("CameraStatus.CameraStatusSrtBinarySetting(port="
                + this.port
                + ", latency="
                + this.latency
                + ", ttl="
                + this.ttl
                + ", cipher="
                + this.cipher + ")");
    }
}
