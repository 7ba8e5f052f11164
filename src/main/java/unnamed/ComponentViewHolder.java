/*
 * View holder that keeps a ComponentHolder item with its view.
 */
package unnamed;

import android.view.View;

public final class ComponentViewHolder extends ViewHolderBase {
    public ComponentHolder item;

    public ComponentViewHolder(View view) {
        super(view);
    }
}
