/*
 * A page titled "Test" whose show and destroy hooks do nothing; its only behaviour is padding its
 * layout by the bottom inset.
 */
package unnamed;

import android.widget.LinearLayout;
import androidx.core.graphics.Insets;

public final class TestPanel implements PageLifecycle {
    public static final Logger2 LOG = LoggerFactory.getLogger(TestPanel.class.getName());

    public LinearLayout layout;

    @Override
    public String getTitle() {
        return "Test";
    }

    @Override
    public void onShow() {

    }

    @Override
    public void destroy() {
    }

    @Override
    public void onApplyInsets(Insets insets) {
        // layout must already be assigned; only the bottom inset is applied, and the other three
        // sides are reset to 0.
        this.layout.setPadding(0, 0, 0, insets.bottom);
    }
}
