/*
 * Pools timed input buffers, queues them in a PriorityQueue and decodes them only up to the time
 * set by onTick, handing results out through two output buffers. A caller takes a buffer with
 * dequeueInputBuffer, fills it and passes the same buffer to queueInputBuffer, which discards it
 * as too early or stamps a sequence number and queues it. dequeueOutputBuffer pulls due buffers
 * and runs the subclass's decode. When isNewOutputAvailable is true, it wraps createOutput's
 * result in an output buffer stamped with the input's time. Consumed input is cleared back into
 * the free pool, and flush does this for all queued and outstanding input.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class BufferQueueReader implements TickListener {
    /**
     * Input whose timeUs is below this is discarded in queueInputBuffer; the constructor's
     * starting value turns dropping off, and flush leaves it unchanged.
     */
    public long dropBeforeUs;
    /**
     * Stamped on each queued buffer and then incremented, so buffers get 0, 1, 2 in queue order
     * until flush resets it to 0.
     */
    public long nextSequence;
    public final ArrayDeque freeBuffers;
    public final ArrayDeque outputBuffers;
    public final PriorityQueue pendingBuffers;
    /**
     * The buffer handed out by dequeueInputBuffer and not yet queued; at most one is out at a
     * time.
     */
    public PrioritizedTask currentBuffer;
    /**
     * Upper time bound set by onTick; pending buffers later than it wait in the queue.
     */
    public long readUntilUs;

    @Override
    public void release() {
    }

    public BufferQueueReader() {
        int i;
        this.freeBuffers = new ArrayDeque();
        // Fixed pool of 10 input buffers; dequeueInputBuffer returns null once all are out or
        // pending.
        for (i = 0; i < 10; ++i) {
            this.freeBuffers.add(new PrioritizedTask(1));
        }
        this.outputBuffers = new ArrayDeque();
        // Two output buffers, each tied through its SampleHolder back to this reader.
        for (i = 0; i < 2; ++i) {
            SampleHolder holder = new SampleHolder(6);
            holder.reader = this;
            VarHandle.storeStoreFence();
            OutputBuffer buf = new OutputBuffer(0);
            buf.owner = holder;
            this.outputBuffers.add(buf);
        }
        this.pendingBuffers = new PriorityQueue();
        this.dropBeforeUs = -9223372036854775807L;
    }

    @Override
    public final void queueInputBuffer(TimedEntry inputBuffer) {
        wl0.i(inputBuffer == this.currentBuffer);
        PrioritizedTask buffer = (PrioritizedTask) inputBuffer;
        // Dropped input goes straight back to the pool without decoding, e.g. timeUs 4000 with
        // dropBeforeUs 5000.
        if (this.dropBeforeUs != -9223372036854775807L && buffer.timeUs < this.dropBeforeUs) {
            buffer.clear();
            this.freeBuffers.add(buffer);
        } else {
            buffer.sequence = this.nextSequence++;
            this.pendingBuffers.add(buffer);
        }
        this.currentBuffer = null;
    }

    @Override
    public final void setDropBeforeUs(long timeUs) {
        this.dropBeforeUs = timeUs;
    }

    @Override
    public final void onTick(long timeUs) {
        this.readUntilUs = timeUs;
    }

    @Override
    public final Object dequeueInputBuffer() {
        // Only one input buffer may be out; it must be queued or flushed before the next is taken.
        wl0.n(this.currentBuffer == null);
        if (this.freeBuffers.isEmpty()) {
            return null;
        }
        this.currentBuffer = (PrioritizedTask) this.freeBuffers.pollFirst();
        return this.currentBuffer;
    }

    public abstract oa2 createOutput();

    @Override
    public void flush() {
        this.nextSequence = 0L;
        this.readUntilUs = 0L;
        // Returns every pending buffer and any unqueued current buffer to the pool, so all 10 are
        // free again; output buffers are not touched.
        while (!this.pendingBuffers.isEmpty()) {
            PrioritizedTask buffer = (PrioritizedTask) this.pendingBuffers.poll();
            buffer.clear();
            this.freeBuffers.add(buffer);
        }
        if (this.currentBuffer != null) {
            this.currentBuffer.clear();
            this.freeBuffers.add(this.currentBuffer);
            this.currentBuffer = null;
        }
    }

    public abstract void decode(PrioritizedTask buffer);

    @Override
    public OutputBuffer dequeueOutputBuffer() {
        // While both output buffers are out, nothing is decoded and pending input stays queued.
        if (this.outputBuffers.isEmpty()) {
            return null;
        }
        while (true) {
            if (!this.pendingBuffers.isEmpty()) {
                PrioritizedTask prioritizedTask = (PrioritizedTask) this.pendingBuffers.peek();
                // Example: with readUntilUs 1000 and a head timeUs of 1500 this returns null and
                // the buffer waits for a later onTick.
                if (prioritizedTask.timeUs > this.readUntilUs) {
                    return null;
                }
                prioritizedTask = (PrioritizedTask) this.pendingBuffers.poll();
                // Input carrying flag 4 is not decoded; it is passed on as an output buffer
                // carrying flag 4.
                if (prioritizedTask.hasFlag(4)) {
                    OutputBuffer endBuffer = (OutputBuffer) this.outputBuffers.pollFirst();
                    endBuffer.addFlag(4);
                    prioritizedTask.clear();
                    this.freeBuffers.add(prioritizedTask);
                    return endBuffer;
                }
                this.decode(prioritizedTask);
                // Input that yields no new output is recycled, and the loop moves on to the next
                // due buffer.
                if (this.isNewOutputAvailable()) {
                    oa2 output = this.createOutput();
                    OutputBuffer outputBuffer = (OutputBuffer) this.outputBuffers.pollFirst();
                    long l = prioritizedTask.timeUs;
                    outputBuffer.timeUs = l;
                    outputBuffer.output = output;
                    outputBuffer.offsetUs = l;
                    prioritizedTask.clear();
                    this.freeBuffers.add(prioritizedTask);
                    return outputBuffer;
                }
                prioritizedTask.clear();
                this.freeBuffers.add((Object) prioritizedTask);
                continue;
            }
            return null;
        }
    }

    public abstract boolean isNewOutputAvailable();
}
