package unnamed;

/**
 * Represents a time range with a label.
 */
public final class TimeRange4 {
  public final long start;
  public final long end;
  public final String label;

  /**
   * Fields are final; start and end are stored without checking their order.
   */
  public TimeRange4(long start, long end, String str) {
    label = str;
    this.start = start;
    this.end = end;
  }
}
