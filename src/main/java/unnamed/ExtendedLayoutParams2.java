/*
 * MarginLayoutParams extended with a view holder, decoration insets and two flags. Four of the
 * constructors start every instance with an empty inset Rect, insetsDirty true and
 * pendingInvalidate false, so the insets are treated as needing computation before first use.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ExtendedLayoutParams2 extends ViewGroup.MarginLayoutParams {
    public ViewHolderBase viewHolder;
    public Rect decorInsets;
    public boolean insetsDirty;
    public boolean pendingInvalidate;

    public ExtendedLayoutParams2(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.pendingInvalidate = false;
    }

    public ExtendedLayoutParams2(ViewGroup.LayoutParams source) {
        super(source);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.pendingInvalidate = false;
    }

    public ExtendedLayoutParams2(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.pendingInvalidate = false;
    }

    public ExtendedLayoutParams2(int width, int height) {
        super(width, height);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.pendingInvalidate = false;
    }

    /**
     * This constructor skips that setup: decorInsets stays null and insetsDirty false, so insets
     * must be assigned before anything reads them.
     */
    public ExtendedLayoutParams2(ViewGroup.LayoutParams source, int unused) {
        super(source);
    }
}
