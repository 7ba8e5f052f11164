package unnamed;

import android.view.View;

/**
 * View holder whose item field is assigned after construction and stays null until then.
 */
public final class ItemViewHolder3 extends ViewHolderBase {
    public ComponentHolder item;

    public ItemViewHolder3(View view) {
        super(view);
    }
}
