package unnamed;

/**
 * Receives the outcome of a piece of work (a task's BackgroundTaskResult, for example) when it is done.
 */
public interface ValueConsumer {
    void onResult(Object result);
}
