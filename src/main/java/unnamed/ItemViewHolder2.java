/*
 * Holds references to one list row's two text views and three image views, with no behavior of its
 * own.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * リスト項目のビューを保持するホルダー
 */
public final class ItemViewHolder2 {

    public ImageView thumbnail;

    public TextView primaryText;

    public TextView secondaryText;

    public ImageView statusIcon;

    public ImageView badgeIcon;
}
