/*
 * After each layout, sizes and places the dropdown of the SearchView's AutoCompleteTextView held
 * in z. The dropdown spans the width of the view in H, plus the side padding of the dropdown
 * background and, when W is set, two icon dimensions, less the left padding of B.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {

    public SearchView searchView;

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        SearchView search = this.searchView;
        AutoCompleteTextView searchSrcTextView = search.z;

        View anchor = search.H;

        // Does nothing until H is wider than 1 pixel. Example: H is 500 wide, padding is 8 on each
        // side, W is false and B's padding is 16; the width is 500 + 8 + 8 - 16 = 500, and the
        // left-to-right offset is 16 - 8 = 8.
        if (anchor.getWidth() > 1) {
            Context context = search.getContext();
            Resources res = context.getResources();

            int searchIconLeftPadding = search.B.getPaddingLeft();

            Rect dropDownPadding = new Rect();
            boolean isLayoutRtl = ViewLayoutUtils.isLayoutRtl(search);

            int iconsWidth = 0;
            if (search.W) {
                iconsWidth = res.getDimensionPixelSize(2131165225) + res.getDimensionPixelSize(2131165226);
            }

            Drawable dropDownBackground = searchSrcTextView.getDropDownBackground();
            dropDownBackground.getPadding(dropDownPadding);
            int dropDownBackgroundLeft = dropDownPadding.left;

            searchSrcTextView.setDropDownHorizontalOffset(isLayoutRtl ? -dropDownBackgroundLeft : searchIconLeftPadding - (dropDownBackgroundLeft + iconsWidth));

            searchSrcTextView.setDropDownWidth((anchor.getWidth() + dropDownPadding.left + dropDownPadding.right + iconsWidth) - searchIconLeftPadding);
        }
    }

}
