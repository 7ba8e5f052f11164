/*
 * RecyclerView adapter that shows the items list as guide rows. Each holder keeps its inflated
 * GuideItemBinding, and binding fills that binding from the SubscriptionGuideItem at the given
 * position. items must be set before the adapter is queried.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<ViewHolderBase> {
    public List items;

    @Override
    public final int getItemCount() {
        // A null items list would fail here, so items must be assigned first.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        GuideItemViewHolder holder = (GuideItemViewHolder) viewHolder;
        List list = this.items;
        SubscriptionGuideItem item = (SubscriptionGuideItem) list.get(position);
        GuideItemBinding binding = holder.cameraModel;
        StorageUtil.bindGuideItem(binding, item);
        int lastPosition = list.size() - 1;
        // 8 and 0 are View.GONE and View.VISIBLE. With 4 items only position 3 hides its divider,
        // and a recycled row gets its divider back because each bind sets the visibility again.
        View view = binding.divider;

        // The last item shows no divider
        view.setVisibility(position == lastPosition ? 8 : 0);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        GuideItemBinding binding = GuideItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        GuideItemViewHolder holder = new GuideItemViewHolder((ConstraintLayout) binding.root);
        holder.cameraModel = binding;
        // The fence keeps the binding write ordered before the holder is handed to the
        // RecyclerView.
        VarHandle.storeStoreFence();

        return holder;
    }
}
