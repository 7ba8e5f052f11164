/*
 * Wraps a platform WindowInsets as a LayoutSpec, exposing its system window insets (left, top,
 * right, bottom) as a lazily built Insets and its roundness through isFilled; setSizes and setSpec
 * leave the object unchanged.
 */
package unnamed;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;

public abstract class WindowInsetsImpl extends LayoutSpec {

	/**
	 * Stays null until the first getSize call builds it from windowInsets.
	 */
	public Insets insets = null;
	public final WindowInsets windowInsets;

	public WindowInsetsImpl(sg4 windowInsetsCompat, WindowInsets windowInsets2) {
		super(windowInsetsCompat);
		this.windowInsets = windowInsets2;
	}

	@Override
	public final Insets getSize() {
		// Computed once; windowInsets is final, so the cached value stays valid.
		if (this.insets == null) {
			this.insets = Insets
					.of(this.windowInsets.getSystemWindowInsetLeft(), this.windowInsets.getSystemWindowInsetTop(), this.windowInsets.getSystemWindowInsetRight(),
							this.windowInsets.getSystemWindowInsetBottom());
		}
		return this.insets;
	}

	@Override
	public void setSizes(Insets[] insets2Arr) {
	}

	@Override
	public void setSpec(sg4 windowInsetsCompat) {
	}

	@Override
	public boolean isFilled() {
		// Reports whether the window is round.
		return this.windowInsets.isRound();
	}
}
