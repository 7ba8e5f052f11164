/*
 * Sends one event to StateListener objects held in BaseActivity's static lists, with the event
 * kind fixed at construction and the arguments passed to the superclass. runWithArgs receives the
 * argument array and picks the listener method by kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListenerNotifier extends FormattedTask {
    public final int kind;

    /**
     * args by kind: 0 and 5 or more take a List; 1 takes a device and a Boolean; 2 takes a device
     * and a status; 3 takes a JobList; 4 takes none.
     */
    public ListenerNotifier(int kind, Object[] args) {
        super(args);
        this.kind = kind;
    }

    @Override
    public final void runWithArgs(Object[] args) {
        // Every kind except 2 notifies only startedActivities, so when that list is empty nobody
        // is told.
        switch (kind) {
            case 0:
                for (StateListener listener : BaseActivity.startedActivities) {
                    listener.onBatchReceived((List) args[0]);
                }
                return;
            case 1:
                for (StateListener listener : BaseActivity.startedActivities) {
                    listener.onItemChanged((CameraDevice2) args[0],
                            ((Boolean) args[1]).booleanValue());
                }
                return;
            case 2:
                // Kind 2 tells started activities with false. Only when none are started are
                // created activities told, with true, so no single call reaches both lists.
                ArrayList<BaseActivity> currentList = BaseActivity.startedActivities;
                if (!currentList.isEmpty()) {
                    for (StateListener listener : currentList) {
                        listener.onCaptureResult((CameraDevice2) args[0],
                                (ConnectorStatus) args[1], false);
                    }
                } else {
                    currentList = BaseActivity.createdActivities;
                    if (!currentList.isEmpty()) {
                        for (StateListener listener : currentList) {
                            listener.onCaptureResult((CameraDevice2) args[0],
                                    (ConnectorStatus) args[1], true);
                        }
                    }
                }
                return;
            case 3:
                for (StateListener listener : BaseActivity.startedActivities) {
                    listener.onError((JobList) args[0]);
                }
                return;
            case 4:
                for (StateListener listener : BaseActivity.startedActivities) {
                    listener.onReset();
                }
                return;
            // Kinds 5 and above share this branch and call onListUpdated. Kind 0 passes the same
            // List argument to onBatchReceived instead.
            default:
                for (StateListener listener : BaseActivity.startedActivities) {
                    listener.onListUpdated((List) args[0]);
                }
                return;
        }
    }
}
