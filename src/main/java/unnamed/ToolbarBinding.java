package unnamed;

import android.view.View;

/**
 * Binding of the toolbar of the portrait monitor layout, as MonitorRootLayout checks its included
 * layouts: the include's root view, which must exist.
 */
public final class ToolbarBinding {
    public final View root;

    private ToolbarBinding(View root) {
        this.root = root;
    }

    public static ToolbarBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ToolbarBinding(view);
    }
}
