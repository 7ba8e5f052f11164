package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerHolder3 {
    public ConnectorViewModel controller;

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
