package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsImplApi30 extends InsetsImplBase {
    /**
     * Platform CONSUMED insets wrapped with no view.
     */
    public static final sg4 CONSUMED_INSETS = sg4.f(WindowInsets.CONSUMED, null);

    public InsetsImplApi30(sg4 insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    @Override
    public final void onViewAttached(View view) {
    }

    /**
     * Converts the type mask to platform types and copies the four edges into androidx's Insets.
     */
    @Override
    public androidx.core.graphics.Insets getInsets(int i) {
        Insets insets = this.windowInsets.getInsets(InsetsTypes.toPlatform(i));
        return androidx.core.graphics.Insets.of(insets.left, insets.top, insets.right, insets.bottom);
    }
}
