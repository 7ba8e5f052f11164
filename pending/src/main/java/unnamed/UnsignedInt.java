/*
 * Wraps an int read as an unsigned 32-bit value: comparison flips the sign bit so a signed compare
 * gives unsigned order, and toString masks into a long.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
  public int value;
  
  @Override
  public final int compareTo(Object o) {
    int other = ((UnsignedInt)o).value;
    // Example: -1 becomes 0x7FFFFFFF and 1 becomes 0x80000001, so -1 (4294967295) ranks above 1.
    return MiscUtils.compare(this.value ^ Integer.MIN_VALUE, other ^ Integer.MIN_VALUE);
  }
  
  @Override
  public final boolean equals(Object object) {
    int a = this.value;
    return !(object instanceof UnsignedInt) ? false : ((a == ((UnsignedInt)object).value));
  }
  
  @Override
  public final int hashCode() {
    return Integer.valueOf(this.value).hashCode();
  }
  
  @Override
  public final String toString() {
    long l = 0xFFFFFFFFL;
    return String.valueOf(this.value & l);
  }
}
