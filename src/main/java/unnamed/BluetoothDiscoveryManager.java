/*
 * Tears down a Bluetooth discovery. stop takes effect once: it unregisters the receiver if one is
 * registered and, on request, cancels a running scan. Each adapter call is preceded by a
 * BLUETOOTH_SCAN permission check that logs and skips the call when permission is denied.
 */
package unnamed;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * Fields are typed Object. application is the Application and delegate the discovery's
 * MultiEventReceiver (PairingDiscovery). The media clock role merged into this class (delegate as
 * a MediaClock, application as a DiscoveryDelegate) waits in BluetoothDiscoveryManager.2.java.
 */
public final class BluetoothDiscoveryManager {
    /**
     * Tells stop whether there is a receiver to unregister; stop clears it.
     */
    public boolean receiverRegistered;
    /**
     * Latch that makes stop act only once; nothing here resets it.
     */
    public boolean stopped;
    public Object application;
    public Object bluetoothAdapter;
    public Object delegate;
    public Object cachedState;

    /**
     * Returns the adapter's cancelDiscovery result, or false without touching the adapter when
     * permission is denied; hasScanPermission logs its own warning as well.
     */
    public boolean cancelDiscovery2() {
        if (!this.hasScanPermission()) {
            AppLogger.of(this).warn("Cannot cancel discovery without BLUETOOTH_SCAN permission.");
            return false;
        }
        return ((BluetoothAdapter) this.bluetoothAdapter).cancelDiscovery();
    }

    /**
     * Returns false on any repeated call and true otherwise, even if unregistering failed.
     */
    public final boolean stop(boolean canceled) {
        boolean stopped = this.stopped;
        if (stopped) {
            return false;
        } else {
            this.stopped = true;
            // stop is reused: first it holds the registration flag, later whether discovery is
            // running.
            boolean stop = this.receiverRegistered;
            if (stop) {
                try {
                    Context router = (Application) this.application;
                    MultiEventReceiver receiver = (MultiEventReceiver) this.delegate;
                    // A null delegate throws UninitializedPropertyAccessException naming
                    // discoveryReceiver. This is not caught below, so stopped stays true while
                    // receiverRegistered keeps its value.
                    if (receiver == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discoveryReceiver");
                        throw null;
                    }

                    router.unregisterReceiver(receiver);
                } catch (IllegalArgumentException ex) {
                    AppLogger.of(this).error(ex.getMessage(), ex);
                }
            }

            this.receiverRegistered = false;
            // Cancels only while the adapter reports discovery in progress; a denied permission
            // counts as not discovering.
            if (canceled) {
                if (!this.hasScanPermission()) {
                    AppLogger.of(this).warn("Cannot check discovery state without BLUETOOTH_SCAN permission.");
                    stop = false;
                } else {
                    stop = ((BluetoothAdapter) this.bluetoothAdapter).isDiscovering();
                }

                if (stop) {
                    this.cancelDiscovery2();
                }
            }
            return true;
        }
    }

    public boolean hasScanPermission() {
        Context app = (Application) this.application;
        // 0 is PackageManager.PERMISSION_GRANTED.
        int permState = app.checkSelfPermission("android.permission.BLUETOOTH_SCAN");
        boolean granted = permState == 0;
        if (!granted) {
            AppLogger.of(this).warn("BLUETOOTH_SCAN permission is denied.");
        }
        return granted;
    }
}
