/*
 * Singly linked node that carries a runnable, with a shared EMPTY node that has no runnable and no
 * successor.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TaskNode {
    public static final TaskNode EMPTY;

    static {
        TaskNode node = new TaskNode();
        node.runnable = null;
        // The fence keeps the node's writes ordered before EMPTY is published.
        VarHandle.storeStoreFence();
        EMPTY = node;
    }

    public Runnable runnable;
    public TaskNode next;
}
