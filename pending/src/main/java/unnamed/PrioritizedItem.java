package unnamed;

/**
 * Holds a priority and a sticky flag for a {@link ValueType2}.
 */
public final class PrioritizedItem implements Comparable<PrioritizedItem> {
  public final int priority;
  public final ValueType2 item;
  public final boolean isSticky;

  public PrioritizedItem(int priority, ValueType2 item, boolean isSticky) {
    this.priority = priority;
    this.item = item;
    this.isSticky = isSticky;
  }

  /**
   * Sorts by ascending priority only. Two items with equal priority compare as 0, whatever their
   * item or sticky flag.
   */
  @Override
  public int compareTo(PrioritizedItem other) {
    return priority - other.priority;
  }
}
