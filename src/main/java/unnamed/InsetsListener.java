/*
 * Reacts to window insets by fitting a popup's width into the screen space left between the side
 * insets. Mode 0 sets the layout width at once; any other mode packs the same inputs into a
 * ViewResizer and posts it to the popup's root view. The insets are returned as received in both
 * modes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.lang.invoke.VarHandle;

/**
 * Adjusts a popup's width to the insets applied to its view.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public OverlayPopup host;
    public int baseWidth;
    public ViewGroup.LayoutParams layoutParams;
    public int basePadding;
    public final int mode;

    public InsetsListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (mode) {
            case 0: {
                OverlayPopup holder = host;
                int baseWidth = this.baseWidth;
                int basePadding = this.basePadding;
                ViewGroup.LayoutParams layoutParams = this.layoutParams;

                Insets systemInsets = insets.getInsets(130);
                BaseFragment parentFragment = holder.host;

                // Nothing changes while the fragment is detached, because requireResources needs a
                // host; the width keeps its previous value.
                if (parentFragment.isAttached()) {
                    int parentWidth = parentFragment.requireResources().getDisplayMetrics().widthPixels;
                    int availableWidth = parentWidth - (systemInsets.left + systemInsets.right);

                    // Example: a 1080 screen with insets of 40 on each side leaves 1000; base 960
                    // plus padding 80 is 1040, so the reduction is 40 and the width becomes 920,
                    // which is the available width minus the padding.
                    if (baseWidth + basePadding > availableWidth) {
                        int reduction = baseWidth - availableWidth + basePadding;
                        layoutParams.width = baseWidth - reduction;
                    } else {
                        layoutParams.width = baseWidth;
                    }
                }
                break;
            }
            default: {
                // The resize is posted to the popup's root view
                OverlayPopup overlayPopup = host;
                int baseWidth = this.baseWidth;
                ViewGroup.LayoutParams layoutParams = this.layoutParams;
                int basePadding = this.basePadding;

                // Serves only as a null check, throwing before anything is posted if host is
                // unset.
                overlayPopup.getClass();
                Insets insets2 = insets.getInsets(135);
                View root = overlayPopup.parentLayout;
                ViewResizer action = new ViewResizer();
                action.holder = overlayPopup;
                action.margins = insets2;
                // The values travel under other names: baseWidth becomes maxWidth and basePadding
                // becomes maxHeight.
                action.maxWidth = baseWidth;
                action.params = layoutParams;
                action.maxHeight = basePadding;
                // The fence keeps the stores into action ahead of the post, so the action sees
                // them when it runs on the view's thread.
                VarHandle.storeStoreFence();
                root.post(action);
                break;
            }
        }
        return insets;
    }
}
