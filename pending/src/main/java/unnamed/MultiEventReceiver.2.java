/*
 * Dispatches each broadcast to one of several handlers chosen by the kind fixed at construction,
 * casting payload to the type that kind expects. Kind 0 reacts to the Bluetooth adapter turning
 * off by cancelling the runners in BleCommandSender and resetting the ServiceConfig, kind 1
 * forwards to a ReceiverRegistration, kind 2 rebuilds Capabilities from the intent for a
 * CapabilitiesListener, and kind 5 classifies the active network into a numeric code for an
 * ActivityState. Other kinds do nothing in this onReceive.
 */
package unnamed;

import kotlin.Unit;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

/**
 * The rest of MultiEventReceiver: the kinds that no file creates (0, the Bluetooth-off reset of a
 * ServiceConfig; 2, the capabilities of a CapabilitiesListener; 5, the network type of an ActivityState), whose types exist
 * nowhere yet, and 1, the broadcast of a ReceiverRegistration, whose register() nothing calls.
 * Kinds 3 and 4 and the discovery branch stand in MultiEventReceiver.java.
 */
public final class MultiEventReceiver extends BroadcastReceiver {
    /**
     * Handed to the branch chosen by kind; each branch casts it to its own type, so a payload of
     * the wrong type fails with ClassCastException when a broadcast arrives.
     */
    public final Object payload;
    public final int kind;

    /**
     * Both values are final, so a receiver keeps one role for its whole life, and kind must agree
     * with the payload's type for the casts in onReceive.
     */
    public MultiEventReceiver(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = kind;
        int networkType = 0;
        switch (i) {
            case 0:
                // Null intents and empty actions are dropped before the action string is compared.
                if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
                // Only STATE_CHANGED with new state 10 (BluetoothAdapter.STATE_OFF) acts; the
                // default 20 makes an intent without that extra fall through to the return.
                if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction()) && intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 20) == 10) {
                    // Locking on this receiver keeps two off broadcasts from running the cancel
                    // and reset sequence at the same time.
                    synchronized (this) {
                        ActionLogConfigParser cfgService = (ActionLogConfigParser) ((ServiceConfig) payload).owner;
                        if (cfgService != null) {
                            AppLogger.of(cfgService).warn("bluetooth is now disable");
                        }
                        BleCommandSender registry = BleCommandSender.INSTANCE;
                        MediaUtils2.logEnter();
                        // Every runner in the BleCommandSender registry is told to cancelAll
                        // before the config is reset.
                        for (BondCommandRunner runner : registry.runners.values()) {
                            runner.cancelAll();
                        }
                        ((ServiceConfig) payload).reset();
                        ServiceConfig config = (ServiceConfig) payload;
                        // The config's state receiver may already be unregistered; that exception
                        // is only logged, so the final reset still runs.
                        try {
                            ReceiverUtils.unregister((MultiEventReceiver) config.stateReceiver);
                        } catch (Exception e) {
                            AppLog.warn("already unregistered");
                        }
                        MediaUtils2.logExit();
                        config.reset();
                    }
                    return;
                }
                return;
            case 1:
                ((ReceiverRegistration) payload).onReceive();
                return;
            case 2:
                // The sticky broadcast replayed at registration is skipped, so the listener only
                // hears changes that arrive afterwards.
                if (isInitialStickyBroadcast()) return;
                CapabilitiesListener listener = (CapabilitiesListener) payload;
                listener.onCapabilitiesChanged(Capabilities.fromIntent(context, intent, listener.attributes, listener.device));
                return;
            case 5: {
                ActivityState observer = (ActivityState) payload;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Map the active network to a type code; 0 when it cannot be read.
                resolveType:
                if (connectivityManager != null) {
                    NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        break resolveType;
                    }
                    // A missing or disconnected network gives 1; a connected one is classified by
                    // ConnectivityManager type, e.g. TYPE_WIFI (1) gives 2, TYPE_WIMAX (6) gives
                    // 5, TYPE_ETHERNET (9) gives 7 and other non-mobile types give 8.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        int type = networkInfo.getType();
                        // Type 0 and the mobile variants 4 and 5 drop through to the subtype
                        // switch.
                        if (type != 0) {
                            if (type == 1) {
                                networkType = 2;
                                break resolveType;
                            } else if (type != 4 && type != 5) {
                                if (type != 6) {
                                    networkType = type != 9 ? 8 : 7;
                                } else {
                                    networkType = 5;
                                }
                                break resolveType;
                            }
                        }
                        // Mobile links are graded by TelephonyManager subtype: 1 and 2 give 3; 3
                        // to 12, 14, 15 and 17 give 4; LTE (13) gives 5; IWLAN (18) gives 2; NR
                        // (20) gives 9.
                        switch (networkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                networkType = 3;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 4;
                                break;
                            case 13:
                                networkType = 5;
                                break;
                            case 18:
                                networkType = 2;
                                break;
                            case 20:
                                // Below SDK_INT 29, subtype 20 keeps the initial 0.
                                if (MathUtil.SDK_INT < 29) break;
                                networkType = 9;
                                break;
                            // Unlisted subtypes, such as 0, 16 and 19, give 6.
                            default:
                                networkType = 6;
                                break;
                        }
                    } else {
                        networkType = 1;
                    }
                }
                int sdkInt = MathUtil.SDK_INT;
                // Only a result of 5 on SDK_INT 31 or higher takes the telephony path; every other
                // code is stored directly on the observer.
                if (sdkInt < 31 || networkType != 5) {
                    ActivityState.setNetworkType(observer, networkType);
                    return;
                }
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    // The callback gets the observer before registration, and the fence keeps that
                    // store ahead of handing the callback to the main executor.
                    NetworkTypeCallback telephonyCallback = new NetworkTypeCallback();
                    telephonyCallback.observer = observer;
                    VarHandle.storeStoreFence();
                    telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
                    telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                    return;
                } catch (RuntimeException e) {
                    ActivityState.setNetworkType(observer, 5);
                    return;
                }
            }
        }
    }
}
