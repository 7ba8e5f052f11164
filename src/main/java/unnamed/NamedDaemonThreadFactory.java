/*
 * Creates threads that all take threadName and the daemon flag as they stand at each newThread
 * call.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {

    public String threadName;
    public boolean daemon;

    @Override
    public Thread newThread(Runnable runnable) {
        // A null threadName makes the Thread constructor throw NullPointerException.
        Thread t = new Thread(runnable, this.threadName);
        t.setDaemon(this.daemon);
        return t;
    }

}
