package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Adds only the fields controller, hintState (the bottom system inset) and hintText (the view shown
 * under the menu while the inset is nonzero); all setup is in BaseFunctionView.
 */
public final class LayoutOverlay extends BaseFunctionView {
    public DynamicMenuLayoutBinding controller;
    public int hintState;
    public View hintText;

    public LayoutOverlay(Context context, FrameLayout frameLayout, int i, BaseDeviceFragment baseDeviceFragment) {
        super(context, frameLayout, i, baseDeviceFragment);
    }
}
