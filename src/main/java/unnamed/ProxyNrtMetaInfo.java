/*
 * A value object pairing a numeric file type with a directory name; equals and hashCode use both
 * fields, and toString names the type.
 */
package unnamed;

public final class ProxyNrtMetaInfo {
    public int mFileType;
    public String mDirectoryName;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProxyNrtMetaInfo)) return false;
        final ProxyNrtMetaInfo other = (ProxyNrtMetaInfo) o;
        // Type 0 matches only another 0; other types are compared through StringUtils2.isSame.
        if (this.mFileType == 0 ? other.mFileType != 0 : !StringUtils2.isSame(this.mFileType, other.mFileType)) return false;
        // Names are compared with String.equals, and two nulls count as equal.
        if (this.mDirectoryName == null ? other.mDirectoryName != null : !this.mDirectoryName.equals(other.mDirectoryName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 59 is the multiplier and 43 replaces a zero type or a null name. Type 0 with a null name
        // gives 59*1+43 = 102, then 59*102+43 = 6061.
        final int n = 59;
        int result = 1;
        result = n * result + (this.mFileType == 0 ? 43 : StringUtils2.ordinalHash(this.mFileType));
        result = n * result + (this.mDirectoryName == null ? 43 : this.mDirectoryName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Type 1 prints as Clip, 2 as Meta, and any other value, 0 included, as the word null.
        return "ProxyNrtMetaInfo(mFileType=" + ((this.mFileType != 1) ? ((this.mFileType != 2) ? "null" : "Meta") : "Clip") + ", mDirectoryName=" + this.mDirectoryName + ")";
    }
}
