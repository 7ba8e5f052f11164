package unnamed;

import android.bluetooth.le.ScanFilter;
import android.companion.AssociationInfo;
import android.companion.AssociationRequest;
import android.companion.BluetoothLeDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.net.MacAddress;
import android.os.Build;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the target device and status listener in static fields shared by all callers. disconnect
 * clears the listener.
 */
public final class CameraConnectionManager {
    public static CallbackForwarder statusListener;
    public static BluetoothPeerInfo targetDevice;
    public static final xe0 scope;

    public static final CameraConnectionManager INSTANCE = new CameraConnectionManager();

    static {
        {
            // Combines the job and the dispatcher into one context, keeping the interceptor last
            wf0 context = new tw3();
            pl0 preset = zr0.a;
            ji1 dispatchers = uc2.a;
            dispatchers.getClass();
            tv0 empty = tv0.k;
            if (dispatchers != empty) {
                wf0 dispatcherLess = context.l(dispatchers.getKey());
                if (dispatcherLess == empty) {
                    context = dispatchers;
                } else {
                    ij3 key = ij3.q_2;
                    ag0 dispatcher = (ag0) dispatcherLess.k(key);
                    if (dispatcher == null) {
                        context = new y70(dispatcherLess, dispatchers);
                    } else {
                        wf0 trimmed = dispatcherLess.l(key);
                        if (trimmed == empty) {
                            context = new y70(dispatchers, dispatcher);
                        } else {
                            y70 combined = new y70(trimmed, dispatchers);
                            context = new y70(combined, dispatcher);
                        }
                    }
                }
            }
            scope = ei0.b(context);
        }
    }

    public static final void startWaitingCameraState() {
        CameraStateWaiter waiter = CameraStateWaiter.INSTANCE;
        BluetoothPeerInfo deviceInfo = targetDevice;
        WaitingCallback callback = new WaitingCallback();
        waiter.getClass();
        Assertions.logMethodCall();
        // A true result means waiting started. On failure, the error is logged and
        // FailureReason.None is reported, but only if a listener is set.
        if (waiter.startWaiting(deviceInfo, OperationTag.WaitingCameraState, callback)) {
            return;
        }
        ViewFinder.getLogger(CameraConnectionManager.INSTANCE).g("failed to start waiting camera state");
        CallbackForwarder callbackForwarder = statusListener;
        if (callbackForwarder != null) {
            callbackForwarder.handleBleError(FailureReason.None);
        }
    }

    public static void disconnect() {
        kt1 jobElement = (kt1) scope.k.k(mr.C);
        // With no job element in the scope, no children are cancelled.
        if (jobElement != null) {
            lu1 job = (lu1) jobElement;
            ku1 seq = new ku1(job, null);
            zm3 block = new zm3();
            block.n = ir1.j(block, block, seq);
            // Cancel every child job of the scope
            while (block.hasNext()) {
                lu1 childJob = (lu1) (kt1) block.next();
                childJob.e(null);
            }
        }

        BluetoothPeerInfo deviceInfo = targetDevice;
        // The waiter is stopped only when a target device is set. The listener is cleared in
        // either case.
        if (deviceInfo != null) {
            CameraStateWaiter waiter = CameraStateWaiter.INSTANCE;
            waiter.getClass();
            Assertions.logMethodCall();
            waiter.getWaiter(deviceInfo).stop();
        }
        statusListener = null;
    }

    public final void connectBluetooth(Producer onDeviceAssociated, Producer onAssociationFailed) {
        BluetoothPeerInfo deviceInfo = targetDevice;
        if (deviceInfo == null) {
            ViewFinder.getLogger(this).g("failed to start bluetooth connect. targetDevice is null");
            // A missing target device reports failure right away, without trying to associate.
            onAssociationFailed.produce();
            return;
        }
        // Below API 36, or when the companion device service is unavailable, association is
        // skipped and success is reported directly.
        if (Build.VERSION.SDK_INT < 36) {
            onDeviceAssociated.produce();
            return;
        }
        Context app = PermissionUtils.appContext;
        app.getClass();
        CompanionDeviceManager manager = (CompanionDeviceManager) app.getSystemService("companiondevice");
        if (manager == null) {
            onDeviceAssociated.produce();
            return;
        }
        String targetAddress = deviceInfo.device.getAddress();
        List existing = manager.getMyAssociations();
        existing.getClass();
        boolean hasExisting = false;
        // An existing association matches when its MAC equals the target address, ignoring case.
        // Associations with a null MAC are skipped.
        if (!existing.isEmpty()) {
            Iterator it = existing.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                MacAddress mac = ((AssociationInfo) it.next()).getDeviceMacAddress();
                if (mac != null) {
                    String macStr = mac.toString();
                    if (macStr != null && macStr.equalsIgnoreCase(targetAddress)) {
                        hasExisting = true;
                        break;
                    }
                }
            }
        }
        if (hasExisting) {
            ViewFinder.getLogger(this).s("CDM, already associated: {}", deviceInfo.device.getAddress());
            onDeviceAssociated.produce();
            return;
        }
        String addr2 = deviceInfo.device.getAddress();
        ScanFilter scanFilter = new ScanFilter.Builder().setDeviceAddress(addr2).build();
        BluetoothLeDeviceFilter btleFilter = new BluetoothLeDeviceFilter.Builder().setScanFilter(scanFilter).build();
        btleFilter.getClass();
        // The request is limited to the single device at the filtered address. The result arrives
        // later through the callback.
        AssociationRequest associationRequest = new AssociationRequest.Builder().addDeviceFilter(btleFilter).setSingleDevice(true).build();
        associationRequest.getClass();
        String addr3 = deviceInfo.device.getAddress();
        CompanionDeviceCallback callback = new CompanionDeviceCallback(addr3, onDeviceAssociated, onAssociationFailed);
        manager.associate(associationRequest, callback, null);
    }
}
