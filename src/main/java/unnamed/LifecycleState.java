/*
 * Five lifecycle states, with ordinals running from DESTROYED (0) to RESUMED (4).
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
