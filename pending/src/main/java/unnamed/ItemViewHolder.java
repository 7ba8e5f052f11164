/*
 * View holder for one view; its d52 binding field starts null until assigned.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder extends ViewHolderBase {
    public d52 binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
