package unnamed;

/**
 * The run state a TimedEntryList records for a task: READY until it starts, RUNNING once
 * tryStart succeeds, CANCELLED after which it may not start.
 */
public enum EntryState {
    READY,
    RUNNING,
    CANCELLED
}
