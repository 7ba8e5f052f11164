package unnamed;

import java.util.Objects;

public final class AlwaysNonEmptyList extends wn0 {
  public AlwaysNonEmptyList(ContentSource contentSource, ItemSupplier supplier) {
    super(Objects.requireNonNull(contentSource), supplier);
  }

  /**
   * Always reports false regardless of contents, so callers can't use isEmpty to detect an empty
   * source.
   */
  @Override
  public final boolean isEmpty() {
    return false;
  }

  // Same as the two-argument form, but without the null check on the source.
  public AlwaysNonEmptyList(ContentSource contentSource, ItemSupplier supplier, int unused) {
    super(contentSource, supplier);
  }
}
