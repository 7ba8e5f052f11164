/*
 * Saved view state that adds one iconified flag to what SavedStateBase stores. The flag is written
 * to the Parcel after the base fields and read back in that same position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchViewSavedState extends SavedStateBase {

    public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new StateCreator(5);
    public boolean iconified;

    public SearchViewSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // super has already consumed the base fields, so this read lines up with the writeValue in
        // writeToParcel; the boxed Boolean is unboxed here.
        this.iconified = ((Boolean) parcel.readValue(null)).booleanValue();
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("SearchView.SavedState{").append(Integer.toHexString(System.identityHashCode(this))).append(" isIconified=");
        return Helpers.appendAndBuild(append, this.iconified, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeValue(Boolean.valueOf(this.iconified));
    }

    /**
     * Used when saving: iconified keeps its default of false until the caller sets it before
     * writeToParcel runs.
     */
    public SearchViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
