package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener
  implements ValueObserver, OnApplyWindowInsetsListener
{

  public SheetCardView cardView;
  
  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
	  // The left and right insets pad this view, and the bottom inset pads only the card's content
	  // view. The top padding is always zero.
	  Insets systemInsets = insets.getInsets(130);
      view.setPadding(systemInsets.left, 0, systemInsets.right, 0);
      this.cardView.contentView.setPadding(0, 0, 0, systemInsets.bottom);
      // Only a current page stored as the flipper child's tag gets the insets. A child with no tag
      // is skipped.
      PageLifecycle page = (PageLifecycle) this.cardView.getViewFlipper().getCurrentView().getTag();
      if (page != null) {
    	  page.onApplyInsets(Insets2.of(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom));
      }
      // Returning CONSUMED stops these insets from being dispatched on to this view's children.
      return WindowInsetsCompat.CONSUMED;
  }

  // Shows a message reporting the received result.
  @Override
  public void onChanged(Object value) {
      BaseCardView card = this.cardView;
      // The value must be an OperationResult, or the cast throws.
      OperationResult result = (OperationResult) value;
      boolean success = result.success;
      CardHost host = card.host;
      if (success) {
          MessageBuilder builder = host.getMessenger().newMessage();
          builder.setIcon(2131231274);
          builder.setFormattedMessage(2131690016, result.detail);
          builder.prepare();
          builder.show();
          return;
      }
      MessageBuilder builder = host.getMessenger().newMessage();
      builder.setIcon(2131231275);
      builder.setMessage(2131689814);
      builder.prepare();
      builder.show();
  }
}
