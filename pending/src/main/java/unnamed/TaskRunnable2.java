/*
 * Runs a subclass's execute() as a Runnable and hands any Exception it throws to the optional
 * FailureCallback, dropping the Exception when no callback was given.
 */
package unnamed;

public abstract class TaskRunnable2 implements Runnable {

    public final FailureCallback callback;

    public TaskRunnable2() {
        this.callback = null;
    }

    public TaskRunnable2(FailureCallback callback) {
        this.callback = callback;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            FailureCallback callback2 = this.callback;
            if (callback2 != null) {
                callback2.onFailure(exception);
            }
        }
    }

}
