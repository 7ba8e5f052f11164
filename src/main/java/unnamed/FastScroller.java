/*
 * Drives a RecyclerView fast-scroll bar's state and geometry. The hit tests check a touch point
 * against the vertical or horizontal thumb bounds, computeScrollOffset converts a thumb drag into
 * a content scroll delta, and setState switches among states 0, 1 and 2. Any nonzero state calls
 * show, which runs showAnimator toward 1.0, while leaving state 2 or entering state 1 posts
 * hideRunnable on the RecyclerView after a delay.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class FastScroller {
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * Animation phase; show is the only method here that changes it, setting it to 1.
     */
    public int animationState;
    public DispatchRunnable2 hideRunnable;
    public int defaultThumbWidth;
    public int margin;
    public StateListDrawable verticalThumb;
    public Drawable verticalTrack;
    public int verticalThumbWidth;
    public int verticalTrackWidth;
    public StateListDrawable horizontalThumb;
    public Drawable horizontalTrack;
    public int horizontalThumbHeight;
    public int horizontalTrackHeight;
    public int verticalThumbHeight;
    public int verticalThumbCenterY;
    public float scrollFactor;
    public int horizontalThumbWidth;
    public int horizontalThumbCenterX;
    public float horizontalScrollFactor;
    public int viewWidth;
    public int viewHeight;
    public RecyclerView recyclerView;
    public boolean verticalDragState;
    public boolean horizontalDragState;
    public int scrollState;
    public int pendingScrollState;
    public int[] verticalRangeCache;
    public int[] horizontalRangeCache;
    public ValueAnimator showAnimator;

    /**
     * Maps a drag from oldDragPos to newDragPos along the track range scrollbarRange onto content
     * scroll. Example: range [0,100], drag of 10, scrollRange=1000, viewLength=200: 800*0.1 = 80.
     * With scrollOffset=100, 180 is in [0,800), so 80 is returned. An empty range or an
     * out-of-bounds result returns 0.
     */
    public static int computeScrollOffset(float oldDragPos, float newDragPos, int[] scrollbarRange, int scrollRange, int scrollOffset, int viewLength) {
        int scrollbarLength = scrollbarRange[1];
        int n5 = scrollbarRange[0];
        scrollbarLength -= n5;
        if (scrollbarLength != 0) {
            n5 = (int)((float)(scrollRange - viewLength) * ((newDragPos -= oldDragPos) / (float)scrollbarLength));
            scrollOffset += n5;
            if (scrollOffset < scrollRange - viewLength && scrollOffset >= 0) {
                return n5;
            }
        }
        return 0;
    }

    public final boolean isPointInHorizontalThumb(float x, float y) {
        // The thumb spans the bottom horizontalThumbHeight pixels; with center 100 and width 40, x
        // from 80 to 120 hits.
        if (y >= this.viewHeight - this.horizontalThumbHeight) {
            int centerX = this.horizontalThumbCenterX;
            int thumbWidth = this.horizontalThumbWidth;
            if (x >= centerX - thumbWidth / 2 && x <= thumbWidth / 2 + centerX) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPointInVerticalThumb(float x, float y) {
        int thumbWidth = this.verticalThumbWidth;
        View view = this.recyclerView;
        // Reading the map makes sure ViewAccessibilityCompat is initialized.
        WeakHashMap viewMap = ViewAccessibilityCompat.viewInfos;
        // Layout direction 1 is right-to-left, which puts the vertical thumb at the left edge
        // instead of the right.
        if (view.getLayoutDirection() == 1 ? x <= thumbWidth : x >= this.viewWidth - thumbWidth) {
            int centerY = this.verticalThumbCenterY;
            int halfHeight = this.verticalThumbHeight / 2;
            if (y >= centerY - halfHeight && y <= halfHeight + centerY) {
                return true;
            }
        }
        return false;
    }

    public final void setState(int n) {
        DispatchRunnable2 runnable = this.hideRunnable;
        Drawable thumb = this.verticalThumb;
        // Only the transition into 2 presses the thumb and cancels a pending hide.
        if (n == 2 && this.scrollState != 2) {
            thumb.setState(PRESSED_STATE_SET);
            this.recyclerView.removeCallbacks(runnable);
        }
        if (n == 0) {
            this.recyclerView.invalidate();
        } else {
            this.show();
        }
        // Leaving 2 clears the pressed state; removing before posting keeps a single pending hide,
        // here after 1200 ms.
        if (this.scrollState == 2 && n != 2) {
            thumb.setState(EMPTY_STATE_SET);
            this.recyclerView.removeCallbacks(runnable);
            this.recyclerView.postDelayed(runnable, 1200L);
        } else if (n == 1) {
            this.recyclerView.removeCallbacks(runnable);
            this.recyclerView.postDelayed(runnable, 1500L);
        }
        // Stored last because the checks above compare n with the previous state.
        this.scrollState = n;
    }

    public final void show() {
        ValueAnimator animator = this.showAnimator;
        int state = this.animationState;
        // State 3 cancels the running animation and restarts it; any other nonzero state leaves
        // the current animation untouched.
        if (state != 0) {
            if (state != 3) {
                return;
            }
            animator.cancel();
        }
        this.animationState = 1;
        // Starting from the current animated value continues from where a cancelled run stopped.
        animator.setFloatValues((Float) animator.getAnimatedValue(), 1.0f);
        animator.setDuration(500L);
        animator.setStartDelay(0L);
        animator.start();
    }
}
