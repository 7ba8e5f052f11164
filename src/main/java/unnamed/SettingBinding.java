package unnamed;

import android.view.View;

/**
 * Binding of the setting panels of the portrait monitor layout (the first and the alternate one),
 * as MonitorRootLayout checks its included layouts: the include's root view, which must exist.
 */
public final class SettingBinding {
    public final View root;

    private SettingBinding(View root) {
        this.root = root;
    }

    public static SettingBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new SettingBinding(view);
    }

    public static SettingBinding bindAlternate(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new SettingBinding(view);
    }
}
