package unnamed;

import android.view.View;

/**
 * The fixed header row at position 0 of CompositeAdapter's kind 1 list; it binds nothing.
 */
public final class HeaderViewHolder extends GridViewHolder {

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
