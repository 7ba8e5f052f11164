/*
 * Checks LifecycleEvent.getTargetState: each event maps to the state it leaves its owner in, with
 * stop and pause stepping back to CREATED and STARTED, while ON_ANY, which has no single state,
 * throws IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LifecycleEventTest {

    @Test
    public void eventsLeadToTheStateTheyReach() {
        assertEquals(LifecycleState.CREATED, LifecycleEvent.ON_CREATE.getTargetState());
        assertEquals(LifecycleState.CREATED, LifecycleEvent.ON_STOP.getTargetState());
        assertEquals(LifecycleState.STARTED, LifecycleEvent.ON_START.getTargetState());
        assertEquals(LifecycleState.STARTED, LifecycleEvent.ON_PAUSE.getTargetState());
        assertEquals(LifecycleState.RESUMED, LifecycleEvent.ON_RESUME.getTargetState());
        assertEquals(LifecycleState.DESTROYED, LifecycleEvent.ON_DESTROY.getTargetState());
    }

    @Test(expected = IllegalArgumentException.class)
    public void anyEventHasNoTargetState() {
        LifecycleEvent.ON_ANY.getTargetState();
    }
}
