/*
 * Binds one connector-device row: title, subtitle, footer text, icon and action button are filled
 * from the bound ConnectorDevice, and button taps are routed into the ConnectorViewModel. The
 * constructor maps the inflated views, marks bit 4 dirty and requests a rebind. executeBindings
 * then copies and clears dirtyFlags under the object lock and writes the views from that copy.
 * onClick reads the same binding and viewState fields. It picks a view-model action from the
 * device's ConnectAction ordinal and from whether the device carries a Bluetooth LE peer.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ProgressImage;

public final class ProgressViewBindingImpl extends ProgressViewBinding implements BindingCallback {
    /**
     * Maps the resource ids of views that carry no binding tag to their slots, 6 to 11, in the
     * array built by mapBindings; slots 0 to 5 are filled from the views' binding tags.
     */
    public static final SparseIntArray VIEW_ID_INDEX_MAP;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131296634, 6);
        VIEW_ID_INDEX_MAP.put(2131296636, 7);
        VIEW_ID_INDEX_MAP.put(2131297112, 8);
        VIEW_ID_INDEX_MAP.put(2131296633, 9);
        VIEW_ID_INDEX_MAP.put(2131296635, 10);
        VIEW_ID_INDEX_MAP.put(2131296637, 11);
    }

    /**
     * Pending-update bitmask guarded by synchronized(this); executeBindings refreshes the views
     * when either bit of mask 5 (bits 1 and 4) is set.
     */
    public long dirtyFlags;
    public final BindingClickListener clickListener;

    public ProgressViewBindingImpl(View view) {
        super(null, view, 0);
        // Twelve slots: the root in slot 0, the five tagged views in slots 1 to 5 and the six ids
        // listed in VIEW_ID_INDEX_MAP.
        Object[] views = mapBindings(view, 12, VIEW_ID_INDEX_MAP);
        // -1 marks every bit dirty until the synchronized block below narrows it to 4.
        this.dirtyFlags = -1L;
        Button button = (Button) views[5];
        this.actionButton = button;
        // Only views written by executeBindings() have their tags cleared. The unbound views keep theirs.
        button.setTag(null);
        TextView textView = (TextView) views[2];
        this.titleView = textView;
        textView.setTag(null);
        this.container = (LinearLayout) views[9];
        this.progressImage = (ProgressImage) views[6];
        this.messageView = (TextView) views[7];
        TextView subtitleText = (TextView) views[3];
        this.subtitleView = subtitleText;
        subtitleText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        ImageView imageView = (ImageView) views[1];
        this.iconView = imageView;
        imageView.setTag(null);
        TextView footerText = (TextView) views[4];
        this.footerView = footerText;
        footerText.setTag(null);
        this.detailView = (TextView) views[8];
        // Stores this binding on the root view, keyed by a resource id.
        view.setTag(2131296685, this);
        // Created once here and attached only on a pass where bit 4 is set, so later rebinds keep
        // the same listener.
        this.clickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            // Bit 4 forces the first executeBindings() pass to fill every view and to attach the click listener,
            // which happens only when this bit is set.
            this.dirtyFlags = 4L;
        }
        // Schedules the first executeBindings pass instead of running it inline.
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        ConnectorDevice connectorDevice = this.binding;
        ConnectorViewModel connectorViewModel = this.viewState;
        if (connectorViewModel != null) {
            ConnectState idle = ConnectState.IDLE;
            androidx.lifecycle.MutableLiveData connectStateData = connectorViewModel.connectState;
            CameraDevice2 cameraDevice = connectorDevice.connectorInfo;
            // A connect request already sent for linked creators is cancelled first when the
            // connect state is anything but IDLE; the flag is then cleared on every click that has
            // a view model.
            if (connectorViewModel.getLinkedCreatorsConnectRequestSent() && connectStateData.getValue() != idle) {
                ConnectorViewModel.clearTargetDevices();
                connectorViewModel.cancelConnectDevice();
            }
            connectorViewModel.setLinkedCreatorsConnectRequestSent(false);
            String name = cameraDevice.getName(true);
            // A device with a null or empty name stops here with an error message in
            // connectErrorMessage, so none of the connect actions below run.
            if (name == null || name.length() == 0) {
                connectorViewModel.connectErrorMessage.setValue(connectorViewModel.context.getString(R.string.connector_view_model));
                return;
            }

            ConnectAction connectAction = connectorDevice.connectionState;
            BluetoothPeerInfo bluetoothPeerInfo = connectorDevice.bluetoothLeDevice;
            // Without an LE peer, ordinal 1 clears targets, stops the search and selects the
            // camera; ordinal 2 only selects it; ordinal 3 clears targets and cancels a non-idle
            // connection; ordinal 0 and any other value do nothing.
            if (bluetoothPeerInfo == null) {
                int ordinal = connectAction.ordinal();
                if (ordinal == 1) {
                    ConnectorViewModel.clearTargetDevices();
                    connectorViewModel.stopSearch();
                    connectorViewModel.onSelectConnector(cameraDevice, null, null, null);
                } else if (ordinal == 2) {
                    connectorViewModel.onSelectConnector(cameraDevice, null, null, null);
                } else if (ordinal == 3) {
                    ConnectorViewModel.clearTargetDevices();
                    if (connectStateData.getValue() != idle) {
                        connectorViewModel.cancelConnectDevice();
                    }
                }
            } else {
                int ordinal = connectAction.ordinal();
                // With an LE peer, ordinals 0 and 1 both start a connection with the stored
                // action; only CONNECT also clears previous targets first.
                if (ordinal == 0 || ordinal == 1) {
                    if (connectAction == ConnectAction.CONNECT) {
                        ConnectorViewModel.clearTargetDevices();
                    }
                    // When any connection settings are stored, the request goes through
                    // showConnectDialogOrRun; otherwise the BLE connection starts directly.
                    if (!ConnectionManager2.instance.listConnectionSettings(true).isEmpty()) {
                        ConnectRequest connectRequest = new ConnectRequest();
                        connectRequest.viewModel = connectorViewModel;
                        connectRequest.device = bluetoothPeerInfo;
                        connectRequest.action = connectAction;
                        connectorViewModel.showConnectDialogOrRun(connectRequest, null);
                    } else {
                        connectorViewModel.connectBle(bluetoothPeerInfo, connectAction);
                    }
                } else if (ordinal == 2) {
                    connectorViewModel.disconnectAllDevices(false, true, null);
                } else if (ordinal == 3) {
                    ConnectorViewModel.clearTargetDevices();
                    if (connectStateData.getValue() != idle) {
                        connectorViewModel.cancelConnectDevice();
                    }
                } else {
                    // With an LE peer, any ordinal above 3 is reported as an unexpected value.
                    ErrorHandler.onUnexpectedValue();
                }
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConnectorDevice connectorDevice = this.binding;
        // With neither bit 1 nor bit 4 set, every value keeps its null, zero or false default and
        // no view is written.
        long deviceDirty = dirtyFlags & 5;
        int textColor = 0;
        boolean highlighted = true;
        Drawable drawable = null;
        ConnectAction connectAction;
        int iconRes;
        String actionText;
        String description;
        String name;
        String subtitle;
        boolean isDisconnect;
        if (deviceDirty != 0) {
            CameraDevice2 cameraDevice;
            if (connectorDevice != null) {
                cameraDevice = connectorDevice.connectorInfo;
                connectAction = connectorDevice.connectionState;
                // An active camera gets the device_item_active drawable; a null device leaves
                // iconRes at 0.
                iconRes = cameraDevice.isActive() ? R.drawable.device_item_active : R.drawable.icon_image_resource_id;
            } else {
                iconRes = 0;
                connectAction = null;
                cameraDevice = null;
            }
            if (cameraDevice != null) {
                name = cameraDevice.getName(true);
                subtitle = cameraDevice.getSubtitle();
                description = cameraDevice.getDescription(getRoot().getContext());
            } else {
                description = null;
                name = null;
                subtitle = null;
            }
            // Bits 256 and 128 record on the local copy whether the action is DISCONNECT; only bit
            // 128 is read again, by isCancel.
            isDisconnect = connectAction == ConnectAction.DISCONNECT;
            if (deviceDirty != 0) {
                if (isDisconnect) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if (connectAction != null) {
                Context context = getRoot().getContext();
                // Ordinals 0 to 3 pick the pairing, connect, disconnect and cancel labels; any
                // other ordinal reports an error and returns before any view or listener is set.
                int ordinal = connectAction.ordinal();
                if (ordinal == 0) {
                    actionText = context.getString(R.string.connect_action_pairing);
                } else if (ordinal == 1) {
                    actionText = context.getString(R.string.connect_action_connect);
                } else if (ordinal == 2) {
                    actionText = context.getString(R.string.connect_action_disconnect);
                } else if (ordinal == 3) {
                    actionText = context.getString(R.string.connect_action_cancel);
                } else {
                    ErrorHandler.onUnexpectedValue();
                    return;
                }
            } else {
                actionText = null;
            }
        } else {
            isDisconnect = false;
            iconRes = 0;
            connectAction = null;
            actionText = null;
            description = null;
            name = null;
            subtitle = null;
        }
        // Worked cases: CANCEL gives isDisconnect false, bit 128 set and isCancel true, so
        // highlighted stays true; DISCONNECT keeps highlighted at its initial true; any other
        // action gives isCancel false and the plain style.
        boolean isCancel = (dirtyFlags & 128) != 0 && connectAction == ConnectAction.CANCEL;
        long styleDirty = dirtyFlags & 5;
        if (styleDirty != 0) {
            if (!isDisconnect) {
                highlighted = isCancel;
            }
            if (styleDirty != 0) {
                // Bits 80 or 40 mark the chosen style on the local copy; nothing below reads them.
                dirtyFlags |= highlighted ? 80L : 40L;
            }
            // Both the background and the text colour are resolved through the button's own
            // context.
            drawable = androidx.core.content.ContextCompat.getDrawable(this.actionButton.getContext(), highlighted ? R.drawable.device_item_button_highlighted : R.drawable.device_item_button);
            textColor = this.actionButton.getContext().getColor(highlighted ? R.color.device_item_button_text_highlighted : R.color.device_item_button_text);
        }
        // All the views are written together, so a null device clears every text and passes
        // resource 0 to the icon.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            this.actionButton.setBackground(drawable);
            this.actionButton.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.titleView, name);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.iconView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.footerView, description);
        }
        // The listener is attached only on a pass with bit 4, which the constructor sets.
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
