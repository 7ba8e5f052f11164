/*
 * Queries over a layout's children: count, lookup by index or view, and positions.
 */
package unnamed;

import android.view.View;

public interface LayoutManagerHelper {
    int getChildCount();

    int getChildIndex(View view);

    View getChildAt(int i);

    int getLastVisiblePosition();

    int getPositionOf(View view);
}
