/*
 * Value class pairing a lower and an upper bound, with null-safe equality, hashing and a readable
 * toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Pair of lower and upper bounds. */
public final class ApproximationBounds {

  /** Lower bound */
  public final Object lower;

  /** Upper bound */
  public final Object upper;

  public ApproximationBounds(Object lower, Object upper) {
    this.lower = lower;
    this.upper = upper;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ApproximationBounds)) return false;
    ApproximationBounds other = (ApproximationBounds) obj;
    // Intrinsics.areEqual treats two nulls as equal, so bounds with matching null sides compare
    // equal.
    if (!Intrinsics.areEqual(this.lower, other.lower)) return false;
    if (!Intrinsics.areEqual(this.upper, other.upper)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash is 31 * hash(lower) + hash(upper), with null counted as 0; two null bounds hash to
    // 0.
    int result = (lower != null ? lower.hashCode() : 0) * 31;
    result += (upper != null ? upper.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ")";
  }
}
