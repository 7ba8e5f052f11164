package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base class for parcelables.
 */
public abstract class ParcelableBase implements Parcelable {

  /**
   * Parcelable description. No special objects are contained.
   * @return 0
   */
  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Write the object's data to the passed-in Parcel.
   * @param out The Parcel in which the object should be written.
   * @param flags Additional flags about how the object should be written.
   */
  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Every subclass must be a ParcelableItem; any other subclass throws ClassCastException here.
    ParcelableItem _this = (ParcelableItem)this;
    out.writeParcelable(_this.parcelable, 0);
    // The boolean goes out as an int, 1 for true and 0 for false, after the parcelable.
    out.writeInt(_this.flag ? 1 : 0);
  }

  /**
   * Creator of an object from a Parcel.
   */
  public static final Creator<ParcelableBase> CREATOR = new ParcelableCreator(2);
}
