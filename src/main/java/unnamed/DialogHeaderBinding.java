package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The header row of the select-item dialog (SelectItemBinding's header layout): the back button
 * before the title, which a sub-dialog shows and points back at its parent list (MonitorController's
 * trans smooth list).
 */
public final class DialogHeaderBinding {
    public final ImageView backButton;

    public DialogHeaderBinding(View root) {
        this.backButton = (ImageView) root.findViewById(2131297118);
    }
}
