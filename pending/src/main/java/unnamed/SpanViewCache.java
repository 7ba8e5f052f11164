/*
 * Per-span cache of laid-out views for a StaggeredGridLayoutManager. It keeps the span's views in
 * order along with start and end line values that are computed on demand, using Integer.MIN_VALUE
 * to mean "not yet computed". The line getters fill the cache from the first or last view through
 * the manager's r member, and clear() resets it. The search methods walk the views in a direction
 * chosen by the manager's w flag.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public final class SpanViewCache {
    public StaggeredGridLayoutManager layoutManager;
    public int spanIndex;
    public int deletedSize;
    public int cachedStart;
    public int cachedEnd;
    public ArrayList views;

    /**
     * Reads the last view, so views must not be empty; on an empty list get throws
     * IndexOutOfBoundsException.
     */
    public final void updateCachedEnd() {
        ArrayList arrayList = views;
        View view = (View) arrayList.get(arrayList.size() - 1);
        ExtendedLayoutParams layoutParams = (ExtendedLayoutParams) view.getLayoutParams();
        cachedEnd = layoutManager.r.b(view);
        // Throws NullPointerException if the view has no layout params.
        layoutParams.getClass();
    }

    public final void clear() {
        views.clear();
        // Integer.MIN_VALUE marks both lines as uncomputed, so the next getter recomputes them
        // from the views.
        cachedStart = Integer.MIN_VALUE;
        cachedEnd = Integer.MIN_VALUE;
        deletedSize = 0;
    }

    /**
     * The w flag picks the scan direction: when set, the search runs from the last view backwards,
     * otherwise from the first view forwards.
     */
    public final int findLastVisiblePosition() {
        return layoutManager.w ? findVisiblePosition(views.size() - 1, -1) :
                findVisiblePosition(0, views.size());
    }

    public final int findFirstVisiblePosition() {
        return layoutManager.w ? findVisiblePosition(0, views.size()) :
                findVisiblePosition(views.size() - 1, -1);
    }

    // Returns the position of the first view in the range that is only partially visible.
    public final int findVisiblePosition(int i, int i2) {
        StaggeredGridLayoutManager layoutManager = this.layoutManager;
        int k = layoutManager.r.k();
        int g = layoutManager.r.g();
        // Step is +1 when i2 lies above i, else -1; i2 is exclusive, so the arguments (size - 1,
        // -1) walk the whole list backwards.
        int i3 = i2 > i ? 1 : -1;
        while (i != i2) {
            View view = (View) views.get(i);
            int e = layoutManager.r.e(view);
            int b = layoutManager.r.b(view);
            boolean z2 = e <= g;
            boolean z3 = b >= k;
            // Example with k = 0 and g = 100: e = -10, b = 50 matches; e = 10, b = 50 fails the
            // last test because neither e < k nor b > g.
            if (z2 && z3 && (e < k || b > g)) {
                return RecyclerLayoutManager.positionOf(view);
            }
            i += i3;
        }
        // Gives -1 when no view in the range passes, including when the range is empty.
        return -1;
    }

    public final int getEndLine(int i) {
        int i2 = cachedEnd;
        // A cached value other than Integer.MIN_VALUE is returned without touching the views.
        if (i2 != Integer.MIN_VALUE) {
            return i2;
        }
        if (views.size() == 0) {
            // With no views, the caller's default i is returned and nothing is cached.
            return i;
        }
        updateCachedEnd();
        return cachedEnd;
    }

    public final View findFocusableView(int i, int i2) {
        StaggeredGridLayoutManager layoutManager = this.layoutManager;
        View result = null;
        // Any i2 other than -1 scans from the last view backwards; -1 scans from the first view
        // forwards.
        if (i2 != -1) {
            for (int size = views.size() - 1; size >= 0; size--) {
                View view = (View) views.get(size);
                // With w set, a view's position must be below i, otherwise above i, and the view
                // must hold something focusable. The scan stops at the first view that fails, so
                // the result is the farthest view of the unbroken matching run, or null.
                if ((!layoutManager.w || RecyclerLayoutManager.positionOf(view) < i) && ((layoutManager.w || RecyclerLayoutManager.positionOf(view) > i) && view.hasFocusable())) {
                    result = view;
                } else {
                    return result;
                }
            }
            return result;
        }
        int size2 = views.size();
        for (int i3 = 0; i3 < size2; i3++) {
            View view2 = (View) views.get(i3);
            // Mirror of the backward test: with w set the position must exceed i, otherwise it
            // must be below i.
            if ((!layoutManager.w || RecyclerLayoutManager.positionOf(view2) > i) && ((layoutManager.w || RecyclerLayoutManager.positionOf(view2) < i) && view2.hasFocusable())) {
                result = view2;
            } else {
                break;
            }
        }
        return result;
    }

    public final int getStartLine(int i) {
        ArrayList arrayList = views;
        int i2 = cachedStart;
        if (i2 != Integer.MIN_VALUE) {
            return i2;
        }
        if (arrayList.size() == 0) {
            return i;
        }
        View view = (View) arrayList.get(0);
        ExtendedLayoutParams layoutParams = (ExtendedLayoutParams) view.getLayoutParams();
        // Fills cachedStart from the first view so later calls return it directly.
        cachedStart = layoutManager.r.e(view);
        layoutParams.getClass();
        return cachedStart;
    }
}
