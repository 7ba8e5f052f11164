/*
 * Base data binding for the select-item dialog layout, exposing its content view, item list,
 * thumbnail and title; the constructor passes straight through to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.selectitem.SelectItemListView;

public abstract class SelectItemDialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public View contentView;
    public SelectItemListView selectItemView;
    public ImageView thumbnailView;
    public TextView titleView;

    public SelectItemDialogBinding(Object bindingComponent, View viewRoot, int flag) {
        super(bindingComponent, viewRoot, flag);
    }
}
