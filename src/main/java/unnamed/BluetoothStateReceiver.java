package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the adapter's state changes and the location mode changes for BluetoothStateMonitor.
 */
public final class BluetoothStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            BluetoothStateMonitor.onBroadcast(intent);
        }
    }
}
