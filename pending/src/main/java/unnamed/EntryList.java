/*
 * Groups metadata entries with an optional presentation time in microseconds, and can be written
 * to an Android Parcel. The constructors that take no time use Long.MIN_VALUE + 1 as the no-time
 * marker, and toString leaves that marker out. append2 and concat do not change this object. They
 * return it as is for empty or null input, or else build a new list that keeps this time and puts
 * the added entries after the existing ones. equals and hashCode both cover the exact class, the
 * entries in order and the time.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class EntryList implements Parcelable {
    public static final Parcelable.Creator<EntryList> CREATOR = new ParcelableCreatorFactory(29);
    public long presentationTimeUs;
    public MetadataEntry[] entries;

    public EntryList(long presentationTimeUs, MetadataEntry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public EntryList(MetadataEntry... entries) {
        this(-9223372036854775807L, entries);
    }

    /**
     * Every element must be a MetadataEntry or toArray throws ArrayStoreException; the time is
     * left at the no-time marker.
     */
    public EntryList(List entries) {
        this((MetadataEntry[]) entries.toArray(new MetadataEntry[0]));
    }

    public final EntryList append2(MetadataEntry... entries) {
        if (entries.length == 0) {
            return this;
        } else {
            long j = this.presentationTimeUs;
            MetadataEntry[] fis = this.entries;
            int i = ObjectsHelper.SDK_INT;
            // copyOf keeps the runtime type MetadataEntry[], so the cast below succeeds; e.g. 2
            // existing plus 3 added gives length 5, with the added entries at indexes 2 to 4.
            Object[] copy = Arrays.copyOf(fis, fis.length + entries.length);
            System.arraycopy(entries, 0, copy, fis.length, entries.length);
            return new EntryList(j, (MetadataEntry[]) copy);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final EntryList concat(EntryList entryList) {
        if (entryList == null) {
            return this;
        } else {
            // The other list's presentationTimeUs is dropped; the result keeps this list's time.
            return append2(entryList.entries);
        }
    }

    public EntryList() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class cls = obj.getClass();
            Class my_class = EntryList.class;
            if (my_class != cls) {
                return false;
            }

            EntryList entryList = (EntryList) obj;
            if (!Arrays.equals(this.entries, entryList.entries)) {
                return false;
            } else if (this.presentationTimeUs == entryList.presentationTimeUs) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return DataBindings.hashLong(this.presentationTimeUs) + (31 * Arrays.hashCode(this.entries));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("entries=").append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        String str = j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j;
        return sb.append(str).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        MetadataEntry[] entries = this.entries;
        // A reader must take the count, then that many parcelables, then the long, in this order.
        parcel.writeInt(entries.length);
        int length = entries.length;
        int i2 = 0;
        while (i2 < length) {
            MetadataEntry entry = entries[i2];
            parcel.writeParcelable(entry, 0);
            i2++;
        }

        parcel.writeLong(this.presentationTimeUs);
    }
}
