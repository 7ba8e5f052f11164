/*
 * Drives the Bluetooth side of reaching a camera, with state kept in static fields.
 * startWaitingCameraState sends a WaitingCameraState command for targetDevice through
 * BleCommandSender, and reports a failed start to the status listener. connectBluetooth makes sure
 * the device has a companion-device association on API 36 and later before calling the success
 * supplier. disconnect undoes this by cancelling the scope's coroutines and the device's pending
 * BLE commands. targetDevice must be set before the connect or wait calls.
 */
package unnamed;

import android.bluetooth.le.ScanFilter;
import android.companion.AssociationInfo;
import android.companion.AssociationRequest;
import android.companion.BluetoothLeDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.net.MacAddress;
import android.os.Build;
import android.util.Pair;
import jp.co.draratro.playmemoriesmobile.proremote.VericCallbackInfo;
import jp.co.draratro.playmemoriesmobile.proremote.VericInterface;
import jp.co.draratro.playmemoriesmobile.proremote.VericInterfaceAndroidExtension;
import jp.co.draratro.playmemoriesmobile.proremote.VericStartOption;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Holds the target device and status listener in static fields shared by all callers. disconnect
 * clears the listener. The other class of this name, the monitoring stream from the connected
 * camera over the native Veric receiver, waits in CameraConnectionManager.2.java: no file creates
 * it.
 */
public final class CameraConnectionManager {
    public static CallbackForwarder statusListener;
    public static BluetoothPeerInfo targetDevice;
    /**
     * Coroutines launched here are cancelled by disconnect.
     */
    public static final CoroutineScope scope;

    /**
     * Used as the logging tag by the static methods.
     */
    public static final CameraConnectionManager INSTANCE = new CameraConnectionManager();

    static {
        // One job supervises the scope's children, which run on the main thread.
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    }

    public static final void startWaitingCameraState() {
        BleCommandSender waiter = BleCommandSender.INSTANCE;
        BluetoothPeerInfo deviceInfo = targetDevice;
        WaitingCallback callback = new WaitingCallback();
        waiter.getClass();
        Assertions.logMethodCall();
        // A false return means the command did not start. The error is then logged, and any
        // listener is told with FailureReason.None.
        if (waiter.startCommand(deviceInfo, OperationTag.WaitingCameraState, callback)) {
            return;
        }
        Logger.of(CameraConnectionManager.INSTANCE).error("failed to start waiting camera state");
        CallbackForwarder callbackForwarder = statusListener;
        if (callbackForwarder != null) {
            callbackForwarder.handleBleError(FailureReason.None);
        }
    }

    public static void disconnect() {
        // Only the children are cancelled, so the supervisor job itself stays active and the scope
        // can launch again after a disconnect.
        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        // With no job in the scope, no children are cancelled.
        if (job != null) {
            // Cancel every child job of the scope
            Iterator children = job.getChildren().iterator();
            while (children.hasNext()) {
                ((Job) children.next()).cancel(null);
            }
        }

        BluetoothPeerInfo deviceInfo = targetDevice;
        if (deviceInfo != null) {
            BleCommandSender waiter = BleCommandSender.INSTANCE;
            waiter.getClass();
            Assertions.logMethodCall();
            // Pending commands are cancelled only when a target device is known.
            waiter.findRunner(deviceInfo).cancelAll();
        }
        statusListener = null;
    }

    /** ActivityHolder2's name for disconnect, once the camera is reached over Wi-Fi. */
    public static void reset() {
        disconnect();
    }

    /**
     * On every path except the last, exactly one supplier runs before the method returns. On the
     * last path, the result is left to CompanionDeviceCallback.
     */
    public final void connectBluetooth(Supplier onDeviceAssociated, Supplier onAssociationFailed) {
        BluetoothPeerInfo deviceInfo = targetDevice;
        if (deviceInfo == null) {
            Logger.of(this).error("failed to start bluetooth connect. targetDevice is null");
            onAssociationFailed.get();
            return;
        }
        // Below API 36 no association is requested, and the device counts as associated.
        if (Build.VERSION.SDK_INT < 36) {
            onDeviceAssociated.get();
            return;
        }
        Context app = AppInitializer.appContext;
        app.getClass();
        CompanionDeviceManager manager = (CompanionDeviceManager) app.getSystemService("companiondevice");
        // Without the system service, the device also counts as associated.
        if (manager == null) {
            onDeviceAssociated.get();
            return;
        }
        String targetAddress = deviceInfo.device.getAddress();
        List existing = manager.getMyAssociations();
        existing.getClass();
        boolean hasExisting = false;
        if (!existing.isEmpty()) {
            Iterator it = existing.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                MacAddress mac = ((AssociationInfo) it.next()).getDeviceMacAddress();
                if (mac != null) {
                    String macStr = mac.toString();
                    // Addresses are compared ignoring case, so "aa:bb" matches "AA:BB".
                    if (macStr != null && macStr.equalsIgnoreCase(targetAddress)) {
                        hasExisting = true;
                        break;
                    }
                }
            }
        }
        if (hasExisting) {
            Logger.of(this).info("CDM, already associated: {}", deviceInfo.device.getAddress());
            onDeviceAssociated.get();
            return;
        }
        String addr2 = deviceInfo.device.getAddress();
        ScanFilter scanFilter = new ScanFilter.Builder().setDeviceAddress(addr2).build();
        BluetoothLeDeviceFilter btleFilter = new BluetoothLeDeviceFilter.Builder().setScanFilter(scanFilter).build();
        btleFilter.getClass();
        // The filter names only the target address, and single-device mode asks for just that
        // device.
        AssociationRequest associationRequest = new AssociationRequest.Builder().addDeviceFilter(btleFilter).setSingleDevice(true).build();
        associationRequest.getClass();
        String addr3 = deviceInfo.device.getAddress();
        CompanionDeviceCallback callback = new CompanionDeviceCallback(addr3, onDeviceAssociated, onAssociationFailed);
        manager.associate(associationRequest, callback, null);
    }
}
