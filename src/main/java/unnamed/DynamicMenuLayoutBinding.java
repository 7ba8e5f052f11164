/*
 * Data-binding base that exposes the root ConstraintLayout, the DynamicMenu and the RecyclerView
 * of a dynamic menu layout. The constructor passes the binding component, root view and observable
 * field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.DynamicMenu;

public abstract class DynamicMenuLayoutBinding
extends ViewDataBinding {
    public static final int $stable = 0;
    public ConstraintLayout rootLayout;
    public DynamicMenu dynamicMenu;
    public RecyclerView recyclerView;

    public DynamicMenuLayoutBinding(Object object, View view, int fieldCount) {
        super(object, view, fieldCount);
    }
}
