/*
 * Provides one shared PRIVATE_TO_THIS option, not added to the report, whose label is the fixed
 * text returned by getLabel.
 */
package unnamed;

public final class PrivateToThisOption extends ToolbarHolder {
  public static final PrivateToThisOption PRIVATE_TO_THIS =
      new PrivateToThisOption(/* addToReport= */ false, "private_to_this");

  public PrivateToThisOption(boolean addToReport, String qualifiedName) {
    super(addToReport, qualifiedName);
  }

  @Override
  public final String getLabel() {
    return "private/*private to this*/";
  }
}
