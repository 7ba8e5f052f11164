package unnamed;

import android.view.View;

/**
 * A row of CompositeAdapter's header-and-icon list (kind 1, the what's-new list): the header row
 * at position 0 or one icon row per item.
 */
public abstract class GridViewHolder extends ViewHolderBase {

    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
