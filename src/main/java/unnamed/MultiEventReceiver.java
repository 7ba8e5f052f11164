/*
 * Handles broadcasts for three purposes chosen by kind. Kind 4 refreshes a network interface
 * monitor. Kind 3 passes Bluetooth bond-state changes to the active commands of a
 * BondCommandRunner. Any other kind drives a BluetoothDiscoveryManager when classic discovery
 * starts and when it finishes. The payload is the only state, and each branch casts it to the type
 * it needs. In kind 3 the payload is also locked while the active commands are walked.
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
 * One receiver whose behaviour is chosen by kind: case 3, case 4 (the network interface refresh of
 * NetworkInterfaceMonitor's network-state watcher) (the kinds that no file creates, and kind
 * 1 that only ReceiverRegistration.register creates, which nothing calls, wait in
 * MultiEventReceiver.2.java), with any other value taking the discovery branch. The payload must be the type that kind expects, or the cast in onReceive
 * throws ClassCastException.
 */
public final class MultiEventReceiver extends BroadcastReceiver {
    public final Object payload;
    public final int kind;

    public MultiEventReceiver(int i, Object obj) {
        super();
        kind = i;
        payload = obj;
    }

    /**
     * Fixes kind at 4, so each broadcast refreshes the adapter's target.
     */
    public MultiEventReceiver(ViewCallbackAdapter adapter, NetworkInterfaceType networkInterfaceType) {
        super();
        kind = 4;
        payload = adapter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = kind;
        int networkType = 0;
        switch (i) {
            case 4:
                // A null intent is ignored before anything is logged.
                if (intent == null) return;
                AppLogger.of(this).info("NetworkInterfaceObserver observe " + intent.getAction());
                ((NetworkInterfaceMonitor) ((ViewCallbackAdapter) payload).target).refresh();
                return;
            case 3:
                Assertions.logDebugCall(context, intent);
                if (intent == null) return;
                String action = intent.getAction();
                // Only bond-state change broadcasts are handled; any other action returns at once.
                if (!action.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                    return;
                }
                BluetoothDevice parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
                if (parcelableExtra == null) return;
                // The payload is held locked across the address check and the walk over active
                // commands.
                synchronized (payload) {
                    String address = ((BondCommandRunner) payload).state.device.getAddress();
                    // The addresses are compared case-insensitively, and an empty runner address
                    // matches no device.
                    if (!TextUtils.isEmpty(address) && address.equalsIgnoreCase(parcelableExtra.getAddress())) {
                        // Every active command receives the same intent and reads the new bond
                        // state from it.
                        for (BleCommandBase bleCommandBase : (Collection<BleCommandBase>) ((BondCommandRunner) payload).active.values()) {
                            bleCommandBase.onBondStateChanged(intent);
                        }
                        return;
                    }
                    return;
                }
            default: {
                BluetoothDiscoveryManager manager = (BluetoothDiscoveryManager) payload;
                // A null intent, or one without an action, is logged as invalid and ignored.
                String intentAction = intent != null ? intent.getAction() : null;
                if (intentAction == null) {
                    AppLogger.of(this).warn("intent is invalid");
                } else {
                    String actionName = intent.getAction();
                    if (actionName != null) {
                        switch (actionName) {
                            case "android.bluetooth.adapter.action.DISCOVERY_FINISHED": {
                                AppLogger.of(this).info("Classic discovery finished. Continue pairing.");
                                // cachedState holds the coroutine waiting for discovery to end. It
                                // is resumed only when stop(false) returns true and the
                                // continuation is still active, so a cancelled or already resumed
                                // waiter is not resumed again.
                                kotlinx.coroutines.CancellableContinuation<Unit> continuation = (kotlinx.coroutines.CancellableContinuation<Unit>) manager.cachedState;
                                if (manager.stop(false) && continuation.isActive()) {
                                    continuation.resumeWith(Unit.INSTANCE);
                                }
                                break;
                            }
                            case "android.bluetooth.adapter.action.DISCOVERY_STARTED":
                                // As soon as discovery starts, a cancel is requested, and its
                                // result is logged.
                                AppLogger.of(this).info("Classic discovery cancel requested: " + manager.cancelDiscovery2());
                                break;
                        }
                    }
                }
                return;
            }
        }
    }

}
