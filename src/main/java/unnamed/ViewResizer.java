/*
 * Fits touchTarget inside holder's parentLayout. Each side gets the smaller of its cap and the
 * parent size minus insets, floored at 0, and does nothing while the host is not attached.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

public final class ViewResizer implements Runnable {
    public Insets margins;
    public int maxWidth;
    public ViewGroup.LayoutParams params;
    public int maxHeight;
    public OverlayPopup holder;

    @Override
    public final void run() {
        OverlayPopup holder = this.holder;
        Insets margins = this.margins;
        int maxWidth = this.maxWidth;
        ViewGroup.LayoutParams params = this.params;
        int maxHeight = this.maxHeight;

        View mView = holder.parentLayout;
        if (!holder.host.isAttached()) {
            return;
        }
        boolean changed = false;
        // Example: parent width 500, insets 20 and 30, cap 400 gives 400; parent width 40 gives 0.
        int maxW = Math.min(maxWidth, Math.max(0, mView.getWidth() - (margins.left + margins.right)));
        if (maxW != params.width) {
            params.width = maxW;
            changed = true;
        }
        int maxH = Math.min(maxHeight, Math.max(0, mView.getHeight() - (margins.top + margins.bottom)));
        if (maxH != params.height) {
            params.height = maxH;
            changed = true;
        }
        // Params are applied and onLayoutChanged called only if width or height changed, so an
        // unchanged run triggers no new layout.
        if (changed) {
            holder.touchTarget.setLayoutParams(params);
            holder.onLayoutChanged();
        }
    }
}
