/*
 * One object takes several roles, and its four fields hold different things in each. As a
 * disk-cache editor, host is the entry, registry is the cache and its lock, store holds per-value
 * written flags and waiting marks the editor as finished. As a spatializer wrapper, host is the
 * Spatializer, registry is the state listener and store is its Handler. As a QR reader, host is
 * the matrix, waiting mirrors coordinates, and registry and store cache format and version info.
 * As an opt-in scheduler, host is a Context, store is the Timer, registry is the network callback
 * and waiting records that the callback is registered.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

// The rest of PendingTasks: its roles that serve copied library code (a disk cache's editor,
// a media player's spatializer and sink, a QR code's bit matrix and format and version readers) and
// the request-holder constructor that no file calls; the opt-in info schedule (scheduleOptingInfo,
// cancelSchedule and their network checks), which no file calls.
public final class PendingTasks {
    public PendingTasks(final String url, final List cookies, final ArrayList headers, final boolean isSecure) {
        this.host = url;
        this.store = cookies;
        this.registry = headers;
        this.waiting = isSecure;
    }

    /**
     * Written flags are only tracked when the entry is not already dirty; newSink skips them in
     * that case, so store stays null.
     */
    public PendingTasks(final DiskCache cache, final CacheEntry2 entry) {
        this.registry = cache;
        this.host = entry;
        this.store = entry.dirty ? null : new boolean[cache.valueCount];
    }

    /**
     * Aborts the edit under the cache lock; a second release or commit throws
     * IllegalStateException because waiting is already set. completeEdit is skipped when the entry
     * has moved on to another editor.
     */
    public void release() {
        synchronized (registry) {
            if (waiting) {
                throw new IllegalStateException();
            }
            else {
                if (((CacheEntry2) host).editor == this) {
                    final DiskCache cache = (DiskCache) registry;
                    cache.completeEdit(this, false);
                }
                waiting = true;
            }
        }
    }

    /**
     * Builds a 16-bit PCM format (encoding 2) from the media format and asks the platform whether
     * it can be spatialized with the given attributes.
     */
    public boolean canSpatialize(final AudioAttributesHolder aa, final m81 format) {
        final String mimeType = format.m;
        int channels = format.A;
        final String target = "audio/eac3-joc";
        // A 16-channel E-AC-3 JOC stream is checked as 12 channels, so it is tested as a bed
        // layout rather than with its full count.
        if ((target.equals(mimeType) && channels == 16)) {
            channels = 12;
        }
        final int channelMask = ObjectsHelper.channelMask(channels);
        // A channel count with no known mask cannot be expressed as an AudioFormat, so it is
        // reported as not spatializable.
        if (channelMask == 0) {
            return false;
        }
        final AudioFormat.Builder builder = new AudioFormat.Builder()
                .setEncoding(2)
                .setChannelMask(channelMask);
        final int sampleRate = format.B;
        // -1 means the sample rate is unknown, so the builder keeps its default.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }
        return ((Spatializer) host).canBeSpatialized((AudioAttributes) aa.getAttributes().value, builder.build());
    }

    /**
     * Same as release, but completeEdit is told to keep the written values.
     */
    public void commit() {
        synchronized (registry) {
            if (waiting) {
                throw new IllegalStateException();
            }
            else {
                if (((CacheEntry2) host).editor == this) {
                    final DiskCache cache = (DiskCache) registry;
                    cache.completeEdit(this, true);
                }
                waiting = true;
            }
        }
    }

    // Shifts the bit at (x, y) into bits; the coordinates are swapped when the matrix is mirrored.
    public int appendBit(final int x, final int y, final int bits) {
        final uo matrix = (uo) host;
        final boolean bit = waiting ? matrix.c(y, x) : matrix.c(x, y);
        // For example, bits 0b101 with a set module gives 0b1011, and with a clear one gives
        // 0b1010.
        if (bit) {
            return bits << 1 | 1;
        }
        return bits << 1;
    }

    /**
     * Deletes every dirty file of the entry through the journal and detaches this editor; an
     * editor that no longer owns the entry does nothing.
     */
    public void clearBlocks() {
        CacheEntry2 value = (CacheEntry2) this.host;
        if (value.editor == this) {
            for (int i = 0; i < ((DiskCache) this.registry).valueCount; ++i) {
                try {
                    if (false) {
                        throw new IOException();
                    }
                    final DiskCache cache = (DiskCache) this.registry;
                    final DiskJournal journal = cache.journal;
                    final File file = value.dirtyFiles[i];
                    journal.delete(file);
                }
                catch (IOException ignored) {
                    // deletion is best effort
                }
            }
            value.editor = null;
            return;
        }
    }

    public void registerSpatializer(final SpatializerController controller, final Looper looper) {
        // Registers only once; later calls see the stored listener and handler and return.
        if ((SpatializerStateListener) registry == null && (Handler) store == null) {
            final SpatializerStateListener stateListener = new SpatializerStateListener();
            stateListener.camera = controller;
            // The fences publish the listener's field and this object's fields before the listener
            // is handed to the platform, whose callbacks run on the handler's thread.
            VarHandle.storeStoreFence();
            this.registry = stateListener;
            final Handler handler = new Handler(looper);
            this.store = handler;
            final Spatializer spatializer = (Spatializer) host;
            final HandlerListener executor = new HandlerListener(1);
            executor.handler = handler;
            VarHandle.storeStoreFence();
            spatializer.addOnSpatializerStateChangedListener(executor, (SpatializerStateListener) registry);
        }
    }

    /**
     * Returns a sink writing the entry's dirty file for value index. A detached editor gets a
     * NullSink, so its writes are dropped.
     */
    public cq3 newSink(final int index) {
        synchronized (this.registry) {
            if (waiting) {
                throw new IllegalStateException();
            }
            else {
                final CacheEntry2 cacheEntry = (CacheEntry2) this.host;
                if (cacheEntry.editor == this) {
                    if (!cacheEntry.dirty) {
                        ((boolean[]) this.store)[index] = true;
                    }
                    final File file = cacheEntry.dirtyFiles[index];
                    ((DiskCache) this.registry).journal.getClass();
                    try {
                        // The null check stands before the stream is opened, so a missing file
                        // path fails with an explicit message.
                        if (file == null) {
                            throw new IllegalArgumentException("file == null");
                        }
                        return new ErrorSwallowingSink(this, SinkFactory.sink(new FileOutputStream(file), new AsyncBase()), 1);
                    }
                    catch (FileNotFoundException ex) {
                        // the parent directory may be missing; create it and retry once
                        try {
                            file.getParentFile().mkdirs();
                            final FileOutputStream fileOutputStream = new FileOutputStream(file);
                            final AsyncBase timeout = new AsyncBase();
                            return new ErrorSwallowingSink(this, SinkFactory.sink(fileOutputStream, timeout), 1);
                        }
                        catch (FileNotFoundException ex2) {
                            return new NullSink();
                        }
                    }
                }
                return new NullSink();
            }
        }
    }

    /**
     * Reads the two 15-bit copies of the format information and caches the decoded result in
     * registry.
     */
    public FormatInfo readFormatInfo() throws FormatException {
        final FormatInfo cached = (FormatInfo) registry;
        if (cached != null) {
            return cached;
        }
        int firstBits = 0;
        int secondBits = 0;
        // The first copy runs along row 8 and column 8 near the origin: 6 + 3 + 6 = 15 bits,
        // skipping index 6.
        for (int i = 0; i < 6; ++i) {
            firstBits = this.appendBit(i, 8, firstBits);
        }
        firstBits = this.appendBit(7, 8, firstBits);
        firstBits = this.appendBit(8, 8, firstBits);
        firstBits = this.appendBit(8, 7, firstBits);
        for (int j = 5; j >= 0; j -= 1) {
            firstBits = this.appendBit(8, j, firstBits);
        }
        final int dimension = ((uo) host).l;
        int j = dimension - 1;
        // The second copy is 7 bits down column 8 from the far end, then 8 bits along row 8, 15 in
        // all.
        for (int end = dimension - 7; j >= end; j -= 1) {
            secondBits = this.appendBit(8, j, secondBits);
        }
        int k = dimension - 8;
        while (k < dimension) {
            secondBits = this.appendBit(k, 8, secondBits);
            ++k;
        }
        FormatInfo info = FormatInfo.decode(firstBits, secondBits);
        if (info == null) {
            // If neither copy decodes, both are retried with a fixed XOR applied.
            info = FormatInfo.decode(firstBits ^ 0x5412, secondBits ^ 0x5412);
        }
        this.registry = info;
        // A failed decode stores null, so the next call reads the matrix again instead of
        // returning a cached failure.
        if (info != null) {
            return info;
        }
        throw FormatException.getInstance();
    }

    /**
     * Derives the version from the matrix side length. For versions 1 to 6 it returns that value
     * directly, and for larger sizes it decodes the 18-bit version block.
     */
    public VersionInfo readVersionInfo() throws FormatException {
        final VersionInfo cached = (VersionInfo) this.store;
        if (cached != null) {
            return cached;
        }
        final int dimension = ((uo) this.host).l;
        // Side length is 17 + 4 × version: 45 gives (45 - 17) / 4 = 7, which is read from the
        // matrix, while 41 gives 6, which is returned uncached.
        final int versionNumber2 = (dimension - 17) / 4;
        if (versionNumber2 <= 6) {
            return VersionInfo.forNumber(versionNumber2);
        }
        final int columnStart = dimension - 11;
        int bits = 0;
        for (int i = 5; i >= 0; --i) {
            // Reads a 6 × 3 block, rows 5 to 0 and columns dimension - 9 down to dimension - 11,
            // 18 bits in total.
            for (int j = dimension - 9; j >= columnStart; --j) {
                bits = this.appendBit(j, i, bits);
            }
        }
        VersionInfo info = VersionInfo.decode(bits);
        // A decoded version is accepted only if it matches the side length; otherwise the
        // transposed copy is tried.
        if (info != null && info.versionNumber * 4 + 17 == dimension) {
            this.store = info;
            return info;
        }
        bits = 0;
        for (int i = 5; i >= 0; --i) {
            for (int j = dimension - 9; j >= columnStart; --j) {
                bits = this.appendBit(i, j, bits);
            }
        }
        info = VersionInfo.decode(bits);
        if (info != null && info.versionNumber * 4 + 17 == dimension) {
            this.store = info;
            return info;
        }
        throw FormatException.getInstance();
    }

    /**
     * Uses the cached format info, so readFormatInfo must succeed first; without it nothing
     * happens. Every cell the pattern selects is passed to b.
     */
    public void applyMask() {
        if ((FormatInfo) registry == null) {
            return;
        }
        final int maskPattern = ((FormatInfo) registry).maskIndex;
        final int[] patterns = StringUtils2.maskPatterns(8);
        final int mask = patterns[maskPattern];
        final uo matrix = (uo) host;
        final int dimension = matrix.l;
        int y = 0;
        while (y < dimension) {
            for (int x = 0; x < dimension; x ++) {
                if (HashUtil.isMasked(mask, y, x)) {
                    matrix.b(x, y);
                }
            }
            y ++;
        }
    }

    public void cancelSchedule() {
        // Runs when a timer exists or a network callback is registered, and clears both so the
        // schedule can be restarted.
        if ((Timer) store != null || waiting) {
            final Logger2 tag = MediaUtils.getTagFor(this);
            tag.debug("cancel schedule send opting info");
            final Timer timer = (Timer) store;
            if (timer != null) {
                timer.cancel();
            }
            this.store = null;
            // The flag is cleared before unregistering, so a later call does not unregister the
            // same callback twice.
            if (waiting) {
                this.waiting = false;
                final ConnectivityManager manager = this.connectivityManager();
                final NetCallback callback = (NetCallback) registry;
                manager.unregisterNetworkCallback(callback);
            }
        }
    }

    public ConnectivityManager connectivityManager() {
        final Object service;
        service = ((Context) this.host).getSystemService("connectivity");
        // getClass throws NullPointerException if the service is absent, so callers never receive
        // a null manager.
        service.getClass();
        return (ConnectivityManager) service;
    }

    /**
     * Checks the network bound to the process, or the active one if none is bound. It must have
     * capabilities 12 (internet) and 16 (validated).
     */
    public boolean isNetworkUsable() {
        final ConnectivityManager manager = this.connectivityManager();
        final Network boundNetwork = manager.getBoundNetworkForProcess();
        Network network;
        if (boundNetwork == null) {
            network = this.connectivityManager().getActiveNetwork();
        }
        else {
            network = boundNetwork;
        }
        final ConnectivityManager capabilitiesManager = this.connectivityManager();
        final NetworkCapabilities capabilities = capabilitiesManager.getNetworkCapabilities(network);
        boolean usable = false;
        if (capabilities != null) {
            if (capabilities.hasCapability(12)) {
                if (capabilities.hasCapability(16)) {
                    usable = true;
                }
            }
        }
        return usable;
    }

    /**
     * Replaces any earlier schedule and sends after 86400000 ms, which is 24 hours. If no usable
     * network exists now, it also requests one with internet capability, and cancelSchedule later
     * unregisters that callback.
     */
    public void scheduleOptingInfo() {
        this.cancelSchedule();
        MediaUtils.getTagFor(this).debug("schedule send opting info");
        final Timer timer = new Timer();
        this.store = timer;
        final ActionTimerTask task = new ActionTimerTask(9, this);
        timer.schedule(task, 86400000L);
        if (!this.isNetworkUsable()) {
            this.waiting = true;
            final NetworkRequest request = new NetworkRequest.Builder().addCapability(12).build();
            this.connectivityManager().requestNetwork(request, (NetCallback) registry);
        }
    }
}
