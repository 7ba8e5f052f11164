/*
 * Holds six format settings, any of which may be null, and defines equals, hashCode and toString
 * over all six in the same order. Two instances are equal when each pair of fields is either both
 * null or equal by that field's own equals. hashCode uses the same fields, so equal instances hash
 * alike. The fields are public and mutable, so changing an instance that is stored in a hash set
 * or map changes its hash.
 */
package unnamed;

public final class FormatStatus {
    public ImagerMode imagerMode;
    public CodecCategory codecCategory;
    public VideoFormat videoFormat;
    public FrameRate frameRate;
    public Resolution resolution;
    public RecordSetting recordSetting;

    @Override
    public final boolean equals(Object o) {
        // The same instance matches at once, and a null or other-type argument fails the
        // instanceof check.
        if (o == this) {
            return true;
        }
        if (!(o instanceof FormatStatus)) {
            return false;
        }
        FormatStatus formatStatus = (FormatStatus) o;
        ImagerMode imagerMode = this.imagerMode;
        ImagerMode otherImagerMode = formatStatus.imagerMode;
        // Each field follows the same pattern: null matches only null, otherwise the field's
        // equals decides, and the first mismatch returns false.
        if (imagerMode == null) {
            if (otherImagerMode != null) {
                return false;
            }
        } else if (!imagerMode.equals(otherImagerMode)) {
            return false;
        }
        CodecCategory codecCategory = this.codecCategory;
        CodecCategory otherCodecCategory = formatStatus.codecCategory;
        if (codecCategory == null) {
            if (otherCodecCategory != null) {
                return false;
            }
        } else if (!codecCategory.equals(otherCodecCategory)) {
            return false;
        }
        VideoFormat videoFormat = this.videoFormat;
        VideoFormat otherVideoFormat = formatStatus.videoFormat;
        if (videoFormat == null) {
            if (otherVideoFormat != null) {
                return false;
            }
        } else if (!videoFormat.equals(otherVideoFormat)) {
            return false;
        }
        FrameRate frameRate = this.frameRate;
        FrameRate otherFrameRate = formatStatus.frameRate;
        if (frameRate == null) {
            if (otherFrameRate != null) {
                return false;
            }
        } else if (!frameRate.equals(otherFrameRate)) {
            return false;
        }
        Resolution resolution = this.resolution;
        Resolution otherResolution = formatStatus.resolution;
        if (resolution == null) {
            if (otherResolution != null) {
                return false;
            }
        } else if (!resolution.equals(otherResolution)) {
            return false;
        }
        RecordSetting recordSetting = this.recordSetting;
        RecordSetting otherRecordSetting = formatStatus.recordSetting;
        if (recordSetting == null) {
            if (otherRecordSetting != null) {
                return false;
            }
        } else if (!recordSetting.equals(otherRecordSetting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ImagerMode imagerMode = this.imagerMode;
        // Works like starting at 1 and doing result = result * 59 + fieldHash for each field, with
        // 43 for a null field. For example, a null imagerMode and a null codecCategory give (43 +
        // 59) * 59 + 43 = 6061 before videoFormat is folded in. Overflow wraps silently.
        int imagerModeHash = imagerMode == null ? 43 : imagerMode.hashCode();
        CodecCategory codecCategory = this.codecCategory;
        int withCodecCategory = ((imagerModeHash + 59) * 59) + (codecCategory == null ? 43 : codecCategory.hashCode());
        VideoFormat videoFormat = this.videoFormat;
        int withVideoFormat = (withCodecCategory * 59) + (videoFormat == null ? 43 : videoFormat.hashCode());
        FrameRate frameRate = this.frameRate;
        int withFrameRate = (withVideoFormat * 59) + (frameRate == null ? 43 : frameRate.hashCode());
        Resolution resolution = this.resolution;
        int withResolution = (withFrameRate * 59) + (resolution == null ? 43 : resolution.hashCode());
        RecordSetting recordSetting = this.recordSetting;
        return (withResolution * 59) + (recordSetting != null ? recordSetting.hashCode() : 43);
    }

    @Override
    public final String toString() {
        // Null fields print as "null" through string concatenation.
        return "FormatStatus(imagerMode=" + this.imagerMode + ", codecCategory=" + this.codecCategory + ", videoFormat=" + this.videoFormat + ", frameRate=" + this.frameRate + ", resolution=" + this.resolution + ", recordSetting=" + this.recordSetting + ")";
    }
}
