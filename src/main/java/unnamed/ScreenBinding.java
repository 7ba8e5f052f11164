package unnamed;

import android.view.View;

/**
 * Binding of the monitor screen (live view) layout and its portrait copy, as MonitorRootLayout
 * checks its included layouts: the include's root view, which must exist.
 */
public final class ScreenBinding {
    public final View root;

    private ScreenBinding(View root) {
        this.root = root;
    }

    public static ScreenBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ScreenBinding(view);
    }

    public static ScreenBinding bindChild(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ScreenBinding(view);
    }
}
