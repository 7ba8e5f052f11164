/*
 * Base for view models that hold shared dependencies, a Context and a list of background tasks.
 * Subclasses override the empty hooks for list, event, state and start notifications.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewModel {
    public final ConnectorDependencies manager;
    public final Context context;
    public final ArrayList<BackgroundTask> listeners = new ArrayList<BackgroundTask>();

    static {
        LoggerFactory.getLogger(BaseViewModel.class.getName());
    }

    public BaseViewModel(ConnectorDependencies manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public void onListUpdated(List list) {
    }

    public void onEvent(CameraDevice2 connector, ConnectorStatus status) {
    }

    public void onStateChanged(JobList state) {
    }

    public void onStart() {
    }

    /**
     * Cancels and drops every task whose started flag is false; tasks that have started stay in
     * the list.
     */
    public void removeFinished() {
        ArrayList<BackgroundTask> removeList = new ArrayList<BackgroundTask>();
        for (BackgroundTask node : this.listeners) {
            if (!node.started) {
                node.cancel();
                removeList.add(node);
            }
        }
        // Removal happens in a second loop because removing inside the for-each would throw
        // ConcurrentModificationException.
        for (BackgroundTask remove : removeList) {
            this.listeners.remove(remove);
        }
    }
}
