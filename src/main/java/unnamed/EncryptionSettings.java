package unnamed;

import java.util.Objects;

/**
 * The encryption of an SRT stream destination: the cipher (Undefined until one is chosen) and its
 * passphrase. StreamSettingCommand sends both with the stream setting.
 */
public final class EncryptionSettings {
    public EncryptionType cipherType = EncryptionType.Undefined;
    public String cipherKey;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EncryptionSettings)) {
            return false;
        }
        EncryptionSettings other = (EncryptionSettings) o;
        return this.cipherType == other.cipherType && Objects.equals(this.cipherKey, other.cipherKey);
    }

    @Override
    public int hashCode() {
        return (59 + (this.cipherType == null ? 43 : this.cipherType.hashCode())) * 59 + (this.cipherKey == null ? 43 : this.cipherKey.hashCode());
    }

    @Override
    public String toString() {
        // The key is a passphrase: only whether one is set is shown.
        return "CameraStatus.CameraStatusEncryption(cipherType=" + this.cipherType + ", cipherKey=" + (this.cipherKey == null ? null : "***") + ")";
    }
}
