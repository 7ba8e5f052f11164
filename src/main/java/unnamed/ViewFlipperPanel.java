/*
 * Page that takes its title from a string resource, pads its favorite-promotion container by the
 * bottom inset, and cancels its animator scope on destroy.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.core.graphics.Insets;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class ViewFlipperPanel implements PageLifecycle {
    public ListenerAdapter adapter;
    public PatternDetector animator;
    public Context context;
    public LinearLayout favoritePromotionContainer;
    public SheetCardView listener;
    public ViewFlipper viewFlipper;

    @Override
    public final void destroy() {
        PatternDetector patternDetector = this.animator;
        if (patternDetector != null) {
            patternDetector.cancelScope();
            // Nulling the field makes a repeated destroy a no-op.
            this.animator = null;
        }
    }

    @Override
    public final String getTitle() {
        return this.context.getString(R.string.title);
    }

    @Override
    public final void onApplyInsets(Insets insets) {
        // Only the bottom inset is applied; the other sides are set to zero.
        this.favoritePromotionContainer.setPadding(0, 0, 0, insets.bottom);
    }

    @Override
    public final void onShow() {
    }
}
