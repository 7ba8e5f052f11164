/*
 * Holds one disk-cache entry for a key: a clean file and a temporary dirty file for each of the
 * cache's value slots, their lengths, a sequence number and an editor reference. newSnapshot must
 * run while the caller holds the cache's lock. It opens a source on every clean file and bundles
 * the sources with the key and sequence number. If a clean file is missing, it closes the sources
 * already opened, removes the entry from the cache and returns null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.logging.Logger;

public final class CacheEntry2 {
    public final DiskCache cache;
    public final long[] lengths;
    public final String key;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean dirty;
    public long sequenceNumber;
    public SpatializerHolder editor;

    public CacheEntry2(DiskCache diskCache2, String key) {
        this.cache = diskCache2;
        this.key = key;
        int i = diskCache2.valueCount;
        File dir = diskCache2.directory;
        this.lengths = new long[i];
        this.cleanFiles = new File[i];
        this.dirtyFiles = new File[i];
        // Each file name is the key, a dot and the slot index, with ".tmp" added for the dirty
        // copy; for key "abc", slot 1 gives "abc.1" and "abc.1.tmp".
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int itr = 0; itr < i; ++itr) {
            sb.append(itr);
            File[] cleanFiles = this.cleanFiles;
            cleanFiles[itr] = new File(dir, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[itr] = new File(dir, sb.toString());
            // Cutting the builder back to the "key." prefix stops each slot's suffix from piling
            // onto the previous one.
            sb.setLength(length);
        }
    }

    public final ResourceGroup newSnapshot() {
        DiskCache cache = this.cache;
        int i = cache.valueCount;
        // An AssertionError is thrown before any file is opened when the calling thread does not
        // hold the cache's monitor.
        if (!Thread.holdsLock(cache)) {
            throw new AssertionError();
        }
        ReadableSource[] sources = new ReadableSource[i];
        int startAt = 0;
        int k = 0;
        try {
            for (; k < i; k++) {
                AppContext2 fs = cache.context;
                File file = this.cleanFiles[k];
                fs.getClass();
                Logger logger = IoUtil.logger;
                if (file == null) {
                    throw new IllegalArgumentException("file == null");
                }
                sources[k] = IoUtil.source(new FileInputStream(file));
            }
            String key = this.key;
            long length2 = this.sequenceNumber;
            ResourceGroup snapshot = new ResourceGroup();
            snapshot.metadata = cache;
            snapshot.label = key;
            snapshot.size = length2;
            snapshot.resources = sources;
            // Makes the snapshot's field writes visible before the reference is returned to other
            // threads.
            VarHandle.storeStoreFence();
            return snapshot;
        } catch (FileNotFoundException e) {
            // A file was removed manually: close what was opened and drop the entry
            for (; startAt < i; startAt++) {
                // Sources are filled in slot order, so the first null slot marks where opening
                // stopped, and nothing after it needs closing.
                ReadableSource closeable = sources[startAt];
                if (closeable == null) {
                    break;
                }
                ErrorFactory.closeQuietly(closeable);
            }

            try {
                if (false) {
                    throw (IOException) null;
                }
                cache.removeEntry(this);
            } catch (IOException ee) {
            }
            // A null result tells the caller the entry is gone; an IOException from removeEntry is
            // swallowed.
            return null;
        }
    }
}
