/*
 * Handler callback that turns a frame message into a rendered-frame update on its
 * PlaybackRenderer. handleMessage rebuilds a 64-bit time and passes it to renderFrame, which
 * updates counters and the scheduler, posts a one-time surface notice to the frame sink, and
 * records a playback error on the renderer instead of throwing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import java.lang.invoke.VarHandle;

public final class FrameMessageCallback implements Handler.Callback {

  public Handler handler;
  public PlaybackRenderer renderer;

  public final void renderFrame(long timeUs) {
    // Acts only while this object is still the renderer's current frame callback and a render
    // target exists; a stale callback's messages are dropped.
    if (this == renderer.frameCallback && renderer.renderTarget != null) {
      if (timeUs == Long.MAX_VALUE) {
        renderer.endOfStream = true;
        return;
      }
      try {
        renderer.prepareFrame(timeUs);
        renderer.updateRenderTime(renderer.renderTime);
        renderer.counters.renderedCount++;
        VideoFrameScheduler scheduler = renderer.scheduler;
        // isFirst is true only when the scheduler was not already in mode 3, so the surface notice
        // below is posted once per entry into that mode.
        boolean isFirst = (scheduler.mode != 3);
        scheduler.mode = 3;
        scheduler.clock.getClass();
        scheduler.startTime = MathUtil.msToUs(SystemClock.elapsedRealtime());
        if (isFirst) {
          Surface surface = renderer.outputSurface;
          if (surface != null) {
            FrameSink sink = renderer.frameSink;
            Handler h = sink.handler;
            if (h != null) {
              SystemClock.elapsedRealtime();
              ActionRunnable task = new ActionRunnable(1);
              task.target = sink;
              task.argument = surface;
              VarHandle.storeStoreFence();
              h.post(task);
            }
            renderer.firstFrameRendered = true;
          }
        }
        renderer.notifyRendered(timeUs);
      } catch (PlaybackException exception) {
        renderer.pendingError = exception;
      }
    }
  }

  @Override
  public final boolean handleMessage(Message message) {
    if (message.what != 0) {
      return false;
    }
    // arg1 and arg2 carry the high and low 32 bits of the frame time.
    int arg1 = message.arg1;
    int arg2 = message.arg2;
    int sdkInt = MathUtil.SDK_INT;
    // Masking each half with 0xffffffffL stops sign extension: arg1 = 0 and arg2 = -1 give
    // 4294967295, not -1.
    renderFrame((arg1 & 0xffffffffL) << 32 | 0xffffffffL & arg2);
    return true;
  }
}
