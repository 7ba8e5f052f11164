package unnamed;

import android.view.View;

/**
 * Takes every long click on a text or web view, so no selection or context menu comes up. kind
 * tells the views apart (0 the agreement text, 1 the license text, 2 the privacy policy page);
 * each is handled alike.
 */
public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public ConsumingLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
