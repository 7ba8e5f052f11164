/*
 * Shares one queue, created when the interface is initialized. The store-store fence keeps the
 * write to its target ordered before the queue is published.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public interface QueueHolder {
    ViewCallbackAdapter queue = createQueue();

    private static ViewCallbackAdapter createQueue() {
        ViewCallbackAdapter queue = new ViewCallbackAdapter(16);
        queue.target = new ActionLogConfigParser();
        VarHandle.storeStoreFence();
        return queue;
    }
}
