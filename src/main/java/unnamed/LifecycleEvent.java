/*
 * Lists lifecycle events; getTargetState gives the state the owner is in once each event has been
 * handled.
 */
package unnamed;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public static final LifecycleEventCompanion Companion = new LifecycleEventCompanion();

    /**
     * Downward events map to the state below the one they leave: ON_STOP to CREATED, ON_PAUSE to
     * STARTED.
     */
    public final LifecycleState getTargetState() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return LifecycleState.CREATED;
            case ON_START:
            case ON_PAUSE:
                return LifecycleState.STARTED;
            case ON_RESUME:
                return LifecycleState.RESUMED;
            case ON_DESTROY:
                return LifecycleState.DESTROYED;
            default:
                // ON_ANY has no state of its own, so asking for one throws.
                throw new IllegalArgumentException(this + " has no target state");
        }
    }
}
