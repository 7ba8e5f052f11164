package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_paired_device_list_item: the paired device's name and its check box, bound to
 * one CheckedItem of the list that holder's first view model holds.
 */
public abstract class ToggleItemBindingBase extends ViewDataBinding {
    public TextView titleText;
    public CheckBox toggleButton;
    public CheckedItem item;
    public ProviderHolder holder;

    public ToggleItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
