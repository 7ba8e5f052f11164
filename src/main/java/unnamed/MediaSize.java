/*
 * Value holder for a type code, a status code and a text, with equals, hashCode and toString over
 * all three. A zero code acts as unset: it equals only zero and hashes as 43, the same as a null
 * text. Non-zero codes are compared and hashed through StringUtils2 helpers.
 */
package unnamed;

public final class MediaSize {
    public int type;
    public int status;
    public String text;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof MediaSize) {
            MediaSize that = (MediaSize) other;
            int type = this.type;
            int otherType = that.type;
            // A zero type matches only a zero; any other pair goes to StringUtils2.enumEquals, and
            // the same rule then applies to status before the texts are compared.
            if (type == 0 ? otherType == 0 : StringUtils2.enumEquals(type, otherType)) {
                int status = this.status;
                int otherStatus = that.status;
                if (status == 0 ? otherStatus == 0 : StringUtils2.enumEquals(status, otherStatus)) {
                    String text = this.text;
                    String otherText = that.text;
                    if (text == null ? otherText == null : text.equals(otherText)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int typeHash = this.type;
        if (typeHash == 0) {
            typeHash = 43;
        } else {
            typeHash = StringUtils2.enumHashCode(typeHash);
        }
        // Folds each part in with multiplier 59. With both codes zero and text null: (43 + 59) *
        // 59 = 6018, (6018 + 43) * 59 = 357599, plus 43 gives 357642; int overflow simply wraps.
        int withType = (typeHash + 59) * 59;
        int statusHash = this.status;
        if (statusHash == 0) {
            statusHash = 43;
        } else {
            statusHash = StringUtils2.enumHashCode(statusHash);
        }
        int withStatus = (withType + statusHash) * 59;
        String text = this.text;
        int textHash = 43;
        if (text != null) {
            textHash = text.hashCode();
        }
        return withStatus + textHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MonitorStatus.MediaSize(mType=");
        sb.append(LogUtils.deviceSlotName(this.type));
        sb.append(", mStatus=");
        String statusName = "null";
        // Status codes 1 to 6 get names; any other value prints as null.
        switch (this.status) {
            case 1:
                statusName = "ALL_ACTIVE";
                break;
            case 2:
                statusName = "REC_ACTIVE";
                break;
            case 3:
                statusName = "PLAY_ACTIVE";
                break;
            case 4:
                statusName = "NON_ACTIVE";
                break;
            case 5:
                statusName = "UNMOUNT";
                break;
            case 6:
                statusName = "UNKNOWN";
                break;
        }
        sb.append(statusName);
        sb.append(", mText=");
        return StringUtils2.finish(sb, this.text, ")");
    }
}
