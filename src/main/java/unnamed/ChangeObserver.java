package unnamed;

/**
 * Told of a new state: CallbackForwarder hears the network change check's result (kind 19) and
 * the end of a job list request (its other kinds) through it.
 */
public interface ChangeObserver {
    void onStateChanged(Object state);
}
