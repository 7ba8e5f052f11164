/*
 * Contract for a popup that shows a list from a ListAdapter. It lets callers set its background,
 * content size, selection and title, and query whether it is showing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
   void setAdapter(ListAdapter adapter);

   void show(int first, int second);

   void dismiss();

   void setBackgroundDrawable(Drawable drawable);

   Drawable getBackground();

   void setContentWidth(int width);

   void setContentHeight(int height);

   int getListViewHeight();

   int getSelectedItemPosition();

   void setSelection(int position);

   boolean isShowing();

   void setTitle(CharSequence title);

   CharSequence getTitle();
}
