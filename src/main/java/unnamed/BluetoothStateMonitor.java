package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The phone's Bluetooth on/off state and the observers of it. The first observer registers one
 * BluetoothStateReceiver for the adapter's and the location mode's broadcasts, and the last one to
 * leave unregisters it (ConnectorViewModel.updateBluetoothStateObserver, under this instance's
 * lock).
 */
public final class BluetoothStateMonitor {
    public static final BluetoothStateMonitor instance = new BluetoothStateMonitor();
    public static final LinkedHashSet<BluetoothStateObserver> listeners = new LinkedHashSet<>();
    public static BroadcastReceiver receiver;
    public static boolean enabled;

    private BluetoothStateMonitor() {
    }

    /**
     * An adapter broadcast updates enabled (only STATE_ON counts as on); a location mode change
     * keeps it. The observers are told outside the lock.
     */
    static void onBroadcast(Intent intent) {
        ArrayList<BluetoothStateObserver> observers;
        boolean state;
        synchronized (instance) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                enabled = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON;
            }
            state = enabled;
            observers = new ArrayList<>(listeners);
        }
        for (BluetoothStateObserver observer : observers) {
            observer.onBluetoothStateChanged(state);
        }
    }
}
