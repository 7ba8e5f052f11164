package unnamed;

import android.view.View;

/**
 * Binding of the focus item list of the advanced focus panel, as MonitorRootLayout checks its
 * included layouts: the include's root view, which must exist.
 */
public final class FocusListBinding {
    public final View root;

    private FocusListBinding(View root) {
        this.root = root;
    }

    public static FocusListBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new FocusListBinding(view);
    }
}
