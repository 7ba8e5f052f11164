package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An item row of CompositeAdapter's kind 1 list: the icon, title and subtitle views that
 * onCreateViewHolder looks up and onBindViewHolder fills from a WhatsNewItem.
 */
public final class IconViewHolder extends GridViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;

    public IconViewHolder(View itemView) {
        super(itemView);
    }
}
