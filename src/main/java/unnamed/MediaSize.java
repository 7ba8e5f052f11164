package unnamed;

/**
 * type and status use 0 for unset, and equals and hashCode handle 0 and a null text separately.
 */
public final class MediaSize {
    public int type;
    public int status;
    public String text;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MediaSize) {
            MediaSize mediaSize = (MediaSize) obj;
            int i = this.type;
            int i2 = mediaSize.type;
            // An unset type equals only another unset type; set values are compared through
            // StringUtils2.enumEquals.
            if (i == 0 ? i2 == 0 : StringUtils2.enumEquals(i, i2)) {
                int i3 = this.status;
                int i4 = mediaSize.status;
                if (i3 == 0 ? i4 == 0 : StringUtils2.enumEquals(i3, i4)) {
                    String str = this.text;
                    String str2 = mediaSize.text;
                    if (str == null ? str2 == null : str.equals(str2)) {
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
        // Combines the fields with multiplier 59 and uses 43 for an unset or null field. With
        // everything unset: (43+59)*59 = 6018, then (6018+43)*59 = 357599, plus 43 gives 357642.
        int i = this.type;
        if (i == 0) {
            i = 43;
        } else {
            i = StringUtils2.enumHashCode(i);
        }
        int i2 = (i + 59) * 59;
        int i3 = this.status;
        if (i3 == 0) {
            i3 = 43;
        } else {
            i3 = StringUtils2.enumHashCode(i3);
        }
        int i4 = (i2 + i3) * 59;
        String str = this.text;
        int i5 = 43;
        if (str != null) {
            i5 = str.hashCode();
        }
        return i4 + i5;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MonitorStatus.MediaSize(mType=");
        sb.append(LogUtils.deviceSlotName(this.type));
        sb.append(", mStatus=");
        String str = "null";
        // Status 0, or any value outside 1 to 6, prints "null".
        switch (this.status) {
            case 1:
                str = "ALL_ACTIVE";
                break;
            case 2:
                str = "REC_ACTIVE";
                break;
            case 3:
                str = "PLAY_ACTIVE";
                break;
            case 4:
                str = "NON_ACTIVE";
                break;
            case 5:
                str = "UNMOUNT";
                break;
            case 6:
                str = "UNKNOWN";
                break;
        }
        sb.append(str);
        sb.append(", mText=");
        return StringUtils2.finish(sb, this.text, ")");
    }
}
