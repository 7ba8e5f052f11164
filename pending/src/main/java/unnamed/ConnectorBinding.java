/*
 * Keeps a connector screen's views in step with a ConnectorViewModel's LiveData values and sends
 * taps and checkbox changes back to that view model. The constructor pulls the views out of the
 * inflated hierarchy, creates six listeners and queues a first full pass. After that,
 * onFieldChange() turns a LiveData change into one bit of mDirtyFlags. executeBindings() then
 * takes and clears those bits, reads and re-registers only the affected LiveData and calls just
 * the matching view setters. After construction, every read or write of mDirtyFlags happens inside
 * synchronized(this), and both event callbacks do nothing while viewModel is null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaCheckBox;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;

/**
 * Data binding for the connector screen. Eight observed view model fields (local ids 0-7) each own
 * one dirty bit; executeBindings() only rewrites views whose bits are set.
 */
public final class ConnectorBinding extends AbstractConnectorBinding implements
        BindingCallback, BindingLifecycle
{
    /**
     * Maps view resource ids to slots 15-25 of the bindings array, which the constructor reads by
     * index.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 3. Its visibility follows connectableState, and a tap on it runs showGuideMessage()
     * through mCallback2.
     */
    public final LinearLayout mLayoutRoot;
    /**
     * Slot 7. It is visible exactly when loaderB is false, the opposite of pairingScrollView.
     */
    public final ScrollView mScrollView;
    /**
     * Attached to closeImage. Id 6 makes onClick() post Unit to pendingDialogLiveData.
     */
    public final BindingClickListener mCallback6;
    /**
     * Attached to mLayoutRoot. Id 2 makes onClick() call showGuideMessage().
     */
    public final BindingClickListener mCallback2;
    /**
     * Attached to helpView. Id 5 makes onClick() post Unit to pendingErrorLiveData.
     */
    public final BindingClickListener mCallback5;
    /**
     * Attached to unusedStateLayout. Id 1 makes onClick() call setReadyFlag().
     */
    public final BindingClickListener mCallback1;
    /**
     * Attached to hdmiUvcCheckBox. Its events arrive in onCheckedChanged(), not onClick(), which
     * is why onClick() has no case 4.
     */
    public final CheckedChangeForwarder mCallback4;
    /**
     * Attached to settingsButton. Id 3 makes onClick() call openSettings().
     */
    public final BindingClickListener mCallback3;
    /**
     * Bit 1 << n marks LiveData field n: 0x1 searchNetwork, 0x2 disabledMessage, 0x4
     * connectableState, 0x8 loaderB, 0x10 uvcEnabled, 0x20 loaderA, 0x40 unusedStateA and 0x80
     * permissionRequired. 0x200 asks for a full pass, and 0x100 sits beside it in every section
     * mask. For example, a loaderB change sets 0x8, so only the scroll view section reruns.
     */
    public long mDirtyFlags;

    /**
     * The order matters. Views are read out of the slot array and stored before the listeners are
     * created, and the flags are narrowed and a rebind requested last, so the first
     * executeBindings() pass finds every field it writes already set.
     */
    public ConnectorBinding(final View view) {
        // 8 is the number of observed fields, matching localFieldId 0-7 in onFieldChange().
        super(null, view, 8);
        // 26 must cover every slot read below, 0 through 25.
        final Object[] bindings = mapBindings(view, 26, ConnectorBinding.sViewsWithIds);
        // Slots 15 to 25 are the views listed in sViewsWithIds. The other casts read slots 0 to
        // 14. A cast fails with ClassCastException if the layout holds a different view type at
        // that slot.
        final TextView headerText = (TextView)bindings[16];
        final ConstraintLayout unusedStateA = (ConstraintLayout)bindings[22];
        final LinearLayout loaderLayout = (LinearLayout)bindings[19];
        final LinearLayout disabledMessageText = (LinearLayout)bindings[8];
        final LinearLayout loaderALayout = (LinearLayout)bindings[11];
        final ImageView connectorTypeImage = (ImageView)bindings[17];
        final ConstraintLayout unusedStateLayout = (ConstraintLayout)bindings[1];
        final TextView networkTypeText = (TextView)bindings[2];
        final LinearLayout connectorFrameLayout = (LinearLayout)bindings[15];
        final RecyclerView connectorListView = (RecyclerView)bindings[20];
        final TextView networkTypeLabel = (TextView)bindings[5];
        final NestedScrollView pairingScrollView = (NestedScrollView)bindings[4];
        final Button settingsButton = (Button)bindings[10];
        final RecyclerView pairingListView = (RecyclerView)bindings[21];
        final TextView networkTypeHint = (TextView)bindings[6];
        final AlphaCheckBox hdmiUvcCheckBox = (AlphaCheckBox)bindings[12];
        final AlphaImageViewLight closeImage = (AlphaImageViewLight)bindings[14];
        final ConstraintLayout deviceLayout = (ConstraintLayout)bindings[23];
        final ImageView helpImage = (ImageView)bindings[24];
        final View helpView = (View)bindings[13];
        final TextView descriptionText = (TextView)bindings[25];
        final TextView headerText2 = (TextView)bindings[18];
        final TextView disabledMessageText2 = (TextView)bindings[9];
        // executeBindings() never touches these seven views, and their tags are left as they are.
        this.headerText = headerText;
        this.connectorListView = connectorListView;
        this.pairingListView = pairingListView;
        this.deviceLayout = deviceLayout;
        this.helpImage = helpImage;
        this.descriptionText = descriptionText;
        this.headerText2 = headerText2;
        // All bits set while the fields are still being assigned. Narrowed to the rebind bit once
        // the callbacks exist.
        this.mDirtyFlags = -1L;
        (this.disabledMessageLayout = disabledMessageText).setTag(null);
        (this.loaderALayout = loaderALayout).setTag(null);
        (this.unusedStateLayout = unusedStateLayout).setTag(null);
        (this.networkTypeText = networkTypeText).setTag(null);
        (this.networkTypeLabel = networkTypeLabel).setTag(null);
        (this.pairingScrollView = pairingScrollView).setTag(null);
        (this.settingsButton = settingsButton).setTag(null);
        (this.networkTypeHint = networkTypeHint).setTag(null);
        (this.hdmiUvcCheckBox = hdmiUvcCheckBox).setTag(null);
        (this.closeImage = closeImage).setTag(null);
        (this.helpView = helpView).setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        (this.mLayoutRoot = (LinearLayout)bindings[3]).setTag(null);
        (this.mScrollView = (ScrollView)bindings[7]).setTag(null);
        (this.disabledMessageText = disabledMessageText2).setTag(null);
        // The binding is stored on the root view under a resource id, so it can be looked up from
        // the view.
        view.setTag(2131296685, this);
        // The number passed to each listener is the id that onClick() or onCheckedChanged()
        // receives.
        this.mCallback6 = new BindingClickListener(this, 6);
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback5 = new BindingClickListener(this, 5);
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback4 = new CheckedChangeForwarder(this, 4);
        this.mCallback3 = new BindingClickListener(this, 3);
        synchronized (this) {
            // Only the full-rebind bit 0x200 stays set, so the first executeBindings() pass sets every view and
            // installs the listeners.
            this.mDirtyFlags = 512L;
        }
        // This runs after the flags are narrowed, so the queued pass sees 0x200. Until that pass
        // runs, hasPendingBindings() returns true.
        this.requestRebind();
    }

    @Override
    public final void onClick(final int callbackId) {
        // Unit is the value posted to the two event LiveData fields, where only the fact of a post
        // matters. Id 4 and any unknown id match no case and do nothing, and a null viewModel
        // turns each case into a no-op.
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (callbackId) {
            // Tap on unusedStateLayout. That view is enabled only while unusedStateA is true, so
            // the tap normally reaches here only in that state.
            case 1: {
                final ConnectorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setReadyFlag();
                    break;
                }
                break;
            }
            // Tap on mLayoutRoot, which is visible only while connectableState is true.
            case 2: {
                final ConnectorViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.showGuideMessage();
                    break;
                }
                break;
            }
            // Tap on settingsButton, which is visible only while permissionRequired is true.
            case 3: {
                final ConnectorViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.openSettings();
                    break;
                }
                break;
            }
            // Cases 5 and 6 use LiveData.setValue(), the main-thread setter, which fits click
            // callbacks that run on the UI thread.
            case 5: {
                final ConnectorViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.pendingErrorLiveData.setValue(unit);
                    break;
                }
                break;
            }
            case 6: {
                final ConnectorViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.pendingDialogLiveData.setValue(unit);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onCheckedChanged(final boolean hdmiUvcChecked) {
        // Only hdmiUvcCheckBox reaches this method, through mCallback4. With no view model the new
        // state is dropped, so the box keeps the state it was set to.
        final ConnectorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setHdmiUvcChecked(hdmiUvcChecked);
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Flags are copied and cleared under the lock. A change reported during this pass sets new
        // bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once, so every section of this pass uses the same instance even
        // if the field is replaced meanwhile.
        final ConnectorViewModel viewModel = this.viewModel;
        // Every local below is assigned on each path before use. The else-branch values only
        // satisfy definite assignment.
        int networkTypeVisibility;
        int disabledTextVisibility;
        int disabledLayoutVisibility;
        int layoutRootVisibility;
        int scrollViewVisibility;
        int pairingScrollVisibility;
        boolean hdmiUvcChecked;
        int loaderAVisibility;
        String disabledMessage;
        boolean unusedStateEnabled;
        String networkTypeName;
        int settingsButtonVisibility;
        // Bits 0-7 mark changed view model fields, bit 9 a full rebind
        if ((mDirtyFlags & 0x3FFL) != 0x0L) {
            // Each section mask combines its field bit with 0x300, so a full rebind or a new view
            // model recomputes every section.
            if ((mDirtyFlags & 0x301L) != 0x0L) {
                androidx.lifecycle.MutableLiveData networkTypeData;
                if (viewModel != null) {
                    networkTypeData = viewModel.searchNetwork;
                }
                else {
                    networkTypeData = null;
                }
                // Id 0 here is the localFieldId that onFieldChange() turns into bit 0x1. The ids 1-7 below
                // follow the same pattern.
                this.updateLiveDataRegistration(0, networkTypeData);
                NetworkInterfaceType networkInterfaceType;
                if (networkTypeData != null) {
                    networkInterfaceType = (NetworkInterfaceType) networkTypeData.getValue();
                }
                else {
                    networkInterfaceType = null;
                }
                // Only WIFI_BLUETOOTH shows the label and hint. Any other type, or null, hides
                // them (8 is View.GONE).
                final boolean wifiBluetooth = networkInterfaceType == NetworkInterfaceType.WIFI_BLUETOOTH;
                // This bit goes into the local copy only, never back into the field, and nothing
                // later in the pass reads it.
                mDirtyFlags |= wifiBluetooth ? 131072L : 65536L;
                if (networkInterfaceType != null) {
                    // The display name comes from toString() with a Context. With no value the
                    // name stays null, and bindText() receives null for networkTypeText.
                    networkTypeName = networkInterfaceType.toString(this.d.getContext());
                }
                else {
                    networkTypeName = null;
                }
                if (wifiBluetooth) {
                    networkTypeVisibility = 0;
                }
                else {
                    networkTypeVisibility = 8;
                }
            }
            else {
                // Defaults in the else branches are never applied, because the same mask guards
                // the setters further down.
                networkTypeVisibility = 0;
                networkTypeName = null;
            }
            if ((mDirtyFlags & 0x302L) != 0x0L) {
                androidx.lifecycle.MutableLiveData disabledMessageData;
                if (viewModel != null) {
                    disabledMessageData = viewModel.disabledMessage;
                }
                else {
                    disabledMessageData = null;
                }
                this.updateLiveDataRegistration(1, disabledMessageData);
                if (disabledMessageData != null) {
                    disabledMessage = (String) disabledMessageData.getValue();
                }
                else {
                    disabledMessage = null;
                }
                // A null message hides both the layout and the text. Any message, even an empty
                // one, shows both.
                final boolean noMessage = disabledMessage == null;
                // These two bits, like the others added to the local copy here, are never read
                // later in the pass.
                mDirtyFlags |= noMessage ? 134217728L : 67108864L;
                mDirtyFlags |= !noMessage ? 33554432L : 16777216L;
                disabledTextVisibility = noMessage ? 8 : 0;
                disabledLayoutVisibility = !noMessage ? 0 : 8;
            }
            else {
                disabledMessage = null;
                disabledLayoutVisibility = 0;
                disabledTextVisibility = 0;
            }
            if ((mDirtyFlags & 0x304L) != 0x0L) {
                androidx.lifecycle.MutableLiveData connectableData;
                if (viewModel != null) {
                    connectableData = viewModel.connectableState;
                }
                else {
                    connectableData = null;
                }
                this.updateLiveDataRegistration(2, connectableData);
                // A false connectable state hides mLayoutRoot and its click target.
                final boolean connectable = safeUnbox(connectableData != null ? (Boolean) connectableData.getValue() : null);
                mDirtyFlags |= connectable ? 8388608L : 4194304L;
                if (connectable) {
                    layoutRootVisibility = 0;
                }
                else {
                    layoutRootVisibility = 8;
                }
            }
            else {
                layoutRootVisibility = 0;
            }
            if ((mDirtyFlags & 0x308L) != 0x0L) {
                androidx.lifecycle.MutableLiveData loaderBData;
                if (viewModel != null) {
                    loaderBData = viewModel.loaderB;
                }
                else {
                    loaderBData = null;
                }
                this.updateLiveDataRegistration(3, loaderBData);
                // The two scroll views swap: loaderB true shows pairingScrollView and hides
                // mScrollView. When false, pairingScrollView is INVISIBLE (4), so it keeps its
                // space, while mScrollView becomes visible.
                final boolean loaderB = safeUnbox(loaderBData != null ? (Boolean) loaderBData.getValue() : null);
                // As above, this bit stays in the local copy.
                mDirtyFlags |= loaderB ? 2099200L : 1049600L;
                scrollViewVisibility = loaderB ? 8 : 0;
                if (loaderB) {
                    pairingScrollVisibility = 0;
                }
                else {
                    pairingScrollVisibility = 4;
                }
            }
            else {
                scrollViewVisibility = 0;
                pairingScrollVisibility = 0;
            }
            if ((mDirtyFlags & 0x310L) != 0x0L) {
                androidx.lifecycle.MutableLiveData hdmiUvcData;
                if (viewModel != null) {
                    hdmiUvcData = viewModel.uvcEnabled;
                }
                else {
                    hdmiUvcData = null;
                }
                this.updateLiveDataRegistration(4, hdmiUvcData);
                // Only the checked state is derived here. The checkbox stays visible and enabled
                // whatever the value.
                hdmiUvcChecked = safeUnbox(hdmiUvcData != null ? (Boolean) hdmiUvcData.getValue() : null);
            }
            else {
                hdmiUvcChecked = false;
            }
            if ((mDirtyFlags & 0x320L) != 0x0L) {
                androidx.lifecycle.MutableLiveData loaderAData;
                if (viewModel != null) {
                    loaderAData = viewModel.loaderA;
                }
                else {
                    loaderAData = null;
                }
                this.updateLiveDataRegistration(5, loaderAData);
                // True gives loaderALayout VISIBLE (0), and false gives GONE (8).
                final boolean loaderA = safeUnbox(loaderAData != null ? (Boolean) loaderAData.getValue() : null);
                mDirtyFlags |= loaderA ? 524288L : 262144L;
                if (loaderA) {
                    loaderAVisibility = 0;
                }
                else {
                    loaderAVisibility = 8;
                }
            }
            else {
                loaderAVisibility = 0;
            }
            if ((mDirtyFlags & 0x340L) != 0x0L) {
                androidx.lifecycle.MutableLiveData unusedStateData;
                if (viewModel != null) {
                    unusedStateData = viewModel.unusedStateA;
                }
                else {
                    unusedStateData = null;
                }
                this.updateLiveDataRegistration(6, unusedStateData);
                // One value drives two views: it enables unusedStateLayout and, through the alpha
                // chosen below, sets the transparency of networkTypeText.
                unusedStateEnabled = safeUnbox(unusedStateData != null ? (Boolean) unusedStateData.getValue() : null);
                // These bits are read below to choose the alpha. 0x8000 selects the full alpha and
                // 0x4000 the half alpha.
                mDirtyFlags |= unusedStateEnabled ? 0x8000L : 0x4000L;
            }
            else {
                unusedStateEnabled = false;
            }
            if ((mDirtyFlags & 0x380L) != 0x0L) {
                androidx.lifecycle.MutableLiveData permissionData;
                if (viewModel != null) {
                    permissionData = viewModel.permissionRequired;
                }
                else {
                    permissionData = null;
                }
                this.updateLiveDataRegistration(7, permissionData);
                // False gives GONE (8), so openSettings() cannot be reached by tapping while
                // permissionRequired is false.
                final boolean permissionRequired = safeUnbox(permissionData != null ? (Boolean) permissionData.getValue() : null);
                mDirtyFlags |= permissionRequired ? 8192L : 4096L;
                // The settings button is shown only while permissionRequired is true.
                settingsButtonVisibility = permissionRequired ? 0 : 8;
            }
            else {
                settingsButtonVisibility = 0;
            }
        }
        else {
            disabledMessage = null;
            networkTypeName = null;
            settingsButtonVisibility = 0;
            unusedStateEnabled = false;
            disabledLayoutVisibility = 0;
            networkTypeVisibility = 0;
            disabledTextVisibility = 0;
            layoutRootVisibility = 0;
            scrollViewVisibility = 0;
            hdmiUvcChecked = false;
            pairingScrollVisibility = 0;
            loaderAVisibility = 0;
        }
        // Both alphas stay 0.0f unless section 0x340 ran this pass. In that case they are not
        // applied, because the setAlpha call is guarded by the same mask.
        final float disabledAlpha = (mDirtyFlags & 0x4000L) != 0x0L ? MonitorConstants.scaleHalf : 0.0f;
        final float enabledAlpha = (mDirtyFlags & 0x8000L) != 0x0L ? MonitorConstants.scaleFull : 0.0f;
        float networkTypeAlpha;
        // An enabled state gets scaleFull and a disabled state gets scaleHalf.
        if ((mDirtyFlags & 0x340L) != 0x0L) {
            if (unusedStateEnabled) {
                networkTypeAlpha = enabledAlpha;
            }
            else {
                networkTypeAlpha = disabledAlpha;
            }
        }
        else {
            networkTypeAlpha = 0.0f;
        }
        // The text is written before its visibility changes, so a message reappears with its new
        // content rather than the old one.
        if ((mDirtyFlags & 0x302L) != 0x0L) {
            this.disabledMessageLayout.setVisibility(disabledLayoutVisibility);
            Assertions.bindText(this.disabledMessageText, disabledMessage);
            this.disabledMessageText.setVisibility(disabledTextVisibility);
        }
        if ((mDirtyFlags & 0x320L) != 0x0L) {
            this.loaderALayout.setVisibility(loaderAVisibility);
        }
        if ((mDirtyFlags & 0x340L) != 0x0L) {
            this.unusedStateLayout.setEnabled(unusedStateEnabled);
            // View.setAlpha() exists from API 11, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.networkTypeText.setAlpha(networkTypeAlpha);
            }
        }
        // Listeners are installed only on a full rebind, never on a field change.
        if ((mDirtyFlags & 0x200L) != 0x0L) {
            this.unusedStateLayout.setOnClickListener(this.mCallback1);
            this.settingsButton.setOnClickListener(this.mCallback3);
            this.hdmiUvcCheckBox.setOnCheckedChangeListener(this.mCallback4);
            this.closeImage.setOnClickListener(this.mCallback6);
            this.helpView.setOnClickListener(this.mCallback5);
            this.mLayoutRoot.setOnClickListener(this.mCallback2);
        }
        if ((mDirtyFlags & 0x301L) != 0x0L) {
            // The label and hint share one visibility value, so they always appear or disappear
            // together.
            Assertions.bindText(this.networkTypeText, networkTypeName);
            this.networkTypeLabel.setVisibility(networkTypeVisibility);
            this.networkTypeHint.setVisibility(networkTypeVisibility);
        }
        if ((mDirtyFlags & 0x308L) != 0x0L) {
            // Both views change in one step. Neither is left showing alongside the other once this
            // block runs.
            this.pairingScrollView.setVisibility(pairingScrollVisibility);
            this.mScrollView.setVisibility(scrollViewVisibility);
        }
        if ((mDirtyFlags & 0x380L) != 0x0L) {
            // The setter runs only when the 0x80 section recomputed the value in this same pass.
            this.settingsButton.setVisibility(settingsButtonVisibility);
        }
        if ((mDirtyFlags & 0x310L) != 0x0L) {
            // The checkbox reflects hdmiUvcSupported. The listener attached above passes changes
            // back through onCheckedChanged().
            MediaUtils2.setCheckedIfChanged(this.hdmiUvcCheckBox, hdmiUvcChecked);
        }
        if ((mDirtyFlags & 0x304L) != 0x0L) {
            // Only connectableState drives this. The click listener stays attached while the view
            // is hidden, but a GONE view receives no taps.
            this.mLayoutRoot.setVisibility(layoutRootVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock matches onFieldChange() and executeBindings(), so a bit set on another thread
        // is seen here.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                if (localFieldId != 6) {
                                    if (localFieldId != 7) {
                                        return false;
                                    }
                                    final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                                    if (fieldId != 0) {
                                        return false;
                                    }
                                    // The OR happens under the same lock as the copy-and-clear in
                                    // executeBindings(), so a change is either taken by a running
                                    // pass or kept for the next one.
                                    synchronized (this) {
                                        this.mDirtyFlags |= 0x80L;
                                        return true;
                                    }
                                }
                                else {
                                    final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                                    if (fieldId != 0) {
                                        return false;
                                    }
                                    synchronized (this) {
                                        this.mDirtyFlags |= 0x40L;
                                        return true;
                                    }
                                }
                            }
                            else {
                                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                                if (fieldId != 0) {
                                    return false;
                                }
                                synchronized (this) {
                                    this.mDirtyFlags |= 0x20L;
                                    return true;
                                }
                            }
                        }
                        else {
                            final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 0x10L;
                                return true;
                            }
                        }
                    }
                    else {
                        final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                        if (fieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 0x8L;
                            return true;
                        }
                    }
                }
                else {
                    final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
            }
            else {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        else {
            final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131296647, 15);
        // There are eleven entries, one per slot from 15 to 25 with no slot repeated, which is why
        // the constructor sizes the array at 26.
        ConnectorBinding.sViewsWithIds.put(2131296638, 16);
        ConnectorBinding.sViewsWithIds.put(2131296644, 17);
        ConnectorBinding.sViewsWithIds.put(2131296664, 18);
        ConnectorBinding.sViewsWithIds.put(2131296641, 19);
        ConnectorBinding.sViewsWithIds.put(2131296648, 20);
        ConnectorBinding.sViewsWithIds.put(2131296656, 21);
        ConnectorBinding.sViewsWithIds.put(2131296640, 22);
        ConnectorBinding.sViewsWithIds.put(2131296660, 23);
        ConnectorBinding.sViewsWithIds.put(2131296661, 24);
        ConnectorBinding.sViewsWithIds.put(2131296663, 25);
    }
}
