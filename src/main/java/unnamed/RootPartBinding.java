package unnamed;

import android.view.View;

/**
 * Binding of the monitor header, as MonitorRootLayout checks its included layouts: the include's
 * root view, which must exist.
 */
public final class RootPartBinding {
    public final View root;

    private RootPartBinding(View root) {
        this.root = root;
    }

    public static RootPartBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new RootPartBinding(view);
    }
}
