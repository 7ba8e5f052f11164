/*
 * Check on a function descriptor's receivers: mode 0 accepts only functions with a dispatch
 * receiver, and any other mode also accepts an extension receiver.
 */
package unnamed;

public final class ReceiverRequirement extends LabeledItem {
  public static final ReceiverRequirement MEMBER_FUNCTION =
      new ReceiverRequirement("must be a member function", 0);
  public static final ReceiverRequirement MEMBER_OR_EXTENSION_FUNCTION =
      new ReceiverRequirement("must be a member or an extension function", 1);
  public final int mode;

  public ReceiverRequirement(String description, int mode) {
    // The base always gets 0; the check reads this class's own mode field.
    super(description, 0);
    this.mode = mode;
  }

  @Override
  public final boolean matches(FunctionDescriptor function) {
    switch (this.mode) {
      case 0:
        return function.dispatchReceiver != null;
      default:
        return (
            function.dispatchReceiver != null || function.extensionReceiver != null);
    }
  }
}
