package unnamed;

/**
 * The rest of PaddingInsetsListener: its observer role, which shows a message reporting a received
 * operation result on the card's host. No file creates it in that role, and it waits for
 * BaseCardView, CardHost and OperationResult, which exist nowhere (the insets role stands in
 * PaddingInsetsListener.java).
 */
final class PaddingInsetsListener
  implements ValueObserver
{

  public SheetCardView cardView;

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
