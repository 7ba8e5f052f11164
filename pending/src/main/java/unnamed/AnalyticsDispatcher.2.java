/*
 * Answers which timed cues are showing at a given moment, and separately sets up and manages a
 * loader group and queues analytics sends. The three untyped fields target, payload and state mean
 * different things depending on how the instance was built. The cue constructor stores the entry
 * list in target, start/end pairs in payload and the searchable event times in state. The Context
 * constructor stores the Context in target and the GroupConfig in payload, while send2 reads them
 * as a GroupConfig, a tag and an AtomicReference state. Each method casts the fields to its own
 * types, so it only works on an instance built the matching way.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// The rest of AnalyticsDispatcher: a media player's cue timeline (tracks, cue lists and their
// times, CueTimeline) and the no-argument constructor that no file calls; the loader group's
// helpers (the Context constructor, updateConfig, cancelRunningTasks, log2), which only the SDK's
// DataLoader uses, and send2, which nothing calls (no file asks Analytics for a dispatcher).
public final class AnalyticsDispatcher implements CueTimeline {
    public AnalyticsDispatcher(InvocationTarget tracks, List[] cues, Method plugins) {
        // Calling getClass() throws NullPointerException right away when tracks is null, so a bad
        // timeline fails here rather than on a later lookup.
        tracks.getClass();
        this.target = tracks;
        this.payload = cues;
        this.state = plugins;
    }

    @Override // unnamed.CueTimeline
    public int size() {
        return ((long[]) this.state).length;
    }

    @Override // unnamed.CueTimeline
    public int findIndex(long tracks) {
        long[] longs = (long[]) this.state;
        int binarySearch = ArraySearch.binarySearch(longs, tracks, false);
        // A search result equal to or past the array length is turned into -1, so callers only
        // ever get a usable index or -1.
        return binarySearch < longs.length ? binarySearch : -1;
    }

    @Override // unnamed.CueTimeline
    public long valueAt(int index) {
        long[] longs = (long[]) this.state;
        // Both bounds are checked, so a negative index or one equal to size() fails the argument
        // check instead of reaching the array.
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < longs.length);
        return longs[index];
    }

    @Override // unnamed.CueTimeline
    public List selectAt(long time) {
        int num = 0;
        List list = (List) this.target;
        List calman = new ArrayList();
        List sort = new ArrayList();

        for (int index = 0; index < list.size(); index++) {
            // Entry i owns payload slots 2i (start) and 2i+1 (end), and it is active when start <=
            // time < end. For example, with payload {0,1000, 500,1500} and time 1000, only the
            // second entry is active because the end is exclusive.
            long[] longs = (long[]) this.payload;
            if (longs[index * 2] <= time) {
                if (time < longs[(index * 2) + 1]) {
                    TimedEntry2 timedEntry2 = (TimedEntry2) list.get(index);
                    CueParams a = timedEntry2.value;
                    // A line of -Float.MAX_VALUE marks a cue without its own line position; such
                    // entries are held back to be stacked, and every other active cue is returned
                    // as it is.
                    if (a.line == -3.4028235E38f) {
                        sort.add(timedEntry2);
                    } else {
                        calman.add(a);
                    }
                }
            }
        }
        // The held-back entries are sorted first, so their order decides which stack line each one
        // gets below.
        Collections.sort(sort, new ComparatorDelegate(18));
        while (num < sort.size()) {
            CueParams a = ((TimedEntry2) sort.get(num)).value;
            CueBuilder cueBuilder = new CueBuilder(0);
            cueBuilder.text = a.text;
            cueBuilder.bitmap = a.bitmap;
            cueBuilder.textAlignment = a.textAlignment;
            cueBuilder.multilineAlignment = a.multilineAlignment;
            cueBuilder.lineAnchor = a.lineAnchor;
            cueBuilder.position = a.position;
            cueBuilder.positionAnchor = a.positionAnchor;
            cueBuilder.textSizeType = a.textSizeType;
            cueBuilder.textSize = a.textSize;
            cueBuilder.bitmapHeight = a.bitmapHeight;
            cueBuilder.shadowRadius = a.shadowRadius;
            cueBuilder.windowColorSet = a.windowColorSet;
            cueBuilder.windowColor = a.windowColor;
            cueBuilder.verticalType = a.verticalType;
            cueBuilder.rotation = a.rotation;
            // The line is derived from the sorted position, giving -1 for the first, -2 for the
            // second and so on, with lineType 1. Fields listed here are taken from the source cue,
            // and the line is replaced.
            cueBuilder.line = (float) ((-1) - num);
            cueBuilder.lineType = 1;
            calman.add(cueBuilder.build());
            num++;
        }
        // Positioned cues come first in entry order, followed by the stacked cues in sorted order.
        return calman;
    }

    /**
     * Leaves all three fields null, so every timeline and group method would fail on this instance
     * until they are set.
     */
    public AnalyticsDispatcher() {
    }


    public AnalyticsDispatcher(GroupConfig groupConfig, Context context) {
        this.state = new HashMap<>();
        this.payload = groupConfig;
        this.target = context;
        // Every helper object built below is attached to groupConfig, which is kept in payload, so
        // the other group methods reach them through that one object.
        groupConfig.helper = new GroupHelper(5);

        String name = (String) groupConfig.groupName;
        ResultBuilder resultBuilder = new ResultBuilder(2);
        resultBuilder.context = context;
        resultBuilder.name = name;
        // The store-store fence orders the writes that fill in resultBuilder before the store that
        // publishes it into groupConfig, so a thread that sees the reference does not see an
        // object that is only half set up. The same pattern is repeated for pendingTasks and
        // downloadResult.
        VarHandle.storeStoreFence();
        groupConfig.resultBuilder = resultBuilder;

        final Object lock = groupConfig.lock;

        PendingTasks pendingTasks = new PendingTasks();
        pendingTasks.store = new HashMap();
        pendingTasks.registry = new HashMap();
        pendingTasks.waiting = false;
        // The pending task maps are guarded by the group's shared lock object rather than a
        // private one, so cancelRunningTasks synchronizes on the same monitor as other users of
        // groupConfig.lock.
        pendingTasks.host = lock;
        VarHandle.storeStoreFence();
        groupConfig.pendingTasks = pendingTasks;

        DownloadResult downloadResult = new DownloadResult(23);
        downloadResult.name = name;
        // For a group named "main", the database file name becomes
        // "com.example.core.loader.main.cert.db", so each group gets its own file.
        String databaseName = "com.example.core.loader".concat(".").concat(name).concat(".").concat("cert.db");
        downloadResult.database = new DatabaseHelper(context, databaseName, null, 1);
        VarHandle.storeStoreFence();
        groupConfig.downloadResult = downloadResult;

        // The work queue is an unbounded LinkedBlockingQueue, so the pool only grows to its core
        // size and extra tasks wait in the queue; threads above the core size would idle out after
        // 1 second.
        groupConfig.executor = new ThreadPoolExecutor(
                ThreadPoolSizes.corePoolSize,
                ThreadPoolSizes.maxPoolSize,
                1,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public synchronized void updateConfig(ConnectionConfig config) {
        if (config == null) {
            LoaderLog.INSTANCE.error("d", "setConfig() called with null config.");
            throw new InvalidArgumentException(
                    "Cannot update with null configuration.", 0);
        }
        GroupConfig groupConfig = (GroupConfig) this.payload;
        // The config must carry this group's name, so a config taken from another loader group is
        // rejected with an exception and nothing is stored.
        if (!((String) config.groupName).equals((String) groupConfig.groupName)) {
            LoaderLog.INSTANCE.errorFormat("d", "setConfig() actual group name(%s) != expected group name(%s).",
                    (String) config.groupName, (String) groupConfig.groupName);
            throw new InvalidArgumentException(
                    "Config object doesn't belong to this loader group. "
                            + "Call currentConfig() to get the current config object for this loader group.", 0);
        }

        ResultBuilder resultBuilder = (ResultBuilder) groupConfig.resultBuilder;
        // A new ConnectionConfig built from the argument replaces the old one under
        // resultBuilder's own monitor, so readers that lock resultBuilder see either the old
        // config or the new one in full.
        synchronized (resultBuilder) {
            resultBuilder.config = new ConnectionConfig(config);
        }
    }

    public void send2(Callback3 callback, boolean requireCallback) {
        String tag = (String) this.payload;
        AtomicReference logState = (AtomicReference) this.state;
        GroupConfig groupConfig = (GroupConfig) this.target;
        // The terminated check runs first, so a dispatcher on a closed group is always marked DONE
        // and cannot be retried.
        if (((AtomicBoolean) groupConfig.closed).get()) {
            DefaultHolder.INSTANCE.error("w", "send() called on terminated Dispatcher instance.");
            logState.set(TaskState.DONE);
            throw new DispatchStateException("Dispatcher instance got terminated. Create a new instance and try again.");
        }
        // Only a READY dispatcher may send. This rejection leaves the state as it was, so a
        // dispatcher that is already QUEUED stays queued.
        if (logState.get() != TaskState.READY) {
            DefaultHolder.INSTANCE.error("w", "Trying to re-use dispatcher. Not allowed.");
            throw new DispatchStateException("AnalyticsDispatcher objects cannot be re-used. Call Analytics.dispatcher() or Analytics.dispatcher(tag) to get new AnalyticsTracker.");
        }
        if (requireCallback && callback == null) {
            DefaultHolder.INSTANCE.error("w", "callback passed onto log() is null.");
            logState.set(TaskState.DONE);
            throw new NullCallbackException("callback cannot be null.");
        }
        try {
            Object[] args = new Object[2];
            // The max delay comes from the tag's registered config before the state moves to
            // QUEUED, so a SendException from this lookup also ends in DONE.
            int maxDelay = ((TagConfigRegistry) groupConfig.configRegistry).getConfig(tag).maxDelay;
            logState.set(TaskState.QUEUED);
            EventQueue eventQueue = (EventQueue) groupConfig.queue;
            DispatchItem dispatchItem = new DispatchItem();
            dispatchItem.group = groupConfig;
            dispatchItem.state = logState;
            dispatchItem.tag = tag;
            args[0] = tag;
            // The fence orders the earlier writes to dispatchItem before the callback is stored
            // and the item is handed to the queue.
            VarHandle.storeStoreFence();
            dispatchItem.callback = callback;
            eventQueue.enqueue(dispatchItem, maxDelay);
            args[1] = maxDelay;
            DefaultHolder.INSTANCE.detail("logs enqueued for upload with callback for tag, %s with max delay, %d.", args);
        } catch (SendException e) {
            logState.set(TaskState.DONE);
            throw e;
        }
    }

    public boolean cancelRunningTasks() {
        GroupConfig groupConfig = (GroupConfig) this.payload;
        PendingTasks pendingTasks = (PendingTasks) groupConfig.pendingTasks;
        boolean cancelled = false;
        HashMap backgroundTasks = null;

        synchronized (pendingTasks.host) {
            // Tasks are cancelled while iterating over copies of the maps, so changes to store or
            // registry during cancel do not break the loop.
            for (final Iterator<PendingTask> it = new HashMap((HashMap) pendingTasks.store).keySet().iterator(); it.hasNext(); ) {
                it.next().cancel(true);
            }

            for (final Iterator<PendingTask> it = new HashMap((HashMap) pendingTasks.registry).keySet().iterator(); it.hasNext(); ) {
                it.next().cancel(true);
            }
            // Only one caller waits at a time; a second caller logs a warning and returns false
            // without waiting.
            if (pendingTasks.waiting) {
                LoaderLog.INSTANCE.warn("k", "Already waiting for previous tasks to complete.");
            } else {
                pendingTasks.waiting = true;
                backgroundTasks = new HashMap((HashMap) pendingTasks.registry);
            }
        }
        // The wait runs outside the lock, since blocking in get() while holding the shared monitor
        // would stall every other user of that lock.
        if (backgroundTasks != null) {
            LoaderLog.INSTANCE.info("k", "Waiting for all background running tasks to finish.");
            cancelled = true;
            for (final Iterator<PendingTask> it = backgroundTasks.keySet().iterator(); it.hasNext(); ) {
                PendingTask pendingTask = it.next();
                try {
                    pendingTask.get();
                } catch (InterruptedException e) {
                    LoaderLog.INSTANCE.warn("k", "Task got interrupted while waiting for completion.");
                    LoaderLog.INSTANCE.detail("Task got interrupted while waiting for completion. Details: %s",
                            new Object[] {e.toString()});
                    Thread.currentThread().interrupt();
                    // An interrupted wait leaves the waiting flag set.
                    cancelled = false;
                    break;
                } catch (ExecutionException e) {
                    LoaderLog.INSTANCE.warn("k", "Task completed with error while waiting for completion.");
                    LoaderLog.INSTANCE.detail("Task completed with error while waiting for completion. Details: %s",
                            new Object[] {e.toString()});
                } catch (CancellationException e) {
                    LoaderLog.INSTANCE.detail("Task got cancelled successfully. Details: %s",
                            new Object[] {e.toString()});
                }
            }
            // The waiting flag is cleared only after every task in the snapshot has been waited
            // on, and only then does the method return true.
            if (cancelled) {
                synchronized (pendingTasks.host) {
                    pendingTasks.waiting = false;
                }
            }
        }
        LoaderLog.INSTANCE.infoFormat("d", "Cancelled all background running tasks for loader group[%s] ? %b.",
                (String) groupConfig.groupName, cancelled);
        return cancelled;
    }

    public synchronized void log2(Callback3 callback) {
        // Passing true for requireCallback makes a null callback an error here, which marks the
        // dispatcher DONE and throws.
        send2(callback, true);
    }
}
