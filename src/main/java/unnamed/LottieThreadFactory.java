/*
 * Creates named threads for Lottie work. The static counter numbers each factory, and the
 * per-factory counter numbers its threads, both from 1. For example, the second factory's third
 * thread is "lottie-2-thread-3".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public LottieThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        // With a SecurityManager installed, its thread group is used; otherwise the creating
        // thread's group is used.
        this.group = securityManager == null ? Thread.currentThread().getThreadGroup() : securityManager.getThreadGroup();
        this.namePrefix = "lottie-" + poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // A stack size of 0 lets the VM choose the default stack size.
        Thread thread = new Thread(group, runnable, namePrefix + this.threadNumber.getAndIncrement(), 0);
        thread.setDaemon(false);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
