/*
 * Presents the owner's clip collection as a list with the collection's current item hidden.
 * excludedPosition holds that item's index, or -1 when there is no current item or the item is not
 * in the list. The constructor computes it and each notifyDataSetChanged recomputes it, and
 * getCount and getItem shift around it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

// Adapter specialized for excluding a certain item from the list
public final class ExcludingAdapter extends BaseAdapter {
    public final ClipListHolder owner;
    public int excludedPosition = -1;

    public ExcludingAdapter(ClipListHolder owner) {
        this.owner = owner;
        updateExcludedPosition();
    }

    public int getCount() {
		ClipCollection collection = owner.collection;
		collection.refreshItems();
		int count = collection.items.size();
		// A hidden item removes one row; with no exclusion, the full size is shown.
		if (excludedPosition < 0) {
            return count;
        }
        return count - 1;
    }

    public ClipItem getItem(int position) {
        ClipListHolder owner = this.owner;
		ClipCollection collection = owner.collection;
		collection.refreshItems();
		ArrayList list = collection.items;
		int pos = position;
		// Positions at or after the hidden index skip over it: with excludedPosition 2, position 2
		// reads list index 3, while positions 0 and 1 read directly.
		if (excludedPosition >= 0 && pos >= excludedPosition) {
			pos += 1;
		}
        return (ClipItem) list.get(pos);
    }

    public long getItemId(int position) {
        // The id is the adapter position, not the list index, so ids shift when the excluded item
        // changes.
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // Recycled views are reused, and newly inflated ones must be ClipItemView for the bind
        // cast to succeed.
        if (view == null) {
			ClipListHolder owner = this.owner;
            view = owner.inflater.inflate(R.layout.clip_list_item, parent, false);
        }
        ((ClipItemView) view).bind(getItem(position));
        return view;
    }

    public void notifyDataSetChanged() {
        // The exclusion is recomputed before observers are notified, so they see counts and items
        // that match the new current item.
        updateExcludedPosition();
        super.notifyDataSetChanged();
    }

    public final void updateExcludedPosition() {
        ClipCollection collection = owner.collection;
        ClipItem item = collection.currentItem;
		if (item != null) {
			collection.refreshItems();
            ArrayList list = collection.items;
			int size = list.size();
			for (int pos=0; pos<size; ++pos) {
				ClipItem newItem = (ClipItem) list.get(pos);
				// Items are matched by identity, not equals, so an equal but distinct object is
				// not hidden.
				if (newItem == item) {
					excludedPosition = pos;
					return;
				}
            }
        }
        excludedPosition = -1;
    }
}
