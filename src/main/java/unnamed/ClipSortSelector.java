package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The browser's "sort by" dialog: an overlay holding the sort key and sort order radio groups and
 * an OK button. ClipSortListener reads the checked buttons back through rootView and hands the
 * choice to dispatchAdapter, which saves it, refreshes the list and dismisses this dialog.
 */
public final class ClipSortSelector extends OverlayPopup {

    /** The view the dialog's layout was inflated into. */
    public final View rootView;

    /** Receives the chosen sort; the OK button does nothing while it is null. */
    public DispatchAdapter dispatchAdapter;

    public ClipSortSelector(FrameLayout parent, BaseDeviceFragment fragment, int layoutId, int kind) {
        super(parent, fragment, layoutId, kind);
        this.rootView = this.contentView;
    }
}
