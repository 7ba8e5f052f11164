package unnamed;

import android.util.SparseBooleanArray;

/**
 * The set of event codes that one listener dispatch reports: events.get(code) tells whether code
 * happened, keyAt(i) gives the i-th code of the set (0 <= i < events.size()).
 */
public final class EventPayload {
    public final SparseBooleanArray events;

    public EventPayload(SparseBooleanArray events) {
        this.events = events;
    }

    public int keyAt(int index) {
        return events.keyAt(index);
    }
}
