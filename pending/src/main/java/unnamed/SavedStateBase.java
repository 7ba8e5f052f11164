/*
 * Parcelable base that carries a parent saved state. It uses the shared EMPTY_STATE instance to
 * stand for "no parent state" when crossing a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public static final Parcelable.Creator<SavedStateBase> CREATOR;
    public static final SavedState EMPTY_STATE;
    public Parcelable superState;

    static {
        SavedState savedState = new SavedState();
        savedState.superState = null;
        EMPTY_STATE = savedState;
        CREATOR = new SavedStateCreator(0);
    }

    public SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        // A null read from the parcel becomes EMPTY_STATE, so superState is never null after
        // unparceling.
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }

    public SavedStateBase(Parcelable parcelable) {
        if (parcelable == null) {
            ErrorHandler.reportNullArgument("superState must not be null");
            // throw null raises a NullPointerException if reportNullArgument returns normally.
            throw null;
        }
        // This is the reverse mapping: passing EMPTY_STATE stores null, while a real null was
        // rejected above.
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }

    public SavedStateBase() {}
}
