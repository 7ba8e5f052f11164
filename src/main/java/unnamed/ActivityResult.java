/*
 * A Parcelable holder of an activity's result code and an optional Intent. toString shows -1 as
 * RESULT_OK, 0 as RESULT_CANCELED and any other code as its number. writeToParcel writes the code,
 * then a 1 or 0 flag telling whether the Intent follows, so a reader must consume the values in
 * that order.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Creator<ActivityResult> CREATOR = new ParcelableCreatorFactory(0);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent intent, int i) {
        this.resultCode = i;
        this.data = intent;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i = resultCode;
        sb.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // getClass() throws NullPointerException on a null parcel before anything is written.
        out.getClass();
        out.writeInt(resultCode);
        if (data != null) {
            out.writeInt(1);
            data.writeToParcel(out, flags);
        } else {
            out.writeInt(0);
        }
    }
}
