/*
 * An abstract ViewDataBinding subclass whose public fields hold the bound views: text views, a
 * button, a container, an icon and a ProgressImage. viewState and binding carry the bound model
 * objects. The constructor passes its three arguments straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ProgressImage;

public abstract class ProgressViewBinding extends ViewDataBinding {
    public static final int DEFAULT_MODE = 0;

    public ConnectorViewModel viewState;
    public TextView messageView;
    public Button actionButton;
    public TextView titleView;
    public LinearLayout container;
    public ImageView iconView;
    public TextView footerView;
    public TextView detailView;
    public ProgressImage progressImage;
    public ConnectorDevice binding;
    public TextView subtitleView;

    public ProgressViewBinding(Object dataBindingComponent, View view, int localFieldCount) {
        super(dataBindingComponent, view, localFieldCount);
    }
}
