/*
 * Shows ConnectorViewModel's found cameras in a RecyclerView, one inflated device row per
 * ConnectorDevice, each bound to its device and the shared view model. DiffUtil matches rows by
 * equals and compares only connectionState as content, so a camera whose state changes is rebound
 * in its existing row. onBindViewHolder sets the row's data, marks the device dirty bit and runs
 * the bindings at once.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The connector screen's list of found cameras: one layout_connector_device_list_item row for
 * each ConnectorDevice that ConnectorViewModel lists; the row's button goes to viewModel.
 */
public final class ConnectorDeviceAdapter extends ListAdapter<ConnectorDevice, ConnectorDeviceAdapter.Holder> {
    public final LifecycleOwner owner;
    public final ConnectorViewModel viewModel;
    public final Context context;

    public ConnectorDeviceAdapter(LifecycleOwner owner, ConnectorViewModel viewModel, Context context) {
        super(new DiffUtil.ItemCallback<ConnectorDevice>() {
            @Override
            public boolean areItemsTheSame(ConnectorDevice oldItem, ConnectorDevice newItem) {
                // Row identity comes from ConnectorDevice.equals, so the same camera keeps its row
                // across list updates.
                return oldItem.equals(newItem);
            }

            // equals leaves the connection state out, so a changed button is compared here.
            @Override
            public boolean areContentsTheSame(ConnectorDevice oldItem, ConnectorDevice newItem) {
                return oldItem.connectionState == newItem.connectionState;
            }
        });
        this.owner = owner;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgressViewBindingImpl binding = new ProgressViewBindingImpl(
                LayoutInflater.from(context).inflate(R.layout.layout_connector_device_list_item, parent, false));
        // Lets the row's binding observe LiveData within the screen's lifecycle.
        binding.setLifecycleOwner(owner);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The row's device goes into the binding field and the view model, which takes the
        // button's clicks, into viewState.
        holder.binding.binding = getItem(position);
        holder.binding.viewState = viewModel;
        // Bit 1 tells the binding that its device changed.
        synchronized (holder.binding) {
            holder.binding.dirtyFlags |= 1L;
        }
        // Running the bindings now, not on the next frame, keeps a recycled row from briefly
        // showing its previous device.
        holder.binding.executePendingBindings();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ProgressViewBindingImpl binding;

        public Holder(ProgressViewBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
