package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The rows of a data-bound list: kind 0 shows the paired-device list's checkable rows (their
 * clicks go to viewModel), kind 1 the select-item dialog's rows (their clicks go to presenter),
 * kind 2 (KIND_ASSIST) the monitor's assist list rows (their clicks go to panel).
 */
public final class OptionAdapter extends ListAdapter<Object, OptionAdapter.BindingHolder> {
    /** The kind of the monitor's assist list (MonitorFragment's "assist mode" panel). */
    public static final int KIND_ASSIST = 2;
    public final int kind;
    public LifecycleOwner lifecycleOwner;
    public ProviderHolder viewModel;
    public SelectItemDialogPresenter presenter;
    public AssistSettingsPanel panel;

    public OptionAdapter(DiffUtil.ItemCallback<Object> diffCallback, int kind) {
        super(diffCallback);
        this.kind = kind;
    }

    /** Shows the given list; the differ works out which rows changed. */
    public final void updateItems(List items) {
        submitList(items);
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = kind == 0 ? R.layout.layout_paired_device_list_item
                : kind == KIND_ASSIST ? R.layout.layout_tool_dialog_item_row : R.layout.layout_dialog_select_item_row;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewDataBinding binding = DataBindingRegistry.MAPPER.getDataBinder(view, layoutId);
        binding.setLifecycleOwner(lifecycleOwner);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        if (kind == 0) {
            ToggleItemBinding binding = (ToggleItemBinding) holder.binding;
            binding.item = (CheckedItem) getItem(position);
            binding.holder = viewModel;
        } else if (kind == KIND_ASSIST) {
            MonitorAssistViewBinding binding = (MonitorAssistViewBinding) holder.binding;
            binding.controller = (AssistListItem) getItem(position);
            binding.presenter = panel;
            // The row's switches report to the panel for this row's item: the select switch
            // (favourite, kind 0) and the check box (on/off, kind 1). Set before the switches take
            // the item's values, which the listeners then find unchanged.
            AssistToggleListener selectListener = new AssistToggleListener(0);
            selectListener.owner = panel;
            selectListener.item = binding.controller;
            binding.subscriptionSwitch.setOnCheckedChangeListener(selectListener);
            AssistToggleListener checkListener = new AssistToggleListener(1);
            checkListener.owner = panel;
            checkListener.item = binding.controller;
            binding.checkBox.setOnCheckedChangeListener(checkListener);
            binding.subscriptionSwitch.setChecked(binding.controller.selected);
            binding.checkBox.setChecked(Boolean.TRUE.equals(binding.controller.checked));
        } else {
            ListItemBinding binding = (ListItemBinding) holder.binding;
            binding.item = (SelectItemDialogItem) getItem(position);
            binding.viewModel = presenter;
        }
        holder.binding.invalidateAll();
        holder.binding.executePendingBindings();
    }

    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
