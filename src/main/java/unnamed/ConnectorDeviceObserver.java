package unnamed;

import android.hardware.usb.UsbDevice;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * The connector's Bluetooth state observer (ConnectorViewModel.bluetoothStateObserver): a change of
 * the phone's Bluetooth or location state refreshes the search. It is also the connector's USB
 * role (ConnectorViewModel.usbDeviceListener): told on the main thread that the user allowed the
 * app to use the attached camera, or refused it.
 */
public final class ConnectorDeviceObserver implements BluetoothStateObserver, UsbDeviceListener {
    public ConnectorViewModel controller;

    @Override
    public final void onBluetoothStateChanged(boolean enabled) {
        onUpdate();
    }

    public final void onUpdate() {
        ConnectorViewModel vm = this.controller;
        // Availability is refreshed first so the Bluetooth check sees current state. A new
        // connection is started only from IDLE.
        vm.updateNetworkAvailability();
        if (vm.isBluetoothReady()) {
            if (Intrinsics.areEqual(vm.connectState.getValue(), ConnectState.IDLE)) {
                vm.startSearch();
            }
        } else {
            vm.stopSearch();
        }
    }

    /**
     * USB counts as available once the access is granted; the camera's identity (its USB
     * descriptors: product name as the model, version, serial number, which the system is asked
     * for) is read off the main thread, and the camera is listed as a PTP-over-USB camera (port 4).
     */
    @Override
    public final void onUsbDevicePermitted(UsbDevice device) {
        ConnectorViewModel vm = this.controller;
        vm.updateNetworkAvailability();
        ThreadUtil.executeOnPool(() -> {
            String model = device.getProductName() != null ? device.getProductName() : "";
            String serial = device.getSerialNumber() != null ? device.getSerialNumber() : "";
            CameraDeviceInfo info = new CameraDeviceInfo();
            info.init("", device.getDeviceName(), model, model, serial, device.getVersion(), 4,
                    new HashMap<>(), true, false, true, true, null, device);
            ArrayList<CameraDeviceInfo> found = new ArrayList<>();
            found.add(info);
            ThreadUtil.runOnMainThread(() -> vm.updateConnectorList(found, true));
        });
    }

    /**
     * The refusal: USB is no longer available, and the access-denied message that the availability
     * gives (disabledMessage) goes to the screen as the USB permission event, which shows it.
     */
    @Override
    public final void onUsbPermissionDenied() {
        ConnectorViewModel vm = this.controller;
        vm.updateNetworkAvailability();
        vm.usbPermissionEvent.setValue(vm.disabledMessage.getValue());
    }
}
