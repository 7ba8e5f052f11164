/*
 * Parcelable value holding three ints and two int arrays, with value equality and a matching hash
 * over those five fields; instances are rebuilt through the shared ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IntArrayState extends LabeledValue {
    public static final Parcelable.Creator<IntArrayState> CREATOR;
    public int index;
    public int[] values;
    public int[] extras;
    public int level;
    public int mode;

    static {
        CREATOR = (Parcelable.Creator)new ParcelCreator(0);
    }

    public IntArrayState(final String s) {
        super(s);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Requires exactly this class; arrays compare element by element, with two null arrays
     * counting as equal.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (IntArrayState.class == o.getClass()) {
                final IntArrayState o2 = (IntArrayState)o;
                if (this.mode == o2.mode) {
                    if (this.level == o2.level) {
                        if (this.index == o2.index) {
                            if (Arrays.equals(this.values, o2.values)) {
                                if (Arrays.equals(this.extras, o2.extras)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the five fields in the same order equals checks them, starting from 17 times 31;
        // with zero ints and null arrays the result is 486695567.
        return 31 * (31 * (31 * (31 * (527 + this.mode) + this.level) + this.index) + Arrays.hashCode(this.values)) + Arrays.hashCode(this.extras);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Fields are written in this order, and whatever reads the parcel must consume them in the
        // same order.
        parcel.writeInt(this.mode);
        parcel.writeInt(this.level);
        parcel.writeInt(this.index);
        parcel.writeIntArray(this.values);
        parcel.writeIntArray(this.extras);
    }
}
