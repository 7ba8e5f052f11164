/*
 * Drives edge auto-scrolling from touch events. On each down or move event it measures how deep
 * the pointer sits in an edge zone of the touched view on each axis. It turns that depth into
 * signed per-axis scroll amounts stored in animationState, x in startValue and y in endValue. If
 * contentView can still scroll in the y direction, it starts scrollRunnable on overScrollView at
 * once or after delayMillis. The tuning arrays are indexed 0 for x and 1 for y, and up or cancel
 * events go to stopAnimation.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.lang.invoke.VarHandle;

public final class OverScrollTouchListener implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public AnimationState animationState;
    public AccelerateInterpolator interpolator;
    public ContentView contentView;
    public ContentView overScrollView;
    public DispatchRunnable2 scrollRunnable;

    public float[] viewScales;
    public float[] maxDistances;
    public float[] velocityScales;
    public float[] minOffsets;
    public float[] maxOffsets;

    /**
     * Selects the curve in computeEdgeFactor: 0 and 1 ramp linearly inside the edge zone, 1 also
     * saturates outside the view while overScrolling, and 2 responds only to positions outside the
     * view.
     */
    public int edgeMode;
    public int delayMillis;

    public boolean enabled;
    public boolean touching;
    public boolean overScrolling;
    public boolean animating;
    /**
     * Cleared on each down event and set after a scroll start, so only the first start after a
     * down waits delayMillis.
     */
    public boolean deferred;

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else if (value < min) {
            return min;
        } else {
            return value;
        }
    }

    /**
     * Computes the zone width as scale times size, capped at maxDistances. The near-edge and
     * far-edge factors are subtracted so the sign points toward the nearer edge, negative near the
     * start. The magnitude goes through the interpolator, then is scaled by velocityScales times
     * contentSize and clamped into [minOffsets, maxOffsets].
     */
    public final float computeScrollDelta(float position, float size, float contentSize, int axis) {
        float scale = viewScales[axis];
        float maxDist = maxDistances[axis];
        AccelerateInterpolator interp = this.interpolator;
        float maxDist_scaled = clamp(scale * size, 0.0F, maxDist);
        // Example: size 1000, scale 0.2 and maxDist 300 give a zone of 200; position 50 gives
        // edgeBefore 0.75 and edgeAfter 0, so diff is -0.75 and the result is negative.
        float edgeBefore = computeEdgeFactor(position, maxDist_scaled);
        float edgeAfter = computeEdgeFactor(size - position, maxDist_scaled);
        float diff = edgeAfter - edgeBefore;
        float powerFactor;
        // Only the magnitude is interpolated before the sign is restored, so both directions share
        // one curve; the clamp caps factors above 1, which mode 2 can produce, at 1.
        if (diff < 0.0F) {
            float interpolated = interp.getInterpolation(-diff);
            powerFactor = clamp(-interpolated, -1.0F, 1.0F);
        } else if (diff > 0.0F) {
            float interpolated = interp.getInterpolation(diff);
            powerFactor = clamp(interpolated, -1.0F, 1.0F);
        } else {
            powerFactor = 0.0F;
        }

        if (powerFactor == 0.0F) {
            return 0.0F;
        } else {
            float velScale = velocityScales[axis];
            float minOff = minOffsets[axis];
            float maxOff = maxOffsets[axis];
            float scaled = velScale * contentSize;
            // Because the magnitude is clamped from below by minOffsets, any nonzero factor moves
            // at least that much; only an exact zero factor returns 0.
            if (powerFactor > 0.0F) {
                return clamp(powerFactor * scaled, minOff, maxOff);
            } else {
                float adjusted = -powerFactor * scaled;
                return -clamp(adjusted, minOff, maxOff);
            }
        }
    }

    /**
     * Rates how strongly a position at distance offset from an edge pulls toward it, within [0,1]
     * for modes 0 and 1. A zero range always gives 0, which also avoids dividing by it. Example
     * with range 200: offset 50 gives 1 - 0.25 = 0.75, and offset 250 gives 0.
     */
    public final float computeEdgeFactor(float offset, float range) {
        if (range != 0.0F) {
            int mode = this.edgeMode;
            if (mode == 0 || mode == 1) {
                if (offset >= range) {
                    return 0.0F;
                } else if (offset >= 0.0F) {
                    float ratio = offset / range;
                    return 1.0F - ratio;
                } else if (overScrolling && mode == 1) {
                    // A negative offset means the pointer has left the view past this edge; only
                    // mode 1 while overScrolling treats that as full strength, otherwise the
                    // result falls to 0.
                    return 1.0F;
                }
            } else {
                // Mode 2 ignores positions inside the view and grows with distance outside it:
                // offset -50 with range 200 gives 0.25; any other mode value gives 0.
                if (mode == 2 && offset < 0.0F) {
                    return offset / -range;
                }
            }
        }
        return 0.0F;
    }

    /**
     * Uses the MotionEvent action codes 0 down, 1 up, 2 move and 3 cancel, and ignores all others.
     * Every path returns false, so the event is left for the view's own handling.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View overScroller = this.overScrollView;
        if (!this.enabled) {
            return false;
        }

        int action = event.getActionMasked();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // move: fall through to the scroll update
                } else {
                    if (action != 3) {
                        return false;
                    } else {
                        this.stopAnimation();
                        return false;
                    }
                }
            } else {
                stopAnimation();
                return false;
            }
        } else {
            // A new gesture clears deferred so that its first scroll start honours delayMillis.
            this.touching = true;
            deferred = false;
        }

        float x = event.getX();
        float xScroll = this.computeScrollDelta(x, (float) view.getWidth(), (float) overScroller.getWidth(), 0);

        float y = event.getY();
        float yScroll = this.computeScrollDelta(y, (float) view.getHeight(), (float) overScroller.getHeight(), 1);

        // The deltas are stored before the overScrolling check, so moves during an active scroll
        // still update them.
        final AnimationState state = this.animationState;
        state.startValue = xScroll;
        state.endValue = yScroll;

        if (this.overScrolling) {
            return false;
        }

        // Only the y direction is checked, through the sign of endValue.
        if (!canScrollFurther()) {
            return false;
        }

        // Created once and reused afterwards; its payload points back at this listener.
        if (this.scrollRunnable == null) {
            DispatchRunnable2 runnable = new DispatchRunnable2(4);
            runnable.payload = this;
            VarHandle.storeStoreFence();
            this.scrollRunnable = runnable;
        }

        this.overScrolling = true;
        this.animating = true;

        // Example: with delayMillis 100, the first start after a down event is posted on
        // overScrollView's animation timeline 100 ms later; once deferred is set, or when
        // delayMillis is 0 or less, the runnable runs synchronously here.
        if (this.deferred || delayMillis <= 0) {
            scrollRunnable.run();
        } else {
            Runnable task = this.scrollRunnable;
            int delay = this.delayMillis;
            overScroller.postOnAnimationDelayed(task, (long) delay);
        }

        this.deferred = true;
        return false;
    }

    /**
     * While animating, only overScrolling is cleared. Otherwise the elapsed time since
     * state.startTime is clamped to [0, state.flags] and recorded, with the current progress, as
     * the fade-out starting point.
     */
    public final void stopAnimation() {
        if (this.animating) {
            this.overScrolling = false;
            return;
        }

        AnimationState state = animationState;
        long anim_nowl = AnimationUtils.currentAnimationTimeMillis();
        long anim_now = anim_nowl;
        int delta = (int) (anim_now - state.startTime);
        int maxDelta = state.flags;
        int clamped;
        // Example: startTime 1000, now 1300 and flags 200 give a delta of 300, clamped to 200; a
        // clock earlier than startTime gives 0.
        if (delta > maxDelta) {
            clamped = maxDelta;
        } else if (delta < 0) {
            clamped = 0;
        } else {
            clamped = delta;
        }
        state.fadeOutDuration = clamped;
        state.fadeOutAlpha = state.computeProgress(anim_now);
        state.fadeOutStart = anim_now;
    }

    /**
     * Uses the sign of animationState.endValue to decide whether contentView has more to show in
     * that direction: positive looks below the visible area, negative above it. An empty list
     * always returns false.
     */
    public final boolean canScrollFurther() {
        AnimationState state_x = animationState;
        float endval = state_x.endValue;
        float endabs = Math.abs(endval);
        // A zero endValue gives 0/0, which is NaN and casts to 0, so there is no direction and the
        // result is false.
        float first = endval / endabs;
        int scroll_dir_x = (int) first;
        float startval = animationState.startValue;
        float startabs = Math.abs(startval);

        if (scroll_dir_x != 0) {
            ContentView scrollView = this.contentView;

            int itemCount = scrollView.getCount();

            if (itemCount == 0) {
                return false;
            }
            int firstVisiblePosition = scrollView.getFirstVisiblePosition();
            int childCount = scrollView.getChildCount();

            if (scroll_dir_x > 0) {
                // Example: 20 items, first visible 5 and 10 children give 5 + 10 = 15 < 20, so
                // more items lie past the last child.
                if (firstVisiblePosition + childCount < itemCount) {
                    return true;
                }
                int lastIndex = childCount - 1;
                View lastChild = scrollView.getChildAt(lastIndex);
                int bottom = lastChild.getBottom();
                int scrollViewHeight = this.contentView.getHeight();

                // Every item is already attached; the list can still scroll if the last child is
                // cut off at the bottom.
                if (bottom > scrollViewHeight) {
                    return true;
                }
            } else if (scroll_dir_x < 0) {
                if (firstVisiblePosition > 0) {
                    return true;
                }
                View firstChild = scrollView.getChildAt(0);
                int top = firstChild.getTop();
                // The first item is showing; the list can still scroll if it is partly above the
                // top.
                if (top < 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
