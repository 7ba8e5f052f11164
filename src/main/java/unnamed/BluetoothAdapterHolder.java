package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The phone's Bluetooth adapter and the receivers of its broadcasts, reached through the app's
 * context (AppInitializer.appContext): the connector screen's Bluetooth search, its state
 * receiver, and the BLE scan and bonding (ConnectionConfig's scan role, BondCommandRunner).
 */
public final class BluetoothAdapterHolder {
    public static final BluetoothAdapterHolder instance = new BluetoothAdapterHolder();

    private BluetoothAdapterHolder() {
    }

    /** The adapter, or null on a phone without Bluetooth. */
    public static BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) AppInitializer.appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /** True when the phone has an adapter and supports Bluetooth Low Energy, which the search needs. */
    public static boolean isBleAvailable() {
        Context context = AppInitializer.appContext;
        return adapter() != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** flags are Context's receiver flags (4: not exported), which the platform takes from Android 13. */
    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            AppInitializer.appContext.registerReceiver(receiver, filter, flags);
        } else {
            AppInitializer.appContext.registerReceiver(receiver, filter);
        }
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        AppInitializer.appContext.unregisterReceiver(receiver);
    }
}
