package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsImpl extends LayoutSpec {

	public Insets2 insets = null;
	public final WindowInsets windowInsets;

	public WindowInsetsImpl(sg4 windowInsetsCompat, WindowInsets windowInsets2) {
		super(windowInsetsCompat);
		this.windowInsets = windowInsets2;
	}

	@Override
	public final Insets2 getSize() {
		// Computed once; windowInsets is final, so the cached value stays valid.
		if (this.insets == null) {
			this.insets = Insets2
					.of(this.windowInsets.getSystemWindowInsetLeft(), this.windowInsets.getSystemWindowInsetTop(), this.windowInsets.getSystemWindowInsetRight(),
							this.windowInsets.getSystemWindowInsetBottom());
		}
		return this.insets;
	}

	@Override
	public void setSizes(Insets2[] insets2Arr) {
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
