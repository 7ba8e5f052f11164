/*
 * Stand-in for the action-log service of the analytics SDK (the client that packs each event with
 * the app and device parts and uploads it to the log server), which the first commit does not hold
 * and whose server cannot be reached from here. It uploads nothing: it keeps a copy of each event
 * handed to it, the latest 100 in the order they came, and the user and plan it would tag them
 * with, where the tests can read them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ActionLogStandIn {
    private static final int KEPT = 100;
    private static final ArrayList<ActionElement> events = new ArrayList<>();
    private static String userId;
    private static String planId;

    private ActionLogStandIn() {
    }

    static synchronized void record(ActionElement event) {
        if (events.size() == KEPT) {
            events.remove(0);
        }
        events.add((ActionElement) event.cloneObject());
    }

    /** The events received so far, oldest first. */
    public static synchronized List<ActionElement> events() {
        return new ArrayList<>(events);
    }

    /** The user and plan that the service tags the next events with (null: none). */
    static synchronized void setUser(String user, String plan) {
        userId = user;
        planId = plan;
    }

    public static synchronized String userId() {
        return userId;
    }

    public static synchronized String planId() {
        return planId;
    }
}
