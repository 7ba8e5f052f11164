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
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        Point point = this.center;
        int i5 = point.x;
        int i6 = point.y;
        // A -1 in either coordinate turns centering off. center must be non-null before layout.
        if (i5 == -1 || i6 == -1) {
            return;
        }
        View view = this.anchorView;
        int width = view != null ? view.getWidth() : 0;
        View view2 = this.anchorView;
        int height = view2 != null ? view2.getHeight() : 0;
        int i7 = i3 - i;
        int i8 = i4 - i2;
        int i9 = i5 - (width / 2);
        int i10 = i6 - (height / 2);
        int clampInt = RangesKt.coerceIn(i9, 0, i7 - width);
        int clampInt2 = RangesKt.coerceIn(i10, 0, i8 - height);
        View view3 = this.anchorView;
        if (view3 != null) {
            view3.layout(clampInt, clampInt2, clampInt + width, clampInt2 + height);
        }
    }

    public final void setCenter(Point point) {
        this.center = point;
        // The new center takes effect on the next layout pass.
        requestLayout();
    }

    /**
     * Pins the anchor at the view's offset within this layout, moved down by the view's height so
     * it sits just below. Does nothing without an anchor.
     */
    public final void setPositionUnderSpecificView(View view) {
        view.getClass();
        View view2 = this.anchorView;
        if (view2 != null) {
            ConstraintSet constraints = new ConstraintSet();
            constraints.clone(this);
            Point p = DeviceUtils.getRelativePosition(new Point(0, 0), this, view);
            constraints.connect(view2.getId(), 6, 0, 6, p.x);
            constraints.connect(view2.getId(), 3, 0, 3, p.y + view.getHeight());
            constraints.getConstraint(view2.getId()).layout.horizontalBias = 0.0f;
            constraints.applyTo(this);
        }
    }
}
