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

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ProgressImage;

/**
 * Binding for a progress row: shows a device's name, subtitle, description and icon, and runs a
 * connect, disconnect or cancel action from its button.
 */
public final class ProgressViewBindingImpl extends ProgressViewBinding implements BindingCallback {
    /**
     * View ids whose views have no binding expression, mapped to slots 6 to 11 of the 12-slot view
     * array read in the constructor.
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

    public long dirtyFlags;
    public final ClickListener4 clickListener;

    /**
     * The array slots and casts must match the layout. Slots 1 to 5 are the bound views; slots 6
     * to 9 are only stored.
     */
    public ProgressViewBindingImpl(View view) {
        super(null, view, 0);
        Object[] objArr = mapBindings(view, 12, VIEW_ID_INDEX_MAP);
        this.dirtyFlags = -1L;
        Button button = (Button) objArr[5];
        this.actionButton = button;
        // Only views written by executeBindings() have their tags cleared. The unbound views keep theirs.
        button.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.titleView = textView;
        textView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[9];
        this.container = linearLayout;
        ProgressImage progressImage = (ProgressImage) objArr[6];
        this.progressImage = progressImage;
        TextView textView2 = (TextView) objArr[7];
        this.messageView = textView2;
        TextView textView4 = (TextView) objArr[3];
        this.subtitleView = textView4;
        textView4.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.iconView = imageView;
        imageView.setTag(null);
        TextView textView5 = (TextView) objArr[4];
        this.footerView = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) objArr[8];
        this.detailView = textView6;
        // Tags the root with this binding so it can be found again from the view.
        view.setTag(2131296685, this);
        this.clickListener = new ClickListener4(this, 1);
        synchronized (this) {
            // Bit 4 forces the first executeBindings() pass to fill every view and to attach the click listener,
            // which happens only when this bit is set.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        ConnectorDevice connectorDevice = this.binding;
        ConnectorViewModel connectorViewModel = this.viewState;
        if (connectorViewModel != null) {
            ConnectState connectState = ConnectState.IDLE;
            androidx.lifecycle.MutableLiveData connectState2 = connectorViewModel.connectState;
            CameraDevice2 cameraDevice = connectorDevice.connectorInfo;
            if (connectorViewModel.getLinkedCreatorsConnectRequestSent() && connectState2.getValue() != connectState) {
                ConnectorViewModel.clearTargetDevices();
                connectorViewModel.cancelConnectDevice();
            }
            connectorViewModel.setLinkedCreatorsConnectRequestSent(false);
            String name = cameraDevice.getName(true);
            // A device with a null or empty name is never connected. The user gets an error
            // message instead.
            if (name == null || name.length() == 0) {
                connectorViewModel.connectErrorMessage.setValue(connectorViewModel.context.getString(2131689789));
                return;
            }

            ConnectAction connectAction = connectorDevice.connectionState;
            BluetoothPeerInfo bluetoothPeerInfo = connectorDevice.bluetoothLeDevice;
            // With no BLE peer, ordinals 1, 2 and 3 are handled and any other ordinal does
            // nothing. With a peer, an unknown ordinal is reported as unexpected.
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
                    if (connectState2.getValue() != connectState) {
                        connectorViewModel.cancelConnectDevice();
                    }
                }
            } else {
                int ordinal = connectAction.ordinal();
                if (ordinal == 0 || ordinal == 1) {
                    // Disconnected entries are pruned only for CONNECT, not for the other ordinal
                    // in this branch.
                    if (connectAction == ConnectAction.CONNECT) {
                        ConnectorViewModel.clearTargetDevices();
                    }
                    // When saved connection settings exist, the request goes through the dialog
                    // path. Otherwise the BLE connect starts directly.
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
                    if (connectState2.getValue() != connectState) {
                        connectorViewModel.cancelConnectDevice();
                    }
                } else {
                    ErrorHandler.onUnexpectedValue();
                }
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long j;
        // Flags are taken and cleared under the lock, so a change flagged during this pass
        // triggers another pass rather than being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConnectorDevice connectorDevice = this.binding;
        // Mask 5 is bit 1 (binding changed) or bit 4 (initial pass). A null device yields no icon
        // and null texts.
        long j2 = j & 5;
        int textColor = 0;
        boolean highlighted = true;
        Drawable drawable = null;
        ConnectAction connectAction;
        int i;
        String str;
        String str2;
        String str3;
        String str4;
        boolean z;
        if (j2 != 0) {
            CameraDevice2 cameraDevice;
            if (connectorDevice != null) {
                cameraDevice = connectorDevice.connectorInfo;
                connectAction = connectorDevice.connectionState;
                i = cameraDevice.isActive() ? 2131231081 : 2131231083;
            } else {
                i = 0;
                connectAction = null;
                cameraDevice = null;
            }
            if (cameraDevice != null) {
                str3 = cameraDevice.getName(true);
                str4 = cameraDevice.getSubtitle();
                str2 = cameraDevice.getDescription(getRoot().getContext());
            } else {
                str2 = null;
                str3 = null;
                str4 = null;
            }
            // Bits 256 and 128 only record which branch was taken. Bit 128 is what allows the
            // CANCEL test below.
            z = connectAction == ConnectAction.DISCONNECT;
            if (j2 != 0) {
                if (z) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
            if (connectAction != null) {
                Context context = getRoot().getContext();
                int ordinal = connectAction.ordinal();
                if (ordinal == 0) {
                    str = context.getString(2131690150);
                } else if (ordinal == 1) {
                    str = context.getString(2131689673);
                } else if (ordinal == 2) {
                    str = context.getString(2131689712);
                } else if (ordinal == 3) {
                    str = context.getString(2131689588);
                } else {
                    // Flags are already cleared, so an unknown action leaves every view untouched
                    // until the next change.
                    ErrorHandler.onUnexpectedValue();
                    return;
                }
            } else {
                str = null;
            }
        } else {
            z = false;
            i = 0;
            connectAction = null;
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
        }
        boolean i2 = (j & 128) != 0 && connectAction == ConnectAction.CANCEL;
        long j3 = j & 5;
        if (j3 != 0) {
            if (!z) {
                // The button is highlighted for DISCONNECT and CANCEL; any other action or a null
                // action uses the plain style.
                highlighted = i2;
            }
            if (j3 != 0) {
                j |= highlighted ? 80L : 40L;
            }
            drawable = androidx.core.content.ContextCompat.getDrawable(this.actionButton.getContext(), highlighted ? 2131230853 : 2131230852);
            textColor = this.actionButton.getContext().getColor(highlighted ? 2131099738 : 2131099719);
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, str);
            this.actionButton.setBackground(drawable);
            this.actionButton.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.titleView, str3);
            TextViewBindingAdapter.setText(this.subtitleView, str4);
            this.iconView.setImageResource(i);
            TextViewBindingAdapter.setText(this.footerView, str2);
        }
        if ((j & 4) != 0) {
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
        // Always false: no change notification here marks the binding dirty.
        return false;
    }
}
