package unnamed;

/**
 * The loader group takes no new task while it waits for its running tasks to finish
 * (PendingTasks.addTask and executeTask); code is the SDK's error code.
 */
public class DownloadFullException extends RuntimeException {

    public final int code;

    public DownloadFullException(String message, int code) {
        super(message);
        this.code = code;
    }
}
