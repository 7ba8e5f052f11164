package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable.Creator of the parcelable classes that name it, kind picking the class: 0 reads
 * an ActivityResult as its writeToParcel writes it (the result code, then a 1 or 0 marker and the
 * Intent when the marker is 1).
 */
public final class ParcelableCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 0: {
                int resultCode = in.readInt();
                Intent data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
                return new ActivityResult(data, resultCode);
            }
            default:
                throw new IllegalStateException("no parcelable of kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ActivityResult[size];
            default:
                throw new IllegalStateException("no parcelable of kind " + this.kind);
        }
    }
}
