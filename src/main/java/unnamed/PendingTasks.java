/*
 * Tracks tasks in two maps, with the object in host used as the lock. store holds tasks added with
 * a string value. registry holds tasks that executeTask has moved out of store. A task moves only
 * when no registered task already has the same value, so each value is held by at most one
 * registered task. While waiting is true, both methods throw DownloadFullException. host, store
 * and registry must be set before either method runs.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public final class PendingTasks {
    public Object host;
    public Object store;
    public Object registry;
    /**
     * Read only inside the host lock. When true, both methods refuse.
     */
    public boolean waiting;

    public PendingTasks() {
    }

    public void addTask(final Task task, final String value) {
        synchronized (this.host) {
            if (waiting) {
                NullState.INSTANCE.warn("k", "Trying to add new task while waiting for previous tasks to complete. Not allowed.");
                throw new DownloadFullException("Cannot create new task while waiting for previous tasks to complete. Please wait till the tasks complete and try again.", 0);
            }
            ((HashMap) this.store).put(task, value);
        }
    }

    public boolean executeTask(final Task task) {
        synchronized (host) {
            if (waiting) {
                NullState.INSTANCE.warn("k", "Trying to add new task while waiting for previous tasks to complete. Not allowed.");
                throw new DownloadFullException("Cannot execute new task while waiting for previous tasks to complete. Please wait till the tasks complete and try again.", 0);
            }
            // Keys are compared by identity (==), not equals.
            for (Map.Entry<Task, String> entry : ((HashMap<Task, String>) store).entrySet()) {
                if (entry.getKey() == task) {
                    final String key = entry.getValue();
                    // For example, if registry maps task A to "x" and task B also has "x",
                    // executing B returns false and B stays in store.
                    if (!((HashMap) registry).containsValue(key)) {
                        final HashMap map = (HashMap) store;
                        // The removal happens inside the loop, but the method returns immediately,
                        // so the iterator is never advanced after the map changes.
                        final String previous = (String) map.remove(task);
                        HashMap map2 = (HashMap) registry;
                        map2.put(task, previous);
                        return true;
                    }
                    // Once the task is found, the search ends whether or not it moved; a task not
                    // in store also ends in false.
                    break;
                }
            }
            return false;
        }
    }
}
