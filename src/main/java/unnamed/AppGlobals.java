/*
 * Holds process-wide shared objects as static fields: a Handler that posts to the main looper, an
 * insertion-ordered set of pending items, a thread pool for background work, an event dispatcher,
 * a network callback dispatcher and the current task.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AppGlobals {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * LinkedHashSet keeps insertion order and ignores an item added twice.
     */
    public static final LinkedHashSet pendingItems = new LinkedHashSet<>();

    /**
     * A cached pool creates threads on demand and reuses idle ones, so it has no fixed thread
     * count.
     */
    public static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();

    public static final EventDispatcher eventBus = new EventDispatcher(0);

    public static final NetworkCallbackDispatcher dispatcher = new NetworkCallbackDispatcher();
    public static AgreementManager currentTask;

    /** The phone's Bluetooth adapter, or null without one. */
    public static BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapterHolder.adapter();
    }
}
