package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Adds only the fields controller, idx and view; all setup is in BaseFunctionView.
 */
public final class LayoutOverlay extends BaseFunctionView {
    public DynamicMenuLayoutBinding controller;
    public int idx;
    public View view;

    public LayoutOverlay(Context context, FrameLayout frameLayout, int i, BaseDeviceFragment baseDeviceFragment) {
        super(context, frameLayout, i, baseDeviceFragment);
    }
}
