package unnamed;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * Fields are typed Object. application must be both an Application and a DiscoveryDelegate.
 * delegate is used as a ContentSource2 or as a MultiEventReceiver, depending on
 * receiverRegistered.
 */
public final class BluetoothDiscoveryManager implements ContentSource2 {
    public boolean receiverRegistered;
    public boolean stopped;
    public Object application;
    public Object bluetoothAdapter;
    public Object delegate;
    public Object cachedState;

    @Override
    public final boolean isActive() {
        // While the receiver is registered this always reports inactive. Otherwise delegate must
        // be non-null.
        if (this.receiverRegistered) {
            ((DiscoveryDelegate) this.application).getClass();
            return false;
        } else {
            ContentSource2 source2 = (ContentSource2) this.delegate;
            source2.getClass();
            return source2.isActive();
        }
    }

    public boolean cancelDiscovery2() {
        if (!this.hasScanPermission()) {
            AppLogger.of(this).warn("Cannot cancel discovery without BLUETOOTH_SCAN permission.");
            return false;
        }
        return ((BluetoothAdapter) this.bluetoothAdapter).cancelDiscovery();
    }

    @Override
    public final PlaybackSettings getState() {
        ContentSource2 source2 = (ContentSource2) this.delegate;
        if (source2 != null) {
            return source2.getState();
        }
        return ((DiscoveryDelegate) this.application).state;
    }

    @Override
    public final void setState(PlaybackSettings state) {
        ContentSource2 source2 = (ContentSource2) this.delegate;
        if (source2 != null) {
            source2.setState(state);
            // Reads the state back so application stores what delegate actually holds.
            state = ((ContentSource2) this.delegate).getState();
        }
        ((DiscoveryDelegate) this.application).setState(state);
    }

    @Override
    public final long getDuration() {
        if (this.receiverRegistered) {
            return ((DiscoveryDelegate) this.application).getDuration();
        } else {
            ContentSource2 source = (ContentSource2) this.delegate;
            source.getClass();
            return source.getDuration();
        }
    }

    /**
     * Runs once: later calls return false and do nothing.
     */
    public final boolean stop(boolean canceled) {
        boolean stopped = this.stopped;
        if (stopped) {
            return false;
        } else {
            this.stopped = true;
            boolean stop = this.receiverRegistered;
            if (stop) {
                try {
                    Context router = (Application) this.application;
                    MultiEventReceiver receiver = (MultiEventReceiver) this.delegate;
                    if (receiver == null) {
                        PropertyChecks.throwUninitialized("discoveryReceiver");
                        throw null;
                    }

                    router.unregisterReceiver(receiver);
                } catch (IllegalArgumentException ex) {
                    AppLogger.of(this).error(ex.getMessage(), ex);
                }
            }

            // Cleared even if unregistering failed.
            this.receiverRegistered = false;
            // Discovery is cancelled only with permission and only while it is running.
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
