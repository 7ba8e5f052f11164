package unnamed;

import android.view.View;

/**
 * View binding of the monitor's rec format menu (MonitorRecFormatMenuLayout): that layout has no
 * child that the code looks up, so the binding holds its root alone.
 */
public final class CommandBus {
    public final View root;

    private CommandBus(View root) {
        this.root = root;
    }

    public static CommandBus bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new CommandBus(root);
    }
}
