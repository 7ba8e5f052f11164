/*
 * Reads and writes fields in an Android Parcel. Each field starts with a header of two ints, its
 * total size including the header and then its id. startField writes headers and, once the next
 * field begins, goes back to fill in the previous field's size. seekField walks the headers
 * forward from nextRead up to end. createChild opens a nested reader over the same parcel with a
 * longer prefix and shared caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelFieldReader extends ParcelReaderBase
{

    public final String prefix;
    public final Parcel parcel;
    public final int offset;
    public final int end;
    public final SparseIntArray fieldPositions = new SparseIntArray();
    public int currentField;
    public int fieldId;
    public int nextRead;

    public ParcelFieldReader(Parcel parcel, int i, int j, String s, gg readCache, gg writeCache, gg classCache)
    {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
        // -1 means that no field has been started or read yet.
        currentField = -1;
        fieldId = -1;
        this.parcel = parcel;
        offset = i;
        end = j;
        nextRead = i;
        prefix = s;
    }

    @Override
    public final boolean seekField(int i)
    {
        do
        {
            int j = nextRead;
            // Once the range is used up, the result depends only on whether the last header read
            // carried the wanted id.
            if(j >= end)
            {
                int k = fieldId;
                boolean flag1;
                if(k == i)
                    flag1 = true;
                else
                    flag1 = false;
                return flag1;
            }
            if(fieldId == i)
                return true;
            // Field ids are ordered by their decimal string form
            if(String.valueOf(fieldId).compareTo(String.valueOf(i)) > 0)
                return false;
            Parcel parcel = this.parcel;
            int l = nextRead;
            parcel.setDataPosition(l);
            // The stored size counts from the start of the header, so adding it jumps to the next
            // header; for example, a header at 100 with size 24 puts the next one at 124, and the
            // data position is left just past this header at the payload.
            int i1 = parcel.readInt();
            fieldId = parcel.readInt();
            nextRead += i1;
        } while(true);
    }

    @Override
    public final void startField(int i)
    {
        Parcel parcel = this.parcel;
        // Write the size of the previous field into its header
        if(currentField >= 0)
        {
            int j = currentField;
            int l = fieldPositions.get(j);
            int k = parcel.dataPosition();
            parcel.setDataPosition(l);
            // k - l covers the 8-byte header plus the payload; the last field started keeps its 0
            // size until another startField call.
            parcel.writeInt(k - l);
            parcel.setDataPosition(k);
        }
        currentField = i;
        int i1 = parcel.dataPosition();
        fieldPositions.put(i, i1);
        // This placeholder size is overwritten when the next field starts.
        parcel.writeInt(0);
        parcel.writeInt(i);
    }

    public ParcelFieldReader(Parcel parcel)
    {
        // The reader covers everything from the current position to the end of the parcel's data,
        // with no prefix and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new gg(), new gg(), new gg());
    }

    @Override
    public final ParcelFieldReader createChild()
    {
        String s = String.valueOf(prefix).concat("  ");
        Parcel parcel = this.parcel;
        int i = parcel.dataPosition();
        gg map = readCache;
        gg map1 = writeCache;
        gg map2 = classCache;
        ParcelFieldReader parcelfieldreader;
        int j;
        // If no header has been read, the child runs to the parent's end; otherwise it stops where
        // the next header starts. It always begins at the current data position.
        if(nextRead == offset)
            j = end;
        else
            j = nextRead;
        parcelfieldreader = new ParcelFieldReader(parcel, i, j, s, map, map1, map2);
        return parcelfieldreader;
    }
}
