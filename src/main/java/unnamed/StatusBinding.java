package unnamed;

import android.view.View;

/**
 * Binding of the audio level meter of the portrait monitor layout, as MonitorRootLayout checks its
 * included layouts: the include's root view, which must exist.
 */
public final class StatusBinding {
    public final View root;

    private StatusBinding(View root) {
        this.root = root;
    }

    public static StatusBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new StatusBinding(view);
    }
}
