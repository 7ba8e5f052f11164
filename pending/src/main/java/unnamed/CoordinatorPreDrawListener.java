/*
 * Before each draw pass, calls i(0) on the held CoordinatorLayout and returns true so the pending
 * draw goes ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CoordinatorLayout layout;

    public CoordinatorPreDrawListener(final CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onPreDraw() {
        this.layout.i(0);
        return true;
    }
}
