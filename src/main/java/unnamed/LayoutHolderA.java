package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the subscription guide included in the account layouts: the guide's own layout,
 * which the account page fills with its title and click handling.
 */
public final class LayoutHolderA {
    public final ViewGroup guideLayout;

    private LayoutHolderA(ViewGroup guideLayout) {
        this.guideLayout = guideLayout;
    }

    /** Binds the included guide; the view is the include's root. */
    public static LayoutHolderA bind(View view) {
        return new LayoutHolderA((ViewGroup) view);
    }
}
