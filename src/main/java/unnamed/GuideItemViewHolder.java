package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A row of the subscription guide list (ItemListAdapter): the row's view and, in cameraModel, its
 * binding, which onBindViewHolder fills.
 */
public final class GuideItemViewHolder extends ViewHolderBase {
    public GuideItemBinding cameraModel;

    public GuideItemViewHolder(ConstraintLayout itemView) {
        super(itemView);
    }
}
