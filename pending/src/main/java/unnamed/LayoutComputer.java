/*
 * Extends ViewLayout with one method that takes a container, sizes, padding, a row index and an
 * int array for its output.
 */
package unnamed;

import android.view.ViewGroup;

public interface LayoutComputer extends ViewLayout {
    void computeLayout(ViewGroup container, int width, int height, int padding, int maxChildHeight, int rowIndex, int[] outLayout);
}
