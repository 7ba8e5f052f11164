/*
 * Keeps ChunkInfo records in a SparseArray keyed by int and creates one on first lookup, with an
 * empty item list, a count of 5 and zero start and end times.
 */
package unnamed;

import android.util.SparseArray;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Set;

public final class SparseRecordStore {
    public SparseArray records;
    public int lastId;
    public Set keys;

    public ChunkInfo getOrCreate(final int key) {
        SparseArray records = this.records;
        ChunkInfo result = (ChunkInfo) records.get(key);
        if (result == null) {
            ChunkInfo info = new ChunkInfo();
            ArrayList items = new ArrayList<>();
            info.items = items;
            info.count = 5;
            info.startTimeUs = 0L;
            info.endTimeUs = 0L;
            // The store-store fence orders the field writes above before the put that makes the
            // record reachable.
            VarHandle.storeStoreFence();
            records.put(key, info);
            result = info;
        }
        return result;
    }

}
