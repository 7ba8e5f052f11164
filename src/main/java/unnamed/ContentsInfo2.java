/*
 * Holds a content type string and an enabled flag as a value object whose equality, hash and text
 * form all draw on both fields, with a null type treated as equal only to another null type.
 */
package unnamed;

public final class ContentsInfo2 {
    public String type;
    public boolean enable;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContentsInfo2)) {
            return false;
        }
        ContentsInfo2 other = (ContentsInfo2) obj;
        // The flag is compared first, so a flag mismatch returns false before any string
        // comparison.
        if (enable != other.enable) {
            return false;
        }
        String s = type;
        if (s == null ? other.type != null : !s.equals(other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: enable true with a null type gives (79 + 59) * 59 + 43 = 8185, and equal
        // objects always hash alike since equals checks the same two fields.
        int l = (enable ? 79 : 97) + 59;
        String s = type;
        return l * 59 + (s == null ? 43 : s.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("ConnectorStatus.ContentsInfo(");
        stringbuilder.append("mType=");
        stringbuilder.append(type);
        stringbuilder.append(", mEnable=");
        stringbuilder.append(enable);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

    public ContentsInfo2() {
    }
}
