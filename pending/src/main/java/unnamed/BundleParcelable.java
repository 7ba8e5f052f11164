/*
 * Carries one Bundle through a Parcel. The parcel constructor and writeToParcel must handle the
 * same single bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable implements Parcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new StateCreator(3);
    public Bundle bundle;

    public BundleParcelable(Parcel parcel, ClassLoader classLoader) {
        this.bundle = parcel.readBundle();
        // The class loader is applied only when one is given and a bundle was read, so the values
        // inside can resolve their classes.
        if (classLoader == null || this.bundle == null) {
            return;
        }
        this.bundle.setClassLoader(classLoader);
    }

    public BundleParcelable() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.bundle);
    }
}
