/*
 * Immutable pair of a Serializable value and a file path, compared by value. The value may be
 * null, but equals and hashCode call methods on the path, so the path must be non-null.
 */
package unnamed;

import java.io.Serializable;

public final class GlobalFileData {
    public final Serializable mValue;
    public final String mFilePath;

    public GlobalFileData(Serializable v, String p) {
        mValue = v;
        mFilePath = p;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GlobalFileData)) {
            return false;
        } else {
            GlobalFileData other = (GlobalFileData)o;
            Serializable sob1 = mValue;

            Serializable sob2 = other.mValue;
            // Two null values count as equal; a null on only one side fails.
            if (sob1 == null) {
                if (sob2 != null) {
                    return false;
                }
            } else {
                if (!sob1.equals(sob2)) {
                    return false;
                }
            }

            String sp1 = mFilePath;
            String sp2 = other.mFilePath;
            if (sp1.equals(sp2)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null value hashes as 43, so the result is (59 + 43) × 59 = 6018 plus the path's hash.
        int valueHash = 43;

        Serializable ser = mValue;
        if (ser != null) {
            valueHash = ser.hashCode();
        }

        int res1 = ((59 + valueHash) * 59);

        return res1 + mFilePath.hashCode();
    }

    @Override
    public final String toString() {
        return "GlobalData.GlobalFileData(mValue=" + mValue + ", mFilePath=" + mFilePath + ")";
    }
}
