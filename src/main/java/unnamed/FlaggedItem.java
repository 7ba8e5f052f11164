/*
 * Base for items that are equal when the other item's matches accepts this one and both have the
 * same enabled flag.
 */
package unnamed;

public abstract class FlaggedItem {
  public boolean enabled = false;

  public boolean isEnabled() { return this.enabled; }

  public abstract boolean matches(FlaggedItem other);

  public boolean equals(Object other) {
  if (other == this) {
    return true;
  } else if (!(other instanceof FlaggedItem)) {
    return false;
  }

  FlaggedItem oitem = (FlaggedItem) other;
  if (oitem.matches(this) && this.isEnabled() == oitem.isEnabled())
    return true;
  return false;

  }

/**
 * Only the flag feeds the hash: 138 when enabled, 156 when disabled.
 */
public int hashCode() { return 59 + (!isEnabled() ? 97 : 79); }
}
