package unnamed;

import android.view.View;

/**
 * Binding of an included button panel of the portrait monitor layout, as MonitorRootLayout checks
 * its included layouts: the include's root view, which must exist.
 */
public final class ButtonBinding {
    public final View root;

    private ButtonBinding(View root) {
        this.root = root;
    }

    public static ButtonBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ButtonBinding(view);
    }
}
