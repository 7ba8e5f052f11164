/*
 * Pairs a label kept by LabeledValue with an owner string and a byte array. Equality and hashing
 * use the owner and the array contents. Parcel writing stores the owner and then the bytes, and
 * CREATOR is a ParcelCreator built with 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class OwnedByteArray extends LabeledValue {

    public String owner;

    public byte[] bytes;

    public static final Parcelable.Creator<OwnedByteArray> CREATOR = new ParcelCreator(9);

    public OwnedByteArray(String label) {
        super(label);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, and the label is not compared; only the owner and the
        // array contents are.
        if (obj != null && OwnedByteArray.class == obj.getClass()) {
            OwnedByteArray src = (OwnedByteArray) obj;
            return MathUtil.areEqual(this.owner, src.owner) && Arrays.equals(this.bytes, src.bytes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str;
        int hash;
        str = this.owner;
        // The hash starts at 527, which is 17 times 31. A null owner adds nothing, so the result
        // is then 16337 plus Arrays.hashCode(bytes).
        hash = 527;
        if (str != null) {
            hash += str.hashCode();
        }
        return Arrays.hashCode(this.bytes) + (hash * 31);
    }

    @Override
    public final String toString() {
        // The byte contents are left out of the text.
        return this.label + ": owner=" + this.owner;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The owner is written before the bytes, so a reader must consume them in that order. The
        // label is not written here.
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.bytes);
    }
}
