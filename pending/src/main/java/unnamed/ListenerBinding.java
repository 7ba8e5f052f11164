package unnamed;

/**
 * Extends {@link ViewCallbacks} without adding members.
 */
public interface ListenerBinding extends ViewCallbacks {
}
