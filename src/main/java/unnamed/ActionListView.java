/*
 * Fills a popup with one SubscriptionType. The title, main title and image go into the views held
 * by holder, which must be set before bind is called. The guide rows are then rebuilt: the type's
 * guide items are filtered, and each one is inflated, bound and appended in order. The last row's
 * divider is hidden. The chosen type is kept in subscriptionType.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Iterator;
import java.util.List;

public final class ActionListView extends OverlayPopup {
    public final void bind(SubscriptionType item) {
        this.subscriptionType = item;
        View view = this.parentLayout;
        String guideTitle = view.getContext().getString(item.titleResId);

        ResourceHolder layout = this.holder;
        ((TextView) layout.third).setText(guideTitle);
        String mainTitle = view.getContext().getString(item.mainTitleResId);
        ((TextView) layout.first).setText(mainTitle);
        ((ImageView) layout.fourth).setImageResource(item.imageResId);

        // Only the filtered list decides how many rows are shown and which row counts as last.
        List<SubscriptionGuideItem> guideList = UtilityHelpers.buildFilteredSettings(
                view.getContext(),
                item.guideItems
        );
        LinearLayout guideItemsContainer = (LinearLayout) layout.second;
        // Clearing first lets bind run again on the same popup without rows from the previous type
        // piling up.
        guideItemsContainer.removeAllViews();
        Iterator iterator = guideList.iterator();

        int index = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Guards the running counter against int overflow, which could only happen after more
            // than Integer.MAX_VALUE items.
            if (index < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }

            SubscriptionGuideItem guideItem = (SubscriptionGuideItem) element;

            GuideItemBinding itemBinding = GuideItemBinding.inflate(
                    LayoutInflater.from(view.getContext()),
                    guideItemsContainer
            );

            // The last entry has no divider below it
            if (index == guideList.size() - 1) {
                // With three guide items, the row at index 2 equals size minus 1, so only that row
                // loses its divider.
                itemBinding.divider.setVisibility(View.GONE);
            }

            StorageUtil.bindGuideItem(itemBinding, guideItem);
            guideItemsContainer.addView((ConstraintLayout) itemBinding.root);

            index++;
        }
    }

    /**
     * Its first, second, third and fourth slots must hold the main title TextView, the guide
     * LinearLayout, the guide title TextView and the ImageView.
     */
    public ResourceHolder holder;
    public SubscriptionType subscriptionType;

    /**
     * i and ii pass straight to OverlayPopup.
     */
    public ActionListView(FrameLayout parent, BaseDeviceFragment pd, int i, int ii) {
        super(parent, pd, i, ii);
    }

}
