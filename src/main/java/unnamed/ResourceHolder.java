/*
 * Holds up to four untyped references whose meaning is fixed by the kind chosen at construction,
 * covering a validated request description, three view-binding results and a network-state
 * watcher. The static binders look up required child views under a root and package the root plus
 * selected children into a new holder. The watcher kind needs first to be the application and
 * second its ConnectivityManager before register is called. register then stores its Ethernet
 * callback in third or its broadcast receiver in fourth, and unregister uses and clears those same
 * slots. Each register call tears down the previous registration first.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.invoke.VarHandle;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.application.BaseApplication;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.WheelPicker;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorGamutGammaLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWheelPickerLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;

/**
 * One class serving many roles. kind records which constructor or binder built the object, and the
 * meaning of first..fourth depends on it. Kinds 1 and 3 (visitEnd) are in ResourceHolder.2.java.
 * Kind 30 is the network-state watcher (register/unregister) that NetworkInterfaceMonitor.attach
 * builds: first the application, second its ConnectivityManager.
 */
public final class ResourceHolder {
    /**
     * Set once per object; the binders use 14, 16 and 21 and the four-argument constructor uses 6,
     * while other values come from callers of the int constructor.
     */
    public final int kind;
    /**
     * Read back by casting to the type the kind implies; for the watcher, third and fourth hold
     * the live registrations and are null when nothing is registered.
     */
    public Object fourth;
    public Object first;
    public Object third;
    public Object second;

    /**
     * Checks arguments in order and stops at the first bad one, logging under the
     * DataLoaderRequest tag and throwing ErrorCodeException2 with code 2, so fields are assigned
     * only when all four pass. domain and resourceName are rejected when null or empty, the two
     * URLs only when null.
     */
    public ResourceHolder(URL baseUrl, String domain, String resourceName, URL certificateUrl) {
        this.kind = 6;
        if (baseUrl == null) {
            NullState.INSTANCE.debug("DataLoaderRequest", "baseUrl is null.");
            throw new ErrorCodeException2("baseUrl cannot be null.", 2);
        }
        if (ByteStrings.isNullOrEmpty(domain)) {
            NullState.INSTANCE.debug("DataLoaderRequest", "domain is null or empty.");
            throw new ErrorCodeException2("domain cannot be null or empty.", 2);
        }
        if (ByteStrings.isNullOrEmpty(resourceName)) {
            NullState.INSTANCE.debug("DataLoaderRequest", "resourceName is null or empty.");
            throw new ErrorCodeException2("resourceName cannot be null or empty.", 2);
        }
        if (certificateUrl == null) {
            NullState.INSTANCE.debug("DataLoaderRequest", "certificateUrl is null.");
            throw new ErrorCodeException2("certificateUrl cannot be null.", 2);
        }
        this.first = baseUrl;
        this.second = domain;
        this.third = resourceName;
        this.fourth = certificateUrl;
    }

    /**
     * Leaves all four slots null; callers fill them directly, as the binders do.
     */
    public ResourceHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Looks up three title/value children in order, and id always holds the ID being tried. So if
     * the first child is found but the second is not, the reported name is that of the second ID.
     * The root itself is cast to MonitorGamutGammaLayout, so a root of another type fails with
     * ClassCastException.
     */
    public static ResourceHolder bindGamutGamma(View view) {
        int id = 2131297580;
        AlsaceTitleValueView alsaceTitleValueView = (AlsaceTitleValueView) MediaUtils.findChildViewById(view, 2131297580);
        if (alsaceTitleValueView != null) {
            id = 2131297581;
            AlsaceTitleValueView alsaceTitleValueView2 = (AlsaceTitleValueView) MediaUtils.findChildViewById(view, 2131297581);
            if (alsaceTitleValueView2 != null) {
                id = 2131297582;
                AlsaceTitleValueView alsaceTitleValueView3 = (AlsaceTitleValueView) MediaUtils.findChildViewById(view, 2131297582);
                if (alsaceTitleValueView3 != null) {
                    MonitorGamutGammaLayout monitorGamutGammaLayout = (MonitorGamutGammaLayout) view;
                    ResourceHolder resourceHolder = new ResourceHolder(14);
                    resourceHolder.first = monitorGamutGammaLayout;
                    resourceHolder.second = alsaceTitleValueView;
                    resourceHolder.third = alsaceTitleValueView2;
                    resourceHolder.fourth = alsaceTitleValueView3;
                    // Keeps the four field stores from being reordered after later stores, such as
                    // publishing the returned reference, per the VarHandle fence contract.
                    VarHandle.storeStoreFence();
                    return resourceHolder;
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the missing view's resource
        // name, taken from id.
        ErrorHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Requires five children, but the second and third are only checked for presence and not kept.
     * The holder keeps the picker, the linear layout and the last stroked text view.
     */
    public static ResourceHolder bindWheelPicker(View view) {
        int id = 2131298326;
        WheelPicker wheelPicker = (WheelPicker) MediaUtils.findChildViewById(view, 2131298326);
        if (wheelPicker != null) {
            id = 2131298327;
            if (((AlphaImageViewLight) MediaUtils.findChildViewById(view, 2131298327)) != null) {
                id = 2131298328;
                if (((StrokedTextView) MediaUtils.findChildViewById(view, 2131298328)) != null) {
                    id = 2131298329;
                    LinearLayout linearLayout = (LinearLayout) MediaUtils.findChildViewById(view, 2131298329);
                    if (linearLayout != null) {
                        id = 2131298330;
                        StrokedTextView strokedTextView = (StrokedTextView) MediaUtils.findChildViewById(view, 2131298330);
                        if (strokedTextView != null) {
                            MonitorWheelPickerLayout monitorWheelPickerLayout = (MonitorWheelPickerLayout) view;
                            ResourceHolder resourceHolder = new ResourceHolder(16);
                            resourceHolder.first = monitorWheelPickerLayout;
                            resourceHolder.second = wheelPicker;
                            resourceHolder.third = linearLayout;
                            resourceHolder.fourth = strokedTextView;
                            VarHandle.storeStoreFence();
                            return resourceHolder;
                        }
                    }
                }
            }
        }
        ErrorHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Same pattern with three required children, stored in lookup order after the root, which is
     * cast to MonitorCameraControlItemButton.
     */
    public static ResourceHolder bindCameraControlItem(View view) {
        int id = 2131297415;
        LinearLayout linearLayout = (LinearLayout) MediaUtils.findChildViewById(view, 2131297415);
        if (linearLayout != null) {
            id = 2131297416;
            StrokedTextView strokedTextView = (StrokedTextView) MediaUtils.findChildViewById(view, 2131297416);
            if (strokedTextView != null) {
                id = 2131297417;
                StrokedTextView strokedTextView2 = (StrokedTextView) MediaUtils.findChildViewById(view, 2131297417);
                if (strokedTextView2 != null) {
                    MonitorCameraControlItemButton monitorCameraControlItemButton = (MonitorCameraControlItemButton) view;
                    ResourceHolder resourceHolder = new ResourceHolder(21);
                    resourceHolder.first = monitorCameraControlItemButton;
                    resourceHolder.second = linearLayout;
                    resourceHolder.third = strokedTextView;
                    resourceHolder.fourth = strokedTextView2;
                    VarHandle.storeStoreFence();
                    return resourceHolder;
                }
            }
        }
        ErrorHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public final void register(ViewCallbackAdapter listener, NetworkInterfaceType networkInterfaceType) {
        // Dereferences the argument so a null type fails here with NullPointerException before
        // anything is unregistered.
        networkInterfaceType.getClass();
        // Drops any earlier callback or receiver so repeated calls never leave two registrations
        // active.
        unregister();
        MediaUtils.getTagFor(this).debug("register");
        // Ethernet is watched through a ConnectivityManager network callback built from a request
        // with transport type 3; every other type goes through broadcast intents.
        if (networkInterfaceType == NetworkInterfaceType.ETHERNET) {
            NetworkRequest networkRequestBuild = new NetworkRequest.Builder().addTransportType(3).build();
            EthernetCallback callback = new EthernetCallback(listener, networkInterfaceType);
            this.third = callback;
            ((ConnectivityManager) this.second).registerNetworkCallback(networkRequestBuild, callback);
            return;
        }
        // WIFI and WIFI_BLUETOOTH listen for two Wi-Fi actions, and WIFI_TETHERING and
        // USB_TETHERING for one action each. Any other type yields an empty list, so nothing is
        // registered and fourth stays null.
        List actions = (networkInterfaceType == NetworkInterfaceType.WIFI || networkInterfaceType == NetworkInterfaceType.WIFI_BLUETOOTH) ? ArrayUtils.listOf(new String[]{"android.net.wifi.STATE_CHANGE", "android.net.wifi.WIFI_STATE_CHANGED"}) : networkInterfaceType == NetworkInterfaceType.WIFI_TETHERING ? ArrayUtils.listOf("android.net.wifi.WIFI_AP_STATE_CHANGED") : networkInterfaceType == NetworkInterfaceType.USB_TETHERING ? ArrayUtils.listOf("android.net.conn.TETHER_STATE_CHANGED") : EmptyLists.INSTANCE;
        if (!actions.isEmpty()) {
            IntentFilter intentFilter = new IntentFilter();
            Iterator it = actions.iterator();
            while (it.hasNext()) {
                intentFilter.addAction((String) it.next());
            }
            // The receiver is kept in fourth before it is registered so unregister can find it
            // later.
            MultiEventReceiver receiver = new MultiEventReceiver(listener, networkInterfaceType);
            this.fourth = receiver;
            ((BaseApplication) this.first).registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Handles each slot independently: with nothing registered both checks fail and only the log
     * line runs. Because each slot is cleared after use, a second call does nothing beyond
     * logging.
     */
    public final void unregister() {
        MediaUtils.getTagFor(this).debug("unregister");
        EthernetCallback callback = (EthernetCallback) this.third;
        if (callback != null) {
            ((ConnectivityManager) this.second).unregisterNetworkCallback(callback);
            this.third = null;
        }
        MultiEventReceiver receiver = (MultiEventReceiver) this.fourth;
        if (receiver != null) {
            ((BaseApplication) this.first).unregisterReceiver(receiver);
            this.fourth = null;
        }
    }
}
