/*
 * Parcelable holder of suggestion lists, an image array, a count and a title; writeToParcel writes
 * the fields in a fixed order that any reader must follow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SuggestionBundle implements Parcelable {

    public static final Creator CREATOR = new ParcelableCreatorFactory(13);

    public ArrayList entries;
    public ArrayList labels;
    public Item[] images;
    public int count;
    public String title;
    public ArrayList names;
    public ArrayList extras;
    public ArrayList details;

    public SuggestionBundle() {}

    public int describeContents() {
        return 0;
    }

    /**
     * Order is typed list, string list, typed array, int, string, string list, then two typed
     * lists; flags is passed on only for the image array.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(this.entries);
        out.writeStringList(this.labels);
        out.writeTypedArray(this.images, flags);
        out.writeInt(this.count);
        out.writeString(this.title);
        out.writeStringList(this.names);
        out.writeTypedList(this.extras);
        out.writeTypedList(this.details);
    }


}
