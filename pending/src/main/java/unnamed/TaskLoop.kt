/*
 * Keeps a growable ring buffer of tasks that runNextTask takes from one at a time and runs on the
 * calling thread. Beside it is a counter that acquire raises and release lowers. Each release
 * checks whether the count is at or below zero while closeRequested is set, and calls shutdown
 * when both hold. Only a bounded acquire sets that flag.
 */
package unnamed

abstract class TaskLoop : ag0() {
    /**
     * Unbound acquisitions count in units of 4294967296 (2^32) and bounded ones in units of 1, so
     * both kinds share one Long.
     */
    @JvmField
    var pendingCount: Long = 0
    @JvmField
    var closeRequested = false
    @JvmField
    var queue: cy2? = null
    abstract fun shutdown()

    fun release() {
        // Removes one unbound unit. After acquire(true) then release, the count goes from
        // 4294967296 to 0, and shutdown runs only if a bounded acquire has already set
        // closeRequested.
        pendingCount -= 4294967296L

        if (pendingCount <= 0 && closeRequested) {
            shutdown()
        }
    }


    fun enqueue(task: xr0) {
        var queue = this.queue
        if (queue == null) {
            queue = cy2(1, false)
            queue.d = arrayOfNulls<Any?>(16)
            this.queue = queue
        }
        val elements = queue.d as Array<Any?>
        val tail = queue.c
        elements[tail] = task
        // Masking with size minus 1 wraps the index. This works because the array starts at 16
        // slots and is only ever doubled, so its length stays a power of two.
        val newTail = (tail + 1) and (elements.size - 1)
        queue.c = newTail
        val head = queue.b
        // Ring buffer is full: double it and move the elements to the front
        if (newTail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any?>(size shl 1)
            mg.q0(elements, grown, 0, head, 0, 10)
            val current = queue.d as Array<Any?>
            val currentSize = current.size
            val currentHead = queue.b
            mg.q0(current, grown, currentSize - currentHead, 0, currentHead, 4)
            queue.d = grown
            // Head and tail are reset to 0 and the old size. When a 16-slot buffer fills, the
            // grown 32-slot array gets head 0 and tail 16.
            queue.b = 0
            queue.c = size
        }
    }


    fun acquire(unbound: Boolean) {
        pendingCount = (if (unbound) 4294967296L else 1L) + pendingCount

        if (!unbound) {
            closeRequested = true
        }
    }

    fun runNextTask(): Boolean {
        val queue = this.queue ?: return false
        val head = queue.b
        val tail = queue.c
        var next: Any? = null
        if (head != tail) {
            val elements = queue.d as Array<Any?>
            next = elements[head]
            // The slot is cleared, so the buffer keeps no reference to a task once it has been
            // taken.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            if (next == null) {
                f02.u("null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue")
                return false
            }
        }
        val task = next as xr0? ?: return false
        task.run()
        return true
    }
}
