/*
 * MarginLayoutParams with extra per-child pane fields. Each constructor only forwards to the
 * superclass, so the extra fields start at false, 0 or null, even when copying another
 * PaneLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class PaneLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean slideable;
    public int gravity;
    public int childIndex;
    public int dimAlpha;
    public int weight;
    public int offsetLeft;
    public int offsetTop;
    public int offsetRight;
    public int offsetBottom;
    public View child;
    public View dimView;
    public Rect clipRect;

    public PaneLayoutParams(int width, int height) {
        super(width, height);
    }

    public PaneLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaneLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * Copies size and margins from source, but none of the extra fields.
     */
    public PaneLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
