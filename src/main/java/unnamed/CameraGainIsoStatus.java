/*
 * Represents a camera gain/ISO status made of a set ISO value and a current ISO value. It counts
 * as enabled only when isoValue reports itself valid. Equality and hashing cover the superclass
 * state plus these two values, and toString prints only them.
 */
package unnamed;

import java.util.List;

public final class CameraGainIsoStatus extends FlaggedItem {
    public NumValue isoValue;
    public NumValue currentIsoValue;
    /** The ISO values the camera offers (CameraGainIso, its settable values); not part of equals. */
    public List valueList;
    /** Set by CameraSettingsStatus's copy from isoValue; not part of equals. */
    public long baseIsoValue;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof CameraGainIsoStatus;
    }

    /**
     * Throws NullPointerException when isoValue was never set, since validity is read from it
     * directly.
     */
    @Override
    public final boolean isEnabled() {
        return this.isoValue.isValid();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CameraGainIsoStatus)) {
            return false;
        }
        CameraGainIsoStatus other = (CameraGainIsoStatus) o;
        if (!super.equals(o)) {
            return false;
        }
        NumValue isoValue = this.isoValue;
        NumValue otherIsoValue = other.isoValue;
        // Null-safe: two nulls are equal, and a null against a non-null is not.
        if (isoValue == null ? otherIsoValue != null : !isoValue.equals(otherIsoValue)) {
            return false;
        }
        NumValue currentIsoValue = this.currentIsoValue;
        NumValue otherCurrentIsoValue = other.currentIsoValue;
        if (currentIsoValue == null ? otherCurrentIsoValue != null : !currentIsoValue.equals(otherCurrentIsoValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        NumValue isoValue = this.isoValue;
        // Same 59/43 scheme over exactly the two fields equals checks, so equal objects always
        // share a hash.
        int result = hashCode * 59 + (isoValue == null ? 43 : isoValue.hashCode());
        NumValue currentIsoValue = this.currentIsoValue;
        return result * 59 + (currentIsoValue != null ? currentIsoValue.hashCode() : 43);
    }

    @Override
    public final String toString() {
        // valueList and baseIsoValue are left out of the text, as they are out of equals.
        return "CameraStatus.CameraStatusGainIsoValue(isoNumValue=" + isoValue + ", isoCurrentNumValue=" + currentIsoValue + ")";
    }
}
