/*
 * Lazily created process-wide singleton; its constructor also builds a four-thread fixed pool
 * whose thread factory counter starts at zero.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorHolder3 extends ClampUtil {
    public static volatile ExecutorHolder3 instance;
    public Object delegate;

    public ExecutorHolder3() {
        // The delegate is a second instance whose own field holds a lock object.
        final ExecutorHolder3 executorHolder3 = new ExecutorHolder3(0);
        executorHolder3.delegate = new Object();
        final NumberedThreadFactory threadFactory = new NumberedThreadFactory();
        threadFactory.counter = new AtomicInteger(0);
        Executors.newFixedThreadPool(4, threadFactory);
        this.delegate = executorHolder3;
    }

    /**
     * Double-checked locking: the volatile read gives a lock-free fast path, and the recheck
     * inside the class lock stops two racing threads from both constructing an instance.
     */
    public static ExecutorHolder3 getInstance() {
        final ExecutorHolder3 instance = ExecutorHolder3.instance;
        if (instance != null) {
            return instance;
        }
        synchronized (ExecutorHolder3.class) {
            if (ExecutorHolder3.instance == null) {
                ExecutorHolder3.instance = new ExecutorHolder3();
            }
            return ExecutorHolder3.instance;
        }
    }

    /**
     * Does no setup, which lets the no-argument constructor build its delegate without recursing
     * into itself.
     */
    public ExecutorHolder3(int n) {}
}
