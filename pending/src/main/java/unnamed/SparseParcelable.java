/*
 * Saved state that carries a SparseArray of Parcelables across a Parcel. writeToParcel appends the
 * count, the key array and the value array after the base state, and the Parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelable extends SavedStateBase {

  public SparseArray sparseArray;

  public SparseParcelable(Parcelable superState) {
    super(superState);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);

    // A null array is written as count 0, and the reader then rebuilds an empty SparseArray.
    int size = sparseArray != null ? sparseArray.size() : 0;
    out.writeInt(size);
    int[] keys = new int[size];
    Parcelable[] values = new Parcelable[size];
    for (int i = 0; i < size; i++) {
      keys[i] = sparseArray.keyAt(i);
      values[i] = (Parcelable) sparseArray.valueAt(i);
    }

    out.writeIntArray(keys);
    out.writeParcelableArray(values, flags);
  }

  public SparseParcelable(Parcel in, ClassLoader loader) {
    super(in, loader);
    int size = in.readInt();
    int[] keys = new int[size];
    in.readIntArray(keys);
    Parcelable[] array = in.readParcelableArray(loader);
    sparseArray = new SparseArray(size);

    for (int i = 0; i < size; i++) {
      // keyAt returns keys in ascending order, so the keys arrive sorted and append can add each
      // one at the end.
      sparseArray.append(keys[i], array[i]);
    }
  }

  public static final Parcelable.Creator<SparseParcelable> CREATOR = new StateCreator(1);
}
