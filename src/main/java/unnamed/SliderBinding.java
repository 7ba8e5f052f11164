package unnamed;

import android.view.View;

/**
 * Binding of an included slider panel, as MonitorRootLayout checks its included layouts: the
 * include's root view, which must exist.
 */
public final class SliderBinding {
    public final View root;

    private SliderBinding(View root) {
        this.root = root;
    }

    public static SliderBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new SliderBinding(view);
    }
}
