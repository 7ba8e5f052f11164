/*
 * Binds the menu drawer layout and routes taps on its seven menu entries. The constructor reads
 * views out of the slot array that ViewDataBinding.mapBindings fills, using sViewsWithIds for
 * slots 8 to 28. It then creates one click listener per entry and marks the binding dirty before
 * requesting a rebind. executeBindings attaches the listeners once bit 0x2 is set, and each tap
 * comes back through onClick with its listener's id. Entries 1 to 6 switch the content shown by
 * menuPanel, entry 7 opens a bottom dialog, and a null menuPanel makes every tap do nothing.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class MenuDrawerBinding extends MenuViews implements BindingCallback {
    /**
     * Maps a view id to its index in the array that mapBindings returns. Indices 0 to 7 have no
     * entry here and hold the layouts that the constructor reads and untags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final BindingClickListener mCallback1;
    public final BindingClickListener mCallback2;
    public final BindingClickListener mCallback3;
    public final BindingClickListener mCallback4;
    public final BindingClickListener mCallback5;
    public final BindingClickListener mCallback6;
    public final BindingClickListener mCallback7;
    /**
     * Read and written only under this object's lock; any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;
    /**
     * Set from outside; while it is null, every tap is ignored.
     */
    public MenuPanel menuPanel;

    static {
        SparseIntArray array = new SparseIntArray();
        sViewsWithIds = array;
        array.put(R.id.menu_logo, 8);
        sViewsWithIds.put(R.id.dashboard_upl_bg, 9);
        sViewsWithIds.put(R.id.dashboard_upl_num, 10);
        sViewsWithIds.put(R.id.dashboard_upl_icon, 11);
        sViewsWithIds.put(R.id.dashboard_raw_bg, 12);
        sViewsWithIds.put(R.id.dashboard_raw_num, 13);
        sViewsWithIds.put(R.id.dashboard_raw_icon, 14);
        sViewsWithIds.put(R.id.dashboard_con_bg, 15);
        sViewsWithIds.put(R.id.dashboard_con_num, 16);
        sViewsWithIds.put(R.id.dashboard_con_icon, 17);
        sViewsWithIds.put(R.id.dashboard_av_bg, 18);
        sViewsWithIds.put(R.id.dashboard_av_num, 19);
        sViewsWithIds.put(R.id.dashboard_av_icon, 20);
        sViewsWithIds.put(R.id.dashboard_csv_bg, 21);
        sViewsWithIds.put(R.id.dashboard_csv_num, 22);
        sViewsWithIds.put(R.id.dashboard_csv_icon, 23);
        sViewsWithIds.put(R.id.dashboard_others_bg, 24);
        sViewsWithIds.put(R.id.dashboard_others_num, 25);
        sViewsWithIds.put(R.id.dashboard_others_icon, 26);
        sViewsWithIds.put(R.id.dialog_icon, 27);
        sViewsWithIds.put(R.id.dialog_text, 28);
    }

    public MenuDrawerBinding(View root) {
        // 29 is the array size, one more than the highest index mapped above (28).
        this(root, ViewDataBinding.mapBindings(root, 29, sViewsWithIds));
    }

    private MenuDrawerBinding(View root, Object[] bindings) {
        super(null, root, 0);
        // Each cast assumes the layout has that view type at the mapped id. For example, slot 23
        // is dashboard_csv_icon, read as accountIcon, and slot 15, dashboard_con_bg, must be an
        // AlphaImageView.
        accountIcon = (ImageView) bindings[23];
        accountText = (TextView) bindings[22];
        browserBackground = (AlphaImageView) bindings[15];
        browserIcon = (ImageView) bindings[17];
        browserText = (TextView) bindings[16];
        connectorIcon = (ImageView) bindings[11];
        connectorText = (TextView) bindings[10];
        dialogText = (TextView) bindings[28];
        jobListIcon = (ImageView) bindings[20];
        jobListText = (TextView) bindings[19];
        monitorIcon = (ImageView) bindings[14];
        monitorText = (TextView) bindings[13];
        settingsIcon = (ImageView) bindings[26];
        settingsText = (TextView) bindings[25];
        // The locked store below replaces this with 0x2. That is the only bit executeBindings() checks, so the
        // first pass always attaches the listeners.
        mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[5];
        accountMenu = constraintLayout2;
        accountMenu.setTag(null);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
        browserMenu = constraintLayout3;
        browserMenu.setTag(null);
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[1];
        connectorMenu = constraintLayout4;
        connectorMenu.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[7];
        dialogMenu = linearLayout;
        dialogMenu.setTag(null);
        ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[4];
        jobListMenu = constraintLayout5;
        jobListMenu.setTag(null);
        ConstraintLayout constraintLayout6 = (ConstraintLayout) bindings[2];
        monitorMenu = constraintLayout6;
        monitorMenu.setTag(null);
        ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[6];
        settingsMenu = constraintLayout7;
        settingsMenu.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The number passed is the id that onClick switches on, not the field suffix. For example,
        // mCallback5 carries 6 (settings) and mCallback4 carries 1 (connector). executeBindings() pairs each
        // menu with the callback whose id matches it.
        mCallback5 = new BindingClickListener(this, 6);
        mCallback3 = new BindingClickListener(this, 4);
        mCallback1 = new BindingClickListener(this, 2);
        mCallback6 = new BindingClickListener(this, 5);
        mCallback2 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 1);
        mCallback7 = new BindingClickListener(this, 7);
        // This is the same lock that hasPendingBindings and executeBindings use, so they read the
        // whole long and never a half-written one.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings, which attaches the listeners on its first pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock and applied outside it, so a flag set while
        // listeners are being attached stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairs by id: account gets 5, browser 3, connector 1, dialog 7, job list 4, monitor 2
            // and settings 6, matching the cases in onClick.
            this.accountMenu.setOnClickListener(this.mCallback6);
            this.browserMenu.setOnClickListener(this.mCallback2);
            this.connectorMenu.setOnClickListener(this.mCallback4);
            this.dialogMenu.setOnClickListener(this.mCallback7);
            this.jobListMenu.setOnClickListener(this.mCallback3);
            this.monitorMenu.setOnClickListener(this.mCallback1);
            this.settingsMenu.setOnClickListener(this.mCallback5);
        }
    }

    @Override
    public final void onClick(int flag) {
        switch(flag) {
            case 1: {
                final MenuPanel carCoupon2Fragment = menuPanel;
                if (carCoupon2Fragment != null) {
                    carCoupon2Fragment.navigateTo(ContentsType.CONNECTOR);
                }
                break;
            }
            case 2: {
                final MenuPanel carCoupon2Fragment = menuPanel;
                if (carCoupon2Fragment != null) {
                    carCoupon2Fragment.navigateTo(ContentsType.MONITOR);
                }
                break;
            }
            case 3: {
                final MenuPanel carCoupon2Fragment = menuPanel;
                if (carCoupon2Fragment != null) {
                    carCoupon2Fragment.navigateTo(ContentsType.BROWSER);
                }
                break;
            }
            case 4: {
                final MenuPanel carCoupon2Fragment = menuPanel;
                if (carCoupon2Fragment != null) {
                    carCoupon2Fragment.navigateTo(ContentsType.JOB_LIST);
                }
                break;
            }
            case 5: {
                final MenuPanel carCoupon2Fragment = menuPanel;
                if (carCoupon2Fragment != null) {
                    carCoupon2Fragment.navigateTo(ContentsType.ACCOUNT);
                }
                break;
            }
            case 6: {
                final MenuPanel carCoupon2Fragment = menuPanel;
                if (carCoupon2Fragment != null) {
                    carCoupon2Fragment.navigateTo(ContentsType.SETTINGS);
                }
                break;
            }
            case 7: {
                final MenuPanel carCoupon2Fragment = menuPanel;
                if (carCoupon2Fragment != null) {
                    final ActivityHolder2 dispatcher = carCoupon2Fragment.host;
                    if (dispatcher != null) {
                        // Assumes the host's target is a MainActivity; any other type throws
                        // ClassCastException.
                        MainActivity mainActivity = (MainActivity) dispatcher.target;
                        final CameraButtonPanel panel = new CameraButtonPanel(mainActivity.popupContainer, null, R.layout.bottom_tip_dialog_remote);
                        final View contentView = panel.contentView;
                        contentView.findViewById(R.id.checkbox).setOnFocusChangeListener(new FocusListener());
                        panel.showMessageResource(R.string.panel_0195);
                        final CallbackForwarder forwarder = new CallbackForwarder(26);
                        forwarder.target = dispatcher;
                        // Keeps the store to forwarder.target from being reordered after the
                        // forwarder is handed to the OK button's listener.
                        VarHandle.storeStoreFence();
                        // 0 is View.VISIBLE. The divider ok_bottom_dialog1 and the OK button
                        // ok_bottom_dialog2 are both shown; the button gets the listener.
                        contentView.findViewById(R.id.ok_bottom_dialog1).setVisibility(0);
                        Button okButton = (Button) contentView.findViewById(R.id.ok_bottom_dialog2);
                        okButton.setVisibility(0);
                        okButton.setOnClickListener(new ViewActionListener(panel, forwarder));
                        // Runs after both OK controls are made visible and before the panel is
                        // shown.
                        panel.updateButtonPanelVisibility();
                        panel.show();
                        // The global menu is dismissed only after the dialog is shown.
                        mainActivity.globalMenu.dismiss(false);
                    }
                }
                break;
            }
        }
    }
}
