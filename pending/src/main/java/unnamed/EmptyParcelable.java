/*
 * Parcelable with no state. writeToParcel writes nothing, and CREATOR is a ParcelCreator
 * constructed with 17.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends ParcelableBase2 {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelCreator(17);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
