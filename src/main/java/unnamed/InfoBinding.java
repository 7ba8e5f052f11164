package unnamed;

import android.view.View;

/**
 * Binding of an included information panel of the portrait monitor layout, as MonitorRootLayout
 * checks its included layouts: the include's root view, which must exist.
 */
public final class InfoBinding {
    public final View root;

    private InfoBinding(View root) {
        this.root = root;
    }

    public static InfoBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new InfoBinding(view);
    }
}
