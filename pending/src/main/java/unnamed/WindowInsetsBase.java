/*
 * Wraps a platform WindowInsets object. Two methods return compat wrappers of its stable-consumed
 * and system-window-consumed copies, and one reports whether it is consumed. getWeight builds the
 * stable insets once.
 */
package unnamed;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;

public abstract class WindowInsetsBase extends WindowInsetsImpl {
  public Insets cachedStableInsets;

  public WindowInsetsBase(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
    super(windowInsetsCompat, windowInsets);
    this.cachedStableInsets = null;
  }

  @Override
  public WindowInsetsCompat getRowSpec() {
    return WindowInsetsCompat.f(this.windowInsets.consumeStableInsets(), null);
  }

  @Override
  public WindowInsetsCompat getColumnSpec() {
    return WindowInsetsCompat.f(this.windowInsets.consumeSystemWindowInsets(), null);
  }

  @Override
  public final Insets getWeight() {
    // Computed on the first call and cached, so later calls return the same Insets without reading
    // the platform insets again.
    if (this.cachedStableInsets == null) {
      WindowInsets windowInsets = this.windowInsets;
      this.cachedStableInsets = Insets.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
    }
    return this.cachedStableInsets;
  }

  @Override
  public boolean isStretched() {
    return this.windowInsets.isConsumed();
  }
}
