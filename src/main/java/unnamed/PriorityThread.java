package unnamed;

/**
 * Thread that sets its process-level priority before running.
 */
public final class PriorityThread extends Thread {

    public int priority;
    
    public PriorityThread(final Runnable target, final String name) {
        super(target, name);
    }

    @Override
    public final void run() {
        // Runs on the new thread itself, because setThreadPriority applies to the calling thread.
        // priority must be set before start().
        android.os.Process.setThreadPriority(this.priority);
        
        super.run();
    }
}
