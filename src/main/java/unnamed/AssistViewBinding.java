package unnamed;

import android.view.View;

/**
 * Binding of the assist view (graphs and white balance bar) and its portrait copy, as
 * MonitorRootLayout checks its included layouts: the include's root view, which must exist.
 */
public final class AssistViewBinding {
    public final View root;

    private AssistViewBinding(View root) {
        this.root = root;
    }

    public static AssistViewBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new AssistViewBinding(view);
    }

    public static AssistViewBinding bindChild(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new AssistViewBinding(view);
    }
}
