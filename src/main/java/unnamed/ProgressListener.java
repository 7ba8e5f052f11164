package unnamed;

/**
 * Told about the progress of work it waits on: the job list's panels report a change of the
 * checked jobs, a pending request reports that its answer did not come in time (LiveViewSession).
 * A listener ignores what it does not wait for.
 */
public interface ProgressListener {
    /** The checked jobs of a job list panel changed. */
    default void onSelectionChanged() {
    }

    /** The awaited answer (a camera's probe response) did not come in time. */
    default void onTransactionTimeout() {
    }
}
