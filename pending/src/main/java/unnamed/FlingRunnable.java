/*
 * Drives RecyclerView scroll animations frame by frame from an OverScroller. fling and
 * smoothScrollBy reset the last positions to zero, start the scroller from the origin and call
 * schedule, which posts this runnable for the next animation frame. Each run turns the scroller's
 * movement since the previous frame into a scroll on the view. It then either reposts itself or
 * returns the view to scroll state 0.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class FlingRunnable implements Runnable {
  public OverScroller scroller;
  public RecyclerView recyclerView;
  public int lastFlingY;
  public int lastFlingX;
  public boolean reSchedulePostAnimationCallback;
  public Interpolator interpolator;
  public boolean eatRunOnAnimationRequest;

  public final void fling(int velocityX, int velocityY) {
    RecyclerView recyclerView = this.recyclerView;
    recyclerView.setScrollState(2);
    lastFlingY = 0;
    lastFlingX = 0;
    // The scroller is rebuilt only when the interpolator differs from the one it was made with;
    // otherwise the existing one is reused.
    Interpolator interpolator = RecyclerView.S0;
    if (this.interpolator != interpolator) {
      this.interpolator = interpolator;
      this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
    }
    // Starts from (0,0) with unbounded limits on both axes, so velocity alone decides where the
    // fling ends; run works in deltas from this origin.
    this.scroller.fling(
        0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE,
        Integer.MAX_VALUE);
    schedule();
  }

  /**
   * While run is executing, eatRunOnAnimationRequest is true and the repost waits for the end of
   * run. Otherwise any pending post is removed first, so the runnable is queued at most once.
   */
  public final void schedule() {
    if (eatRunOnAnimationRequest) {
      reSchedulePostAnimationCallback = true;
    } else {
      recyclerView.removeCallbacks(this);
      recyclerView.postOnAnimation(this);
    }
  }

  public final void smoothScrollBy(int dx, int dy, int duration, Interpolator interpolator) {
    int distance;
    int containerSize;
    RecyclerView recyclerView = this.recyclerView;
    // Integer.MIN_VALUE asks for a computed duration: 300 ms plus 300 ms per container length
    // along the larger axis, capped at 2000. Example: dx 500 and dy 100 on a 1000 px wide view
    // give (0.5 + 1) * 300 = 450 ms. Equal |dx| and |dy| use the height. A zero-size container
    // makes the float division infinite, giving 2000, or NaN when the distance is also 0, giving
    // 0.
    if (duration == Integer.MIN_VALUE) {
      int absDx = Math.abs(dx);
      int absDy = Math.abs(dy);
      boolean horizontal = absDx > absDy;
      if (horizontal) {
        containerSize = recyclerView.getWidth();
        distance = absDx;
      } else {
        distance = absDy;
        containerSize = recyclerView.getHeight();
      }
      duration = Math.min(
          (int) ((((float) distance / containerSize) + 1.0f) * 300.0f),
          2000);
    }
    Interpolator effectiveInterpolator;
    if (interpolator == null) {
      effectiveInterpolator = RecyclerView.S0;
    } else {
      effectiveInterpolator = interpolator;
    }
    if (this.interpolator != effectiveInterpolator) {
      this.interpolator = effectiveInterpolator;
      this.scroller = new OverScroller(recyclerView.getContext(), effectiveInterpolator);
    }
    lastFlingX = 0;
    lastFlingY = 0;
    recyclerView.setScrollState(2);
    this.scroller.startScroll(0, 0, dx, dy, duration);
    schedule();
  }

  @Override
  public void run() {
    RecyclerView recyclerView = this.recyclerView;
    int[] intPair = recyclerView.D0;
    // When recyclerView.x is null the frame is dropped: pending posts are removed and the scroller
    // is aborted, while the scroll state and flags are left untouched.
    if (recyclerView.x == null) {
      recyclerView.removeCallbacks(this);
      this.scroller.abortAnimation();
      return;
    }
    // Marks the frame as in progress, so schedule calls made during it only set the repost flag.
    this.reSchedulePostAnimationCallback = false;
    this.eatRunOnAnimationRequest = true;
    recyclerView.n();
    OverScroller scroller = this.scroller;
    if (scroller.computeScrollOffset()) {
      int currX = scroller.getCurrX();
      int currY = scroller.getCurrY();
      int deltaX = currX - this.lastFlingX;
      int deltaY = currY - this.lastFlingY;
      this.lastFlingX = currX;
      this.lastFlingY = currY;
      int unconsumedX = RecyclerView.m(deltaX, recyclerView.S, recyclerView.U, recyclerView.getWidth());
      int unconsumedY = RecyclerView.m(deltaY, recyclerView.T, recyclerView.V, recyclerView.getHeight());
      // preScrollPair, intPair and nestedScrollPair are all the same D0 array, so what t writes
      // here is what intPair reads next. The array is zeroed before each call that fills it.
      int[] preScrollPair = recyclerView.D0;
      preScrollPair[0] = 0;
      preScrollPair[1] = 0;
      if (recyclerView.t(unconsumedX, unconsumedY, preScrollPair, null, 1)) {
        unconsumedX -= intPair[0];
        unconsumedY -= intPair[1];
      }
      if (recyclerView.getOverScrollMode() != 2) {
        recyclerView.l(unconsumedX, unconsumedY);
      }
      int consumedX;
      int consumedY;
      if (recyclerView.w != null) {
        intPair[0] = 0;
        intPair[1] = 0;
        recyclerView.c0(unconsumedX, unconsumedY, intPair);
        consumedX = intPair[0];
        consumedY = intPair[1];
        unconsumedX -= consumedX;
        unconsumedY -= consumedY;
        ScrollAnimator smoothScroller = recyclerView.x.e;
        if (smoothScroller != null && !smoothScroller.pendingInitialRun && smoothScroller.running) {
          int itemCount = recyclerView.r0.b();
          // A count of 0 from r0.b() stops the smooth scroller. A target past the end is clamped
          // first, e.g. target 12 with 10 items becomes 9.
          if (itemCount == 0) {
            smoothScroller.stop();
          } else if (smoothScroller.targetPosition >= itemCount) {
            smoothScroller.targetPosition = itemCount - 1;
            smoothScroller.onAnimation(consumedX, consumedY);
          } else {
            smoothScroller.onAnimation(consumedX, consumedY);
          }
        }
      } else {
        consumedX = 0;
        consumedY = 0;
      }
      if (!recyclerView.z.isEmpty()) {
        recyclerView.invalidate();
      }
      int[] nestedScrollPair = recyclerView.D0;
      nestedScrollPair[0] = 0;
      nestedScrollPair[1] = 0;
      recyclerView.u(consumedX, consumedY, unconsumedX, unconsumedY, null, 1, nestedScrollPair);
      int remainingX = unconsumedX - intPair[0];
      int remainingY = unconsumedY - intPair[1];
      if (consumedX != 0 || consumedY != 0) {
        recyclerView.v(consumedX, consumedY);
      }
      if (!RecyclerView.c(recyclerView)) {
        recyclerView.invalidate();
      }
      boolean reachedFinalX = scroller.getCurrX() == scroller.getFinalX();
      boolean reachedFinalY = scroller.getCurrY() == scroller.getFinalY();
      // The fling is over once the scroller stops or neither axis can move any further.
      boolean finished = scroller.isFinished()
          || ((reachedFinalX || remainingX != 0) && (reachedFinalY || remainingY != 0));
      ScrollAnimator activeScroller = recyclerView.x.e;
      // Keeps animating while the fling is unfinished or a smooth scroller still waits for its
      // first run; prefetch gets this frame's consumed distance.
      if ((activeScroller != null && activeScroller.pendingInitialRun) || !finished) {
        schedule();
        PrefetchScheduler prefetchScheduler = recyclerView.p0;
        if (prefetchScheduler != null) {
          prefetchScheduler.schedulePrefetch(recyclerView, consumedX, consumedY);
        }
      } else {
        if (recyclerView.getOverScrollMode() != 2) {
          // With distance left over, the scroller's current speed is signed by the remainder's
          // direction. Example: speed 1200 and remainingX -5 give velocityX -1200, so x() is
          // called and, if S is finished, S absorbs 1200. currVelocity is reused for the Y axis,
          // and a zero remainder gives zero.
          int currVelocity = (int) scroller.getCurrVelocity();
          int velocityX = remainingX < 0 ? -currVelocity : remainingX > 0 ? currVelocity : 0;
          if (remainingY < 0) {
            currVelocity = -currVelocity;
          } else if (remainingY <= 0) {
            currVelocity = 0;
          }
          if (velocityX < 0) {
            recyclerView.x();
            if (recyclerView.S.isFinished()) {
              recyclerView.S.onAbsorb(-velocityX);
            }
          } else if (velocityX > 0) {
            recyclerView.y();
            if (recyclerView.U.isFinished()) {
              recyclerView.U.onAbsorb(velocityX);
            }
          }
          if (currVelocity < 0) {
            recyclerView.z();
            if (recyclerView.T.isFinished()) {
              recyclerView.T.onAbsorb(-currVelocity);
            }
          } else if (currVelocity > 0) {
            recyclerView.w();
            if (recyclerView.V.isFinished()) {
              recyclerView.V.onAbsorb(currVelocity);
            }
          }
          if (velocityX != 0 || currVelocity != 0) {
            recyclerView.postInvalidateOnAnimation();
          }
        }
        // When Q0 is set, the prefetch registry is reset, with every slot set to -1 and the count
        // set to 0.
        if (RecyclerView.Q0) {
          PrefetchRegistry prefetchRegistry = recyclerView.q0;
          int[] prefetchArray = (int[]) prefetchRegistry.prefetchArray;
          if (prefetchArray != null) {
            Arrays.fill(prefetchArray, -1);
          }
          prefetchRegistry.count = 0;
        }
      }
    }
    ScrollAnimator smoothScroller = recyclerView.x.e;
    if (smoothScroller != null && smoothScroller.pendingInitialRun) {
      smoothScroller.onAnimation(0, 0);
    }
    this.eatRunOnAnimationRequest = false;
    // A schedule call during this frame set the flag, so the runnable reposts; otherwise the
    // animation is over and the view goes back to scroll state 0.
    if (this.reSchedulePostAnimationCallback) {
      recyclerView.removeCallbacks(this);
      recyclerView.postOnAnimation(this);
    } else {
      recyclerView.setScrollState(0);
      recyclerView.i0(1);
    }
  }
}
