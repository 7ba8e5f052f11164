/*
 * Static pass-throughs from a ViewParent argument to its matching nested-scroll callback.
 * Arguments are forwarded in the same order, and any boolean answer is returned unchanged. The
 * parent always comes first, so callers can route every nested-scroll event through one place.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollHelper {
    public static boolean dispatchNestedFling(ViewParent p, View c, float f, float g, boolean b) {
        return p.onNestedFling(c, f, g, b);
    }

    public static boolean dispatchNestedPreFling(ViewParent p, View c, float f, float g) {
        return p.onNestedPreFling(c, f, g);
    }

    /**
     * Per ViewParent.onNestedPreScroll, the parent reports what it consumed in stats, so the
     * caller reads the array after this returns.
     */
    public static void dispatchNestedPreScroll(ViewParent p, View v, int n, int n2, int[] stats) {
        p.onNestedPreScroll(v, n, n2, stats);
    }

    public static void dispatchNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static void notifyNestedScrollAccepted(ViewParent p, View v, View v2, int n) {
        p.onNestedScrollAccepted(v, v2, n);
    }

    public static boolean requestStartNestedScroll(ViewParent p, View v, View v2, int n) {
        return p.onStartNestedScroll(v, v2, n);
    }

    public static void notifyStopNestedScroll(ViewParent p, View v) {
        p.onStopNestedScroll(v);
    }
}
