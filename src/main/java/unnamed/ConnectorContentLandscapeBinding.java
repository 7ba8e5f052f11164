package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Binding of the connector screen's landscape content (layout_connector_content_landscape): the
 * views ConnectorFragment works with, and the view model it hands in. Setting viewModel and the
 * 0x100 dirty bit, then requesting a rebind, takes the model into the binding: the HDMI/UVC check
 * box then reports its changes to the model.
 */
public class ConnectorContentLandscapeBinding extends ViewDataBinding {
    /** Keys are view ids and values are slot indices into the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final RecyclerView linkedVideosGroup;
    public final RecyclerView queueFullGroup;
    public final TextView deviceStateOffline;
    public final TextView selectedModeLandscape;
    public final LinearLayout autoSwitch;
    public final CompoundButton privacyModeOn;
    public final ImageView imagePlayIcon;
    public final ImageView connectenicon;
    public final TextView compatibilityNote;
    /** Why the chosen network type cannot search (ConnectorFragment shows the model's disabledMessage). */
    public final TextView networkDisabledMessage;
    public ConnectorViewModel viewModel;
    public long dirtyFlags;

    static {
        viewIds.put(R.id.linked_videos_group, 1);
        viewIds.put(R.id.queue_full_group, 2);
        viewIds.put(R.id.device_state_offline, 3);
        viewIds.put(R.id.selected_mode_landscape, 4);
        viewIds.put(R.id.auto_switch, 5);
        viewIds.put(R.id.privacy_mode_on, 6);
        viewIds.put(R.id.image_play_icon, 7);
        viewIds.put(R.id.connectenicon, 8);
        viewIds.put(R.id.compatibility_note, 9);
        viewIds.put(R.id.network_disabled_message, 10);
    }

    public ConnectorContentLandscapeBinding(View view) {
        super(null, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(view, 11, viewIds);
        this.linkedVideosGroup = (RecyclerView) bindings[1];
        this.queueFullGroup = (RecyclerView) bindings[2];
        this.deviceStateOffline = (TextView) bindings[3];
        this.selectedModeLandscape = (TextView) bindings[4];
        this.autoSwitch = (LinearLayout) bindings[5];
        this.privacyModeOn = (CompoundButton) bindings[6];
        this.imagePlayIcon = (ImageView) bindings[7];
        this.connectenicon = (ImageView) bindings[8];
        this.compatibilityNote = (TextView) bindings[9];
        this.networkDisabledMessage = (TextView) bindings[10];
        // The root's layout tag is cleared once read, as the generated bindings do.
        view.setTag(null);
        // Stores the binding on its view so it can be found from the view.
        view.setTag(2131296685, this);
        synchronized (this) {
            // 0x200 is the full-rebind bit: the first pass runs with no view model yet.
            this.dirtyFlags = 0x200L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 0x300L) != 0L) {
            ConnectorViewModel model = this.viewModel;
            // A change made by the user goes to the model, which stores it and asks for the
            // camera permission when it is missing; without a model the box reports nowhere.
            this.privacyModeOn.setOnCheckedChangeListener(model == null ? null
                    : (button, checked) -> model.setHdmiUvcChecked(checked));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object data) {
        // No LiveData field of the view model is observed by this layout.
        return false;
    }
}
