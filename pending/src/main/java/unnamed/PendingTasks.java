package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Multipurpose holder: host, store, registry and waiting mean different things depending on which
 * constructor and methods are used. Each method casts the fields to the types it expects, so
 * calling a method from another role throws ClassCastException.
 */
public final class PendingTasks {
    public Object host;
    public Object store;
    public Object registry;
    public boolean waiting;

    public PendingTasks() {
    }

    /**
     * host is the lock, so it must be set. Once waiting is true every new task is rejected with
     * DownloadFullException.
     */
    public void addTask(final Task task, final String value) {
        synchronized (this.host) {
            if (waiting) {
                NullState.INSTANCE.warn("k", "Trying to add new task while waiting for previous tasks to complete. Not allowed.");
                throw new DownloadFullException("Cannot create new task while waiting for previous tasks to complete. Please wait till the tasks complete and try again.", 0);
            }
            ((HashMap) this.store).put(task, value);
        }
    }

    /**
     * Keys are compared by identity. A task moves from store to registry only when no task already
     * in registry holds the same value. It returns false when the task is unknown or its value is
     * taken, and the search stops at the first identical key.
     */
    public boolean executeTask(final Task task) {
        synchronized (host) {
            if (waiting) {
                NullState.INSTANCE.warn("k", "Trying to add new task while waiting for previous tasks to complete. Not allowed.");
                throw new DownloadFullException("Cannot execute new task while waiting for previous tasks to complete. Please wait till the tasks complete and try again.", 0);
            }
            for (Map.Entry<Task, String> entry : ((HashMap<Task, String>) store).entrySet()) {
                if (entry.getKey() == task) {
                    final String key = entry.getValue();
                    if (!((HashMap) registry).containsValue(key)) {
                        final HashMap map = (HashMap) store;
                        final String previous = (String) map.remove(task);
                        HashMap map2 = (HashMap) registry;
                        map2.put(task, previous);
                        return true;
                    }
                    break;
                }
            }
            return false;
        }
    }

    /**
     * Does nothing when neither a timer nor a pending network request exists. Otherwise it cancels
     * the timer and unregisters the callback held in registry.
     */
    public void cancelSchedule() {
        if ((Timer) store != null || waiting) {
            final Logger2 tag = MediaUtils.getTagFor(this);
            tag.debug("cancel schedule send opting info");
            final Timer timer = (Timer) store;
            if (timer != null) {
                timer.cancel();
            }
            this.store = null;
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
        // getClass() throws NullPointerException when the service lookup returns null.
        service.getClass();
        return (ConnectivityManager) service;
    }

    /**
     * Prefers the network bound to the process, otherwise the active one. It is usable only if
     * both capabilities 12 and 16 are present, and null capabilities give false.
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

    public void scheduleOptingInfo() {
        // Cancelling first ensures only one timer and one network request are live.
        this.cancelSchedule();
        MediaUtils.getTagFor(this).debug("schedule send opting info");
        final Timer timer = new Timer();
        this.store = timer;
        final ActionTimerTask task = new ActionTimerTask(9, this);
        // 86,400,000 ms is 24 hours.
        timer.schedule(task, 86400000L);
        if (!this.isNetworkUsable()) {
            // waiting records the pending request so that cancelSchedule unregisters the callback
            // in registry.
            this.waiting = true;
            final NetworkRequest request = new NetworkRequest.Builder().addCapability(12).build();
            this.connectivityManager().requestNetwork(request, (NetCallback) registry);
        }
    }
}
