package unnamed;

import android.view.View;

/**
 * Binding of an included camera control row of the monitor layouts: the include's root, the
 * control parts view that the function list and the root layout reach.
 */
public final class ControlBinding {
    public final View view;

    private ControlBinding(View view) {
        this.view = view;
    }

    public static ControlBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ControlBinding(view);
    }
}
