/*
 * Finds the child view whose center lies nearest the container's center and computes the pixel
 * offset that would move it there. findSnapView picks that child with findCenterView,
 * calculateDistanceToFinalSnap turns it into a two-element offset through distanceToCenter, and
 * snapToTargetView chains both and passes a nonzero result to the recycler view's f0. The two
 * orientation helpers are cached in fields and rebuilt only when a different layout manager is
 * passed in.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class CenterSnapHelper extends SnapHelperBase {
    public ScrollableRecyclerView recyclerView;
    public tz2 horizontalHelper;
    public tz2 verticalHelper;
    /**
     * Must be non-null before findSnapView runs, because that method dereferences it first.
     */
    public ViewPager2 viewPager;

    /**
     * Positive when the child's center lies past the container's center. Example: start 100 and
     * size 200 give a center of 200, and padding start 0 with space 300 gives 150, so the result
     * is 50. Odd sizes round down.
     */
    public static int distanceToCenter(View view, OrientationHelper helper) {
        int childStart = helper.getDecoratedStart(view);
        int childCenter = childStart + helper.getDecoratedMeasurement(view) / 2;
        int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        return childCenter - containerCenter;
    }

    public static View findCenterView(LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.v();
        if (childCount == 0) {
            return null;
        }
        View closestView = null;
        int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        int closestDistance = Integer.MAX_VALUE;
        // The strict less-than keeps the earliest child when two children are equally close.
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.u(i);
            int childStart = helper.getDecoratedStart(child);
            int childCenter = childStart + helper.getDecoratedMeasurement(child) / 2;
            int distance = Math.abs(childCenter - containerCenter);
            if (distance < closestDistance) {
                closestDistance = distance;
                closestView = child;
            }
        }
        return closestView;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(LayoutManager layoutManager, View targetView) {
        // Each axis is measured only when its layout-manager check passes and is 0 otherwise.
        // snapToTargetView passes element 0 as dx and element 1 as dy.
        int[] out = new int[2];
        if (layoutManager.d()) {
            out[0] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.e()) {
            out[1] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(LayoutManager layoutManager) {
        // Dereferences the pager's state; the value itself is not used.
        Object pagerState = viewPager.x.l;
        // When both checks pass, the e() branch wins, so only one axis decides the view.
        if (layoutManager.e()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        } else if (layoutManager.d()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        return null;
    }

    public OrientationHelper getVerticalHelper(LayoutManager layoutManager) {
        // The layout manager is compared by identity, so swapping it discards the cached helper.
        if (verticalHelper == null
                || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = new tz2(layoutManager, 0);
        }
        return verticalHelper;
    }

    public OrientationHelper getHorizontalHelper(LayoutManager layoutManager) {
        if (horizontalHelper == null
                || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = new tz2(layoutManager, 1);
        }
        return horizontalHelper;
    }

    public void snapToTargetView() {
        if (recyclerView == null) {
            return;
        }

        LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        View targetView = findSnapView(layoutManager);
        if (targetView == null) {
            return;
        }

        int[] distanceToFinalSnap = calculateDistanceToFinalSnap(layoutManager, targetView);
        int dx = distanceToFinalSnap[0];
        int dy = distanceToFinalSnap[1];
        // The call is skipped when both offsets are 0, meaning the view is already centered.
        if (dx != 0 || dy != 0) {
            recyclerView.f0(dx, dy, false);
        }
    }
}
