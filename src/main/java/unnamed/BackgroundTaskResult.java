package unnamed;

/**
 * The outcome of one BackgroundTask run, as execute() builds it and the task's result callback
 * receives it: whether doInBackground returned without throwing, whether the task was cancelled,
 * the task's message, and what doInBackground returned (null when it threw or was cancelled
 * before it ran).
 */
public final class BackgroundTaskResult {
    public boolean success;
    public boolean cancelled;
    public String message;
    public Object data;
}
