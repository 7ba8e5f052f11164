/*
 * Holds a dialog's title and message TextViews so they can be reached later.
 */
package unnamed;

import android.widget.TextView;

public final class DialogViews {
    public TextView titleView;
    public TextView messageView;
}
