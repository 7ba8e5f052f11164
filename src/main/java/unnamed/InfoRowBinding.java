package unnamed;

import android.view.View;

/**
 * Binding of the info row included in the subscription guide (LayoutBinder.createLinkPanel): the
 * include's root view, which must exist.
 */
public final class InfoRowBinding {
    public final View root;

    private InfoRowBinding(View root) {
        this.root = root;
    }

    public static InfoRowBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new InfoRowBinding(view);
    }
}
