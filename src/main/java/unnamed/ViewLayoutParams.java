/*
 * Layout parameters that add a row index and a flags word to the parent's. Only the
 * width-and-height constructor sets them, to -1 and 0. The other constructors leave both at the
 * Java default of 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class ViewLayoutParams extends ExtendedLayoutParams2 {

    public int rowIndex;

    public int flags;

    public ViewLayoutParams(int width, int height) {
        super(width, height);
        rowIndex = -1;
        flags = 0;
    }

    public ViewLayoutParams(Context context, AttributeSet attributeSet_) {
        super(context, attributeSet_);
    }

    public ViewLayoutParams(android.view.ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public ViewLayoutParams(android.view.ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
