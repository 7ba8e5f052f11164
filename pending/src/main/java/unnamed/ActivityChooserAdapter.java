/*
 * Supplies rows for an ActivityChooserView as a list adapter. Each row view comes from the
 * chooser's context, and an item's id is its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.ActivityChooserView;

public final class ActivityChooserAdapter extends BaseAdapter {
    /**
     * The chooser supplies the Context that getView uses both to inflate rows and to reach the
     * package manager.
     */
    public final ActivityChooserView chooser;

    public ActivityChooserAdapter(ActivityChooserView activityChooserView) {
        super();
        this.chooser = activityChooserView;
    }

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final Object getItem(int i) {
        throw null;
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id, so an item's id changes whenever rows shift.
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Every row reports type 0, so any recycled row can be offered to any position.
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ActivityChooserView activityChooserView = this.chooser;
        // A recycled view is reused only when its id is the list item id. Otherwise a new row is
        // inflated against the parent without being attached to it, so the list does the
        // attaching.
        View itemView = view == null || view.getId() != R.id.list_item
                ? LayoutInflater.from(activityChooserView.getContext()).inflate(2131492871, viewGroup, false) : view;
        activityChooserView.getContext().getPackageManager();
        ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
        throw null;
    }
}
