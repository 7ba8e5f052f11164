/*
 * DispatchRunnable2 runs one of several UI and I/O jobs on the payload it carries, chosen by
 * taskType. run switches on the kind and casts payload to the type that kind expects, so kind and
 * payload must match or the cast throws. Kind 11 hands control to processDelayedTasks, which
 * evicts idle pooled connections and sleeps on the pool's monitor between passes until the pool
 * holds nothing. Kind 4 re-posts the same instance on each animation frame, so one object drives
 * the whole over-scroll animation. taskType is fixed at construction; payload stays assignable.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.EnumSet;
import java.util.WeakHashMap;
import java.util.concurrent.ArrayBlockingQueue;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPickerBarLayout;


// The rest of DispatchRunnable2: the kinds that no file of the launcher's closure creates
// (over-scroll, drawer, connection pool, stream writer, player jobs, library copies), the pool
// cleanup that kind 11 runs, and the nested scrolling (25) that no file creates. Kinds 0 (BLE
// command send), 1 (operation timeout), 2, 3, 5, 10 (Wi-Fi pairing wait), 21 (live-view decoder
// loop), 23 (the assist inset's height cap), 24 (picker bar touch cancel), 27, 28 (the probe send)
// and the default (29, transport error reset) stand in DispatchRunnable2.java.
final class DispatchRunnable2 implements Runnable {
   /**
    * Picks the branch in run; a kind with no case there makes run return without doing anything.
    */
   public final int taskType;
   /**
    * The chosen branch casts this to its own type, for example ConnectionCache for kind 11 and
    * OverScrollTouchListener for kind 4.
    */
   public Object payload;

   public DispatchRunnable2(int taskType, Object payload) {
      this.taskType = taskType;
      this.payload = payload;
   }

   // Evicts the longest idle connection, or waits until one may become evictable.
   private final void processDelayedTasks() {
      // Each pass scans the pool under its lock and then does one of three things: evicts one
      // connection and rescans at once, waits the computed time and rescans, or returns when the
      // pool is empty.
      while (true) {
         ConnectionCache pool = (ConnectionCache) this.payload;
         long now = System.nanoTime();
         long waitNanos;
         cleanup: {
            PooledConnection longestIdle;
            synchronized (pool) {
               longestIdle = null;
               long longestIdleDuration = Long.MIN_VALUE;
               int idleCount = 0;
               int inUseCount = 0;
               for (PooledConnection connection : (ArrayDeque<PooledConnection>) pool.connections) {
                  // Connections for which the pool's idleDuration is positive count as in use and
                  // are never eviction candidates.
                  if (pool.idleDuration(connection, now) > 0) {
                     inUseCount++;
                     continue;
                  }
                  idleCount++;
                  // Idle time runs from the connection's idleSince to the single timestamp taken
                  // for this pass, so every connection is measured against the same instant.
                  long idleDuration = now - connection.idleSince;
                  if (idleDuration > longestIdleDuration) {
                     longestIdle = connection;
                     longestIdleDuration = idleDuration;
                  }
               }
               // Example: with keepAliveNanos of 300 s and the oldest idle connection at 120 s,
               // and no more idle connections than allowed, the wait becomes 300 − 120 = 180 s
               // before the next check.
               waitNanos = pool.keepAliveNanos;
               // Falling through this test means the oldest idle connection has outlived
               // keepAliveNanos or there are more idle connections than maxIdleConnections, and
               // the longest idle one is evicted.
               if (longestIdleDuration < waitNanos && idleCount <= pool.maxIdleConnections) {
                  if (idleCount > 0) {
                     waitNanos -= longestIdleDuration;
                     break cleanup;
                  }
                  if (inUseCount > 0) {
                     break cleanup;
                  }
                  // No connections at all: cleanupScheduled is cleared, and -1 tells the code
                  // after the block to return.
                  pool.cleanupScheduled = false;
                  waitNanos = -1L;
                  break cleanup;
               }
               pool.connections.remove(longestIdle);
            }
            // The socket is closed after the pool's lock is released; a wait of 0 skips the sleep
            // so the loop rescans at once for further evictions.
            ErrorFactory.closeQuietly(longestIdle.socket);
            waitNanos = 0L;
         }
         if (waitNanos == -1L) {
            return;
         }
         if (waitNanos > 0L) {
            // Object.wait takes milliseconds plus a nanosecond remainder, e.g. 1,500,000 ns gives
            // 1 ms and 500,000 ns; the remainder is always below 1,000,000, so the int cast cannot
            // overflow.
            long waitMillis = waitNanos / 1000000L;
            long remainingNanos = waitNanos - 1000000L * waitMillis;
            ConnectionCache lock;
            lock = (ConnectionCache) this.payload;
            // wait needs the pool's monitor held; a notify on the pool or the timeout ends it, and
            // an interrupt is swallowed, so the loop just rescans.
            synchronized (lock) {
               try {
                  ((ConnectionCache) this.payload).wait(waitMillis, (int) remainingNanos);
               } catch (InterruptedException e) {}
            }
         }
      }
   }

   @Override
   public final void run() {
      int taskType = this.taskType;
      // Android's left gravity is 3 and right is 5; kind 15 uses this to pick the drawer opposite
      // the dragged edge. index starts at zero for the loops in kinds 15 and 22.
      int leftGravity = 3;
      int index = 0;
      switch (taskType) {
         case 4:
            {
               OverScrollTouchListener listener = (OverScrollTouchListener) this.payload;
               ContentView view = listener.view;
               AnimationState animation = listener.animation;
               if (listener.animating) {
                  // On the first frame after a start request, the start time is recorded, the
                  // fade-out is cleared to -1 and the alpha is set to 0.5.
                  if (listener.startPending) {
                     listener.startPending = false;
                     long now = animation.startTime = AnimationUtils.currentAnimationTimeMillis();
                     animation.fadeOutStart = -1L;
                     animation.lastFrameTime = now;
                     animation.fadeOutAlpha = 0.5F;
                  }
                  // The animation stops once a started fade-out has run past its duration, or once
                  // the list cannot scroll further.
                  if (animation.fadeOutStart > 0L
                        && AnimationUtils.currentAnimationTimeMillis() > animation.fadeOutStart + animation.fadeOutDuration
                        || !listener.canScrollFurther()) {
                     listener.animating = false;
                  } else {
                     // A single ACTION_CANCEL (action 3) goes to the view so its own touch
                     // handling stops while the list is being auto-scrolled.
                     if (listener.cancelPending) {
                        listener.cancelPending = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                        view.onTouchEvent(event);
                        event.recycle();
                     }
                     // A zero lastFrameTime means the start step never ran, so no delta can be
                     // measured and the frame is only logged.
                     if (animation.lastFrameTime != 0L) {
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float progress = animation.computeProgress(now);
                        long elapsed = now - animation.lastFrameTime;
                        animation.lastFrameTime = now;
                        // The factor 4p − 4p² is 0 at p 0 and 1 and peaks at 1 for p 0.5. For
                        // example, 16 ms elapsed at p 0.5 with endValue 2 gives 16 × 1 × 2 = 32,
                        // truncated to int.
                        int delta = (int) (elapsed * (progress * 4.0F + -4.0F * progress * progress) * animation.endValue);
                        listener.scrollTarget.scrollListBy(delta);
                        WeakHashMap viewInfos = ViewAccessibilityCompat.viewInfos;
                        // Re-posting this same runnable makes the next animation frame run this
                        // branch again.
                        view.postOnAnimation(this);
                     } else {
                        DebugLog.debug("Cannot compute scroll delta before calling start()");
                     }
                  }
               }
               return;
            }
         case 6:
            // A disposed host starts no session; otherwise a new controller for its device starts
            // one with the host's mode and settings.
            if (!((ConnectionHost) this.payload).disposed) {
               SessionController controller = new SessionController(((ConnectionHost) this.payload).device);
               ConnectionHost operation = (ConnectionHost) this.payload;
               controller.startSession(operation.mode, operation.settings);
            }
            return;
         case 8:
            {
               AbstractConnectionPool lock = ((BondCommandRunner) this.payload).lock;
               ConnectionStateEvent event = new ConnectionStateEvent(0);
               event.config = lock;
               // The store-store fence keeps the write of config ordered before the event is
               // handed to the main thread.
               VarHandle.storeStoreFence();
               int defaultValue = DefaultValueHolder.defaultValue;
               ThreadUtil.runOnMainThread(event);
               return;
            }
         case 9:
            ((Carousel) this.payload).y.setProgress(0.0F);
            throw null;
         case 11:
            // Blocks this thread in the cleanup loop until the pool is empty.
            this.processDelayedTasks();
            return;
         case 12:
            {
               ContainerAnimationListener animationListener = (ContainerAnimationListener) this.payload;
               // The view transition is ended before the host is told the animation is over.
               animationListener.container.endViewTransition(animationListener.animatedView);
               animationListener.animatorHost.onAnimationEnd();
               return;
            }
         case 13:
            {
               DialogDismissRequest request = (DialogDismissRequest) this.payload;
               request.listener.onDismiss(request.dialog);
               return;
            }
         case 14:
            {
               StreamWriter writer;
               writer = (StreamWriter) this.payload;
               // Under the writer's lock, work runs only if the writer is open and not already
               // flushing.
               synchronized (writer) {
                  StreamWriter current = (StreamWriter) this.payload;
                  if (!(!current.open | current.flushing)) {
                     try {
                        if (false) {
                           throw (IOException) null;
                        }
                        current.flushBuffer();
                     } catch (IOException e) {
                        ((StreamWriter) this.payload).failed = true;
                     }
                     // A failed flush only sets failed; the buffered bytes are still written
                     // afterwards.
                     try {
                        if (false) {
                           throw (IOException) null;
                        }
                        if (((StreamWriter) this.payload).hasPendingBytes()) {
                           ((StreamWriter) this.payload).writeBuffered();
                           ((StreamWriter) this.payload).pendingCount = 0;
                        }
                     } catch (IOException e) {
                        // On a write failure the writer is marked finished and its sink is
                        // replaced by one built on a NullSink.
                        StreamWriter failedWriter = (StreamWriter) this.payload;
                        failedWriter.finished = true;
                        failedWriter.sink = SinkFactory.create(new NullSink());
                     }
                  }
               }
               return;
            }
         case 15:
            {
               // Peeks the drawer on the dragged edge and cancels touches on the children.
               DrawerDragCallback callback = (DrawerDragCallback) this.payload;
               DrawerLayout drawerLayout = callback.drawerLayout;
               int edgeSize = callback.dragHelper.edgeSize;
               int gravity = callback.gravity;
               int leftEdge;
               if (gravity == 3) {
                  leftEdge = 1;
               } else {
                  leftEdge = 0;
               }
               View view;
               int childLeft;
               if (leftEdge != 0) {
                  view = drawerLayout.d(3);
                  // The left drawer's peek position is edgeSize minus its width, e.g. width 300
                  // and edge 20 give -280; the right drawer's is the parent width minus edgeSize.
                  childLeft = (view != null ? -view.getWidth() : 0) + edgeSize;
               } else {
                  view = drawerLayout.d(5);
                  childLeft = drawerLayout.getWidth() - edgeSize;
               }
               // The drawer slides only if it sits further out than the peek position and
               // drawerLayout.f returns 0 for it.
               if (view != null && (leftEdge != 0 && view.getLeft() < childLeft || leftEdge == 0 && view.getLeft() > childLeft)
                     && drawerLayout.f(view) == 0) {
                  DrawerLayoutParams layoutParams = (DrawerLayoutParams) view.getLayoutParams();
                  callback.dragHelper.smoothSlideViewTo(view, childLeft, view.getTop());
                  layoutParams.peeking = true;
                  drawerLayout.invalidate();
                  View otherDrawer = drawerLayout.d(gravity == 3 ? 5 : leftGravity);
                  if (otherDrawer != null) {
                     drawerLayout.b(otherDrawer);
                  }
                  // Flag A makes the cancel reach each child once; it stays set after the
                  // dispatch.
                  if (!drawerLayout.A) {
                     long uptimeMillis = SystemClock.uptimeMillis();
                     MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                     int childCount = drawerLayout.getChildCount();
                     for (; index < childCount; index++) {
                        drawerLayout.getChildAt(index).dispatchTouchEvent(event);
                     }
                     event.recycle();
                     drawerLayout.A = true;
                  }
               }
               return;
            }
         case 16:
            {
               ContentView view = (ContentView) this.payload;
               view.cachedView = null;
               view.drawableStateChanged();
               return;
            }
         case 17:
            {
               ControlPacketHandler handler = (ControlPacketHandler) this.payload;
               // Only state 3 triggers the send; the encoded data is written before changeState,
               // finish and the writer's replacement, because the old writer is dropped
               // afterwards.
               if (StringUtils2.stateOf(handler.data) == 3) {
                  handler.writer.write(StringUtils2.encode(4, handler.data));
                  handler.changeState(11);
                  handler.finish();
                  handler.writer = new CodeTable();
               }
               return;
            }
         case 18:
            {
               ScrollbarFader fader = (ScrollbarFader) this.payload;
               ValueAnimator animator = fader.showAnimator;
               int state = fader.animationState;
               // Only states 1 and 2 start the hide; state 3 marks a hide already under way, so a
               // repeat call does nothing.
               if (state != 1 && state != 2) {
                  return;
               }

               if (state == 1) {
                  // In state 1 the show animation is cancelled first so it cannot keep driving the
                  // value.
                  animator.cancel();
               }

               fader.animationState = 3;
               // The fade starts from the current animated value, not from 1, so a half-shown bar
               // fades out smoothly over 500 ms.
               animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
               animator.setDuration(500L);
               animator.start();
               return;
            }
         case 19:
            ((FragmentTransactionRunner) this.payload).setEnabledFlag(true);
            return;
         case 20:
            {
               androidx.viewpager2.adapter.a adapter = (androidx.viewpager2.adapter.a) this.payload;
               adapter.k = false;
               adapter.m();
               return;
            }
         case 22:
            {
               // Each slot is reset and its key released from its config before config and owner
               // are cleared; the pending selection task is then released and the selection
               // dropped.
               PlayerController controller = (PlayerController) this.payload;
               PlayerSlot[] slots = controller.slots;
               int length = slots.length;
               for (; index < length; index++) {
                  PlayerSlot slot = slots[index];
                  slot.reset(true);
                  AbstractConnectionPool config = slot.config;
                  if (config != null) {
                     config.release(slot.key);
                     slot.config = null;
                     slot.owner = null;
                  }
               }
               SelectionRequest request = controller.selectionRequest;
               ReleasableTask task = (ReleasableTask) request.task;
               if (task != null) {
                  task.release();
                  request.task = null;
               }
               request.selection = null;
               return;
            }
         case 26:
            ((MotionLayout) this.payload).G0.a();
            return;
         case 25:
            ((ViewGroup) this.payload).setNestedScrollingEnabled(true);
            return;
      }
   }

   // Kind 1 (operation timeout), the last statement of its branch in DispatchRunnable2.java, after
   // the close: the connection's timeout timer is cancelled in both cases. No connection class
   // holds a timeoutTimer, nothing creates, schedules or assigns one (grep of src, pending,
   // stubs), and no file posts kind 1 (OperationRequesterBase only removes its callbacks).
   private void cancelConnectionTimer(RetryingConnection connection) {
                  // connection must not be null.
                  connection.timeoutTimer.cancel();
   }
}
