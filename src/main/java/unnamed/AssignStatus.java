package unnamed;

import java.util.HashMap;

/**
 * The assignments of the camera's assignable buttons (MonitorStatus.assignStatus), keyed as the
 * camera reports them. It starts with an empty map of the given initial capacity. ConnectorStatus.copy() makes a new wrapper
 * that shares the same map, so two statuses compare their assignment holders by identity.
 */
public final class AssignStatus {
    public HashMap assignments;

    public AssignStatus(int capacity) {
        this.assignments = new HashMap(capacity);
    }

    @Override
    public final String toString() {
        return "MonitorStatus.AssignStatus(mAssignments=" + assignments + ")";
    }
}
