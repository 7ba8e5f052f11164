package unnamed;

import android.view.View;

/**
 * Binding of a rec time code panel of the monitor layouts, and the focus part of the advanced
 * focus panel, as MonitorRootLayout checks its included layouts: the include's root view, which
 * must exist.
 */
public final class PanelBinding {
    public final View root;

    private PanelBinding(View root) {
        this.root = root;
    }

    public static PanelBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new PanelBinding(view);
    }

    public static PanelBinding bindAdvancedFocusPart(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new PanelBinding(view);
    }
}
