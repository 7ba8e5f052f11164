/*
 * Runs audio bytes through an ordered list of AudioBufferProcessor stages, using only the stages
 * that report active. updateOutputs flushes every stage, rebuilds activeProcessors and captures
 * each active stage's current output buffer. queueInput then feeds the caller's buffer into the
 * first active stage and each stage's output into the next, repeating passes until none makes
 * progress. outputBuffers is indexed in step with activeProcessors, so updateOutputs must run
 * before queueInput or isFinished.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AudioProcessorChain {

  /**
   * All configured stages, active or not, in order; equals and hashCode depend only on this list.
   */
  public final ReadOnlyList processors;
  /**
   * Active subset of processors in their original order, rebuilt by each updateOutputs call.
   */
  public final ArrayList activeProcessors;
  public boolean inputEnded;
  /**
   * One output buffer per active stage at the same index; it starts empty, so getLastIndex is -1
   * until the first update.
   */
  public ByteBuffer[] outputBuffers;

  public AudioProcessorChain(ReadOnlyList audioProcessors) {
    this.processors = audioProcessors;
    this.activeProcessors =  new ArrayList();
    this.outputBuffers = new ByteBuffer[0];
    AudioFormat2 audioFormat = AudioFormat2.NOT_SET;
    this.inputEnded = false;
  }

  public final int getLastIndex() {
    // A value of -1 when no stage is active makes the loops in updateOutputs and queueInput run
    // zero times.
    return this.outputBuffers.length - 1;
  }

  public final void updateOutputs() {
    ArrayList localList1 = this.activeProcessors;
    // Clearing the list and the end flag first means no stale stage or end state survives a flush.
    localList1.clear();
    this.inputEnded = false;
    ReadOnlyList localImmutableList = this.processors;
    for (int index = 0; index < localImmutableList.size(); index++)
    {
      Object obj = localImmutableList.get(index);
      AudioBufferProcessor localBufferProcessor = (AudioBufferProcessor)obj;
      // Every stage is flushed, including ones that then report inactive, before isActive decides
      // membership.
      localBufferProcessor.flush();
      if (localBufferProcessor.isActive()) {
        localList1.add(localBufferProcessor);
      }
    }

    // The array is resized to the active count so its indices line up with activeProcessors.
    this.outputBuffers = new ByteBuffer[localList1.size()];
    for (int i = 0; i <= getLastIndex(); ++i)
    {
      Object obj = this.activeProcessors.get(i);
      AudioBufferProcessor localBufferProcessor1 = (AudioBufferProcessor)obj;
      ByteBuffer localBuffer = localBufferProcessor1.getOutput();
      this.outputBuffers[i] = localBuffer;
    }
  }

  public final boolean isFinished() {
    boolean f = false;
    if (this.inputEnded) {
      ArrayList localList = this.activeProcessors;
      int i = this.getLastIndex();
      Object obj = localList.get(i);
      AudioBufferProcessor localBufferProcessor = (AudioBufferProcessor)obj;
      // Finished needs both: the last active stage reports ended and its output buffer has no
      // bytes left. Either alone returns false, and so does a chain whose inputEnded is unset.
      boolean bool1 = localBufferProcessor.isEnded();
      if (bool1) {
        int j = this.getLastIndex();
        ByteBuffer localByteBuffer = this.outputBuffers[j];
        boolean bool2 = localByteBuffer.hasRemaining();
        if (bool2!=true) {
          f = true;
        }
      }
    }

    return f;
  }

  public final boolean hasActive() {
    return !this.activeProcessors.isEmpty();
  }

  public final void queueInput(ByteBuffer buffer) {
    // i is a progress flag; another full pass runs whenever any stage consumed input or produced
    // output during the previous pass.
    int i = 1;
    while (i != 0)
    {
      i = 0;
      for (int j = 0; j <= getLastIndex(); ++j)
      {
        // 只要有 buffer 内有数据，就不需要更新
        boolean isEnd = this.outputBuffers[j].hasRemaining();
        // Skipping here keeps unread output from being replaced before the next stage has consumed
        // it.
        if (isEnd) {
          continue;
        }

        Object localObject = this.activeProcessors.get(j);
        AudioBufferProcessor localBufferProcessor = (AudioBufferProcessor) localObject;
        // An ended stage takes no input. Once its output is drained, end of stream is passed on to
        // the next stage. The last stage has no successor, so the index check stops the lookup
        // past the list.
        if (localBufferProcessor.isEnded())
        {
          boolean bool2 = this.outputBuffers[j].hasRemaining();
          if (!bool2 && j < getLastIndex()){
            ArrayList localList = this.activeProcessors;
            Object tmpObject = localList.get(j + 1);
            AudioBufferProcessor outputBufferProcessor = (AudioBufferProcessor)tmpObject;
            outputBufferProcessor.queueEndOfStream();
          }
          continue;
        }

        ByteBuffer tmpOutputBuffer;
        // Stage j reads the output of stage j-1. The first stage reads the caller's buffer, or
        // EMPTY_BUFFER once that buffer is drained, so the stage can still be polled.
        if (j > 0) {
          tmpOutputBuffer = this.outputBuffers[j-1];
        }else {
          ByteBuffer localByteBuffer2 = buffer.hasRemaining() ? buffer : AudioBufferProcessor.EMPTY_BUFFER;
          tmpOutputBuffer = localByteBuffer2;
        }

        long localLong1 = tmpOutputBuffer.remaining();
        localBufferProcessor.queueInput(tmpOutputBuffer);
        ByteBuffer localByteBuffer6 = localBufferProcessor.getOutput();
        this.outputBuffers[j] = localByteBuffer6;
        long localLong2 = tmpOutputBuffer.remaining();
        boolean bool1;
        long l3 = localLong1 - localLong2;
        long l4 = 0;
        // Progress is bytes consumed (remaining before minus after) or fresh output. For example,
        // 1024 bytes remaining before and 0 after gives 1024 > 0, so another pass follows.
        bool1 = l3>l4 || this.outputBuffers[j].hasRemaining();
        i |= bool1 ? 1:0;
      }
    }

  }

  @Override
  public final boolean equals(Object paramObject) {
    // Two chains are equal when their processors lists have the same size and hold the same
    // instances at every index, compared by reference rather than equals. Active state and buffers
    // are ignored.
    boolean bool = true;
    if (this != paramObject)
    {
      if (!(paramObject instanceof AudioProcessorChain)){
        bool = false;
      }else {
        Object localObject = paramObject;
        ReadOnlyList inputImmutableList = ((AudioProcessorChain)localObject).processors;
        ReadOnlyList localImmutableList = this.processors;
        int i = localImmutableList.size();
        int j = inputImmutableList.size();
        if (i != j)
        {
          bool = false;
        }else {
          i = 0;
          while (i < this.processors.size())
          {
            localObject = inputImmutableList.get(i);
            AudioBufferProcessor localBufferProcessor = (AudioBufferProcessor)localObject;
            localObject = this.processors.get(i);
            AudioBufferProcessor localBufferProcessor1 = (AudioBufferProcessor)localObject;
            if (localBufferProcessor == localBufferProcessor1)
              ++i;
            else {
              bool = false;
              break;
            }
          }
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode() {
    // Using only the processors list keeps equal chains, which share the same instances, on equal
    // hashes.
    return this.processors.hashCode();
  }
}
