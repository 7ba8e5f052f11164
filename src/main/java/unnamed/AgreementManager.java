/*
 * Holds six untyped slots whose meaning depends on how the instance was built. The view
 * constructor fills them with a row's title, subtitle, image, button and switch. bindSwitchViews
 * fills them with five bindings under a LinearLayout. The connection methods read them as a state,
 * listener, network, connectivity service, callback and config. Each method casts the slots it
 * uses, so calling it on an instance filled for another role fails with ClassCastException when a
 * slot holds a different type.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.invoke.VarHandle;

public final class AgreementManager {
    public Object agreementId;
    public Object config;
    public Object executor;
    /**
     * Set once: 1 from the view constructor, 8 from bindSwitchViews, or any value passed to the
     * int constructor; no method shown reads it.
     */
    public final int kind;
    public Object requestQueue;
    public Object root;
    public Object session;

    /**
     * Leaves every slot null, so the caller must fill the slots later methods cast, such as
     * session, config and agreementId before updateConnectionState.
     */
    public AgreementManager(int switchingId) {
        this.kind = switchingId;
    }

    public AgreementManager(Context context, ViewGroup container) {
        this.kind = 1;
        this.root = container;
        this.config = (TextView) container.findViewById(2131296673);
        this.agreementId = (TextView) container.findViewById(2131296674);
        this.session = (ImageView) container.findViewById(2131296670);
        this.executor = (ImageButton) container.findViewById(2131296668);
        this.requestQueue = (SwitchCompat) container.findViewById(2131296671);
        // Turns off haptic feedback for the whole container, not only its children.
        container.setHapticFeedbackEnabled(false);
    }

    /**
     * Looks up five ids in order, anywhere under view, and binds each hit with
     * bindPlayBackButtons; the first missing id stops the search and null is returned. i always
     * holds the id being looked up, so if the third lookup fails, i is 2131298026 and the report
     * names that id.
     */
    public static AgreementManager bindSwitchViews(View view) {
        int i = 2131298024;
        View findViewByIdRecursive = ViewLookup.findViewByIdRecursive(view, 2131298024);
        if (findViewByIdRecursive != null) {
            MonitorControlPartsBinding holder1 = MonitorControlPartsBinding.bindPlayBackButtons(findViewByIdRecursive);
            i = 2131298025;
            View findViewByIdRecursive2 = ViewLookup.findViewByIdRecursive(view, 2131298025);
            if (findViewByIdRecursive2 != null) {
                MonitorControlPartsBinding holder2 = MonitorControlPartsBinding.bindPlayBackButtons(findViewByIdRecursive2);
                i = 2131298026;
                View findViewByIdRecursive3 = ViewLookup.findViewByIdRecursive(view, 2131298026);
                if (findViewByIdRecursive3 != null) {
                    MonitorControlPartsBinding holder3 = MonitorControlPartsBinding.bindPlayBackButtons(findViewByIdRecursive3);
                    i = 2131298027;
                    View findViewByIdRecursive4 = ViewLookup.findViewByIdRecursive(view, 2131298027);
                    if (findViewByIdRecursive4 != null) {
                        MonitorControlPartsBinding holder4 = MonitorControlPartsBinding.bindPlayBackButtons(findViewByIdRecursive4);
                        i = 2131298028;
                        View findViewByIdRecursive5 = ViewLookup.findViewByIdRecursive(view, 2131298028);
                        if (findViewByIdRecursive5 != null) {
                            MonitorControlPartsBinding holder5 = MonitorControlPartsBinding.bindPlayBackButtons(findViewByIdRecursive5);
                            // Assumes the passed view itself is a LinearLayout; another type
                            // throws here even though all five lookups succeeded.
                            LinearLayout linearLayout = (LinearLayout) view;
                            AgreementManager agreementManager = new AgreementManager(8);
                            agreementManager.root = linearLayout;
                            agreementManager.config = holder1;
                            agreementManager.agreementId = holder2;
                            agreementManager.session = holder3;
                            agreementManager.executor = holder4;
                            agreementManager.requestQueue = holder5;
                            // Orders the slot writes before the reference is published, so a
                            // thread receiving the instance through a race does not see null
                            // slots.
                            VarHandle.storeStoreFence();
                            return agreementManager;
                        }
                    }
                }
            }
        }
        ErrorHandler.reportError("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public final void setRootClickListener(View.OnClickListener onClickListener) {
        ((ViewGroup) this.root).setOnClickListener(onClickListener);
    }

    public final void setTitleText(String str) {
        ((TextView) this.config).setText(str);
    }

    /**
     * GONE also removes the image's layout space; showArrow restores it with VISIBLE.
     */
    public final void hideIcon() {
        ((ImageView) this.session).setVisibility(8);
    }

    /** The header's image (the one hideIcon hides) marks a row that opens a page. */
    public final void showArrow() {
        ((ImageView) this.session).setVisibility(0);
    }

    /**
     * Only changes visibility; no method shown sets the subtitle's text or hides it again.
     */
    public final void showSubtitle() {
        ((TextView) this.agreementId).setVisibility(0);
    }

    /**
     * Logs the previous state before session is overwritten, then notifies the listener with the
     * new state, the error and the network held in agreementId.
     */
    public final void updateConnectionState(ConnectionState wifiState, ConnectionError connectionError) {
        DebugLog.logTransition((ConnectionState) this.session, wifiState, connectionError);
        this.session = wifiState;
        ((NetworkStateListener) this.config).onNetworkStateChanged(wifiState, connectionError, (Network) this.agreementId);
    }

    /**
     * A null error is reported as ConnectionError.OK on every path.
     */
    public final void disconnect(ConnectionError connectionError) {
        Object[] args = new Object[1];
        ConnectionState currentState = (ConnectionState) this.session;
        args[0] = "reason=" + connectionError + ", wifiState=" + currentState;
        DebugLog.logArgs(args);
        int ordinal = ((ConnectionState) this.session).ordinal();
        // States with ordinal 0, 2 or 3 pass through Disconnecting, unregister the callback and
        // reset root; any other state jumps straight to Disconnected. From ordinal 2 the listener
        // gets two calls, Disconnecting then Disconnected.
        if (ordinal != 0 && ordinal != 2 && ordinal != 3) {
            updateConnectionState(ConnectionState.Disconnected, connectionError == null ? ConnectionError.OK : connectionError);
            return;
        }
        updateConnectionState(ConnectionState.Disconnecting, connectionError == null ? ConnectionError.OK : connectionError);
        DebugLog.logCall("unregisterNetworkCallback");
        ((ConnectivityManager) this.executor).unregisterNetworkCallback((WifiNetworkCallback) this.requestQueue);
        WifiConfig emptyConfig = WifiConfig.EMPTY;
        // getClass() throws NullPointerException if EMPTY is null, before root is overwritten.
        emptyConfig.getClass();
        this.root = emptyConfig;
        // The listener sees Disconnected only after the callback is unregistered and root holds
        // the empty config.
        updateConnectionState(ConnectionState.Disconnected, connectionError == null ? ConnectionError.OK : connectionError);
    }
}
