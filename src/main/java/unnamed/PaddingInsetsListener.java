/*
 * Applies the system insets to a card page: left and right go to the view's own padding, bottom
 * goes to the card's content view, and all four are passed to the page stored as the tag of the
 * flipper's current view. The insets are then consumed, so child views do not receive them.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a card page for the system bars (its observer role waits in PaddingInsetsListener.2.java).
 */
public final class PaddingInsetsListener
  implements OnApplyWindowInsetsListener
{

  public SheetCardView cardView;
  
  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
	  // The mask value selects which inset types are combined.
	  Insets systemInsets = insets.getInsets(130);
      view.setPadding(systemInsets.left, 0, systemInsets.right, 0);
      this.cardView.contentView.setPadding(0, 0, 0, systemInsets.bottom);
      PageLifecycle page = (PageLifecycle) this.cardView.getViewFlipper().getCurrentView().getTag();
      // A current view without a page tag is skipped.
      if (page != null) {
    	  page.onApplyInsets(Insets.of(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom));
      }
      return WindowInsetsCompat.CONSUMED;
  }
}
