package unnamed;

import android.view.View;

/**
 * Binding of a picker bar setting view of the portrait monitor layout (left and right), as
 * MonitorRootLayout checks its included layouts: the include's root view, which must exist.
 */
public final class MeterBinding {
    public final View root;

    private MeterBinding(View root) {
        this.root = root;
    }

    public static MeterBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new MeterBinding(view);
    }
}
