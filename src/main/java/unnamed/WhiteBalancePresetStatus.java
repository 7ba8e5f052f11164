/*
 * A camera status for the white balance preset, holding the current mode and the list of available
 * presets. Equality and hashing cover the base status and both fields, comparing each field by
 * value and treating two nulls as equal. toString builds a description that names the status kind
 * and both fields.
 */
package unnamed;

import java.util.AbstractList;

public final class WhiteBalancePresetStatus extends CameraStatusBase {
    public WhiteBalanceMode whiteBalance;
    public AbstractList whiteBalanceList;

    /**
     * Matches any WhiteBalancePresetStatus, whatever its fields, so it tests the kind of status
     * while equals compares the contents.
     */
    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof WhiteBalancePresetStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same object is equal at once. Otherwise the object must be a WhiteBalancePresetStatus,
        // pass the base class check, and match the mode and then the list, each compared
        // null-safely.
        if (obj != this) {
            if (obj instanceof WhiteBalancePresetStatus) {
                WhiteBalancePresetStatus status = (WhiteBalancePresetStatus)obj;
                if (super.equals(obj)) {
                    WhiteBalanceMode whiteBalance = this.whiteBalance;
                    Object otherWhiteBalance = status.whiteBalance;
                    if (whiteBalance == null ? otherWhiteBalance == null : whiteBalance.equals(otherWhiteBalance)) {
                        AbstractList whiteBalanceList = this.whiteBalanceList;
                        Object otherWhiteBalanceList = status.whiteBalanceList;
                        // The lists are compared with the list's own equals, so two lists with the
                        // same presets in the same order match even if they are different list
                        // objects.
                        if (whiteBalanceList == null ? otherWhiteBalanceList == null : whiteBalanceList.equals(otherWhiteBalanceList)) {
                            return true;
                        }
                    }

                    return false;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals: the base hash is extended by the mode's hash and the list's hash, each
        // multiplied by 59, with 43 standing for a null field.
        int result = super.hashCode();
        WhiteBalanceMode whiteBalance = this.whiteBalance;
        int whiteBalanceHash = whiteBalance != null ? whiteBalance.hashCode() : 43;

        AbstractList whiteBalanceList = this.whiteBalanceList;
        int whiteBalanceListHash = whiteBalanceList != null ? whiteBalanceList.hashCode() : 43;
        return (((result * 59) + whiteBalanceHash) * 59) + whiteBalanceListHash;
    }

    @Override
    public final String toString() {
        return StringUtils2.appendAndClose(new StringBuilder("CameraStatus.CameraStatusWhiteBalancePreset(whiteBalance=").append(this.whiteBalance)
                .append(", whiteBalanceList="), this.whiteBalanceList, ")");
    }
}
