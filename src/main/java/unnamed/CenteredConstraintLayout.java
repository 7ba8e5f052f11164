/*
 * A ConstraintLayout that can place its anchor view centred on a given point, clamped inside the
 * layout, after each normal layout pass. It can also constrain the anchor to sit just below
 * another view, aligned to that view's left edge.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.ranges.RangesKt;

public final class CenteredConstraintLayout extends ConstraintLayout {
    public View anchorView;
    public Point center;

    public CenteredConstraintLayout(Context context) {
        super(context);
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Point point = this.center;
        int centerX = point.x;
        int centerY = point.y;
        // Either coordinate at -1 means no centre is set, so the normal constraint layout stands.
        // center itself must be non-null before layout.
        if (centerX == -1 || centerY == -1) {
            return;
        }
        View view = this.anchorView;
        int width = view != null ? view.getWidth() : 0;
        View view2 = this.anchorView;
        int height = view2 != null ? view2.getHeight() : 0;
        int parentWidth = right - left;
        int parentHeight = bottom - top;
        int anchorLeft = centerX - (width / 2);
        int anchorTop = centerY - (height / 2);
        // Example: parent width 1000, anchor width 200, centerX 950 gives anchorLeft 850. That is
        // clamped to 800, so the anchor's right edge meets the parent's.
        int clampedLeft = RangesKt.coerceIn(anchorLeft, 0, parentWidth - width);
        int clampedTop = RangesKt.coerceIn(anchorTop, 0, parentHeight - height);
        View view3 = this.anchorView;
        if (view3 != null) {
            view3.layout(clampedLeft, clampedTop, clampedLeft + width, clampedTop + height);
        }
    }

    public final void setCenter(Point point) {
        this.center = point;
        // A new layout pass is requested so onLayout repositions the anchor.
        requestLayout();
    }

    public final void setPositionUnderSpecificView(View view) {
        view.getClass();
        View anchor = this.anchorView;
        if (anchor != null) {
            ConstraintSet constraints = new ConstraintSet();
            constraints.clone(this);
            // Finds where the target view's top-left corner falls within this layout.
            Point p = DeviceUtils.getRelativePosition(new Point(0, 0), this, view);
            // ConstraintSet ids: 6 is START, 3 is TOP, 0 is the parent. The anchor's start goes to
            // the parent start with margin p.x, and its top to the parent top with margin equal to
            // the view's bottom.
            constraints.connect(anchor.getId(), 6, 0, 6, p.x);
            constraints.connect(anchor.getId(), 3, 0, 3, p.y + view.getHeight());
            // A zero bias keeps the anchor at its start margin instead of centring it.
            constraints.getConstraint(anchor.getId()).layout.horizontalBias = 0.0f;
            constraints.applyTo(this);
        }
    }
}
