/*
 * Supplies a LazyValue whose value is always null; NULL uses kind 0, and only kind 1 prints as
 * "null" while any other kind uses Object's default toString.
 */
package unnamed;

import java.io.Serializable;

public final class NullValue implements Serializable, LazyValue {
  public static final NullValue NULL = new NullValue(0);

  public final int kind;

  public NullValue(int n) {
    this.kind = n;
  }

  @Override
  public Object getValue() {
    return null;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 1:
        return "null";
      default:
        return super.toString();
    }
  }
}
