package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The connector's Bluetooth state observer (ConnectorViewModel.bluetoothStateObserver): a change of
 * the phone's Bluetooth or location state refreshes the search.
 */
public final class ControllerHolder3 implements BluetoothStateObserver {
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
}
