package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Starts the Bluetooth commands (pairing, the camera-state wait, Wi-Fi and SSH info, continuous
 * connection) on a camera: one BondCommandRunner per device address, made on first use with the
 * idle command under every tag, so that each tag runs one command at a time.
 */
public final class BleCommandSender {
    public static final BleCommandSender INSTANCE = new BleCommandSender();
    /** The runners by device address. */
    public final HashMap<String, BondCommandRunner> runners = new HashMap<>();

    public synchronized BondCommandRunner findRunner(BluetoothPeerInfo device) {
        String address = device.device.getAddress();
        BondCommandRunner runner = runners.get(address);
        if (runner == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            BleGattController controller = new BleGattController();
            controller.deviceInfo = device;
            controller.handler = handler;
            controller.operationQueue = new LinkedList();
            // No link yet: disconnected (4), so the first connect() opens one.
            controller.connectionState = 4;
            controller.timeoutTask = new DispatchRunnable2(7, controller);
            runner = new BondCommandRunner();
            runner.state = device;
            runner.factory = controller;
            runner.handler = handler;
            runner.bondInfo = new BondInfo();
            runner.bondReceiver = new BondCommand(runner, controller);
            runner.active = new HashMap();
            for (OperationTag tag : OperationTag.values()) {
                runner.active.put(tag, runner.bondReceiver);
            }
            runner.pending = new ArrayList();
            GattEventDispatcher dispatcher = new GattEventDispatcher();
            dispatcher.runner = runner;
            controller.callback = dispatcher;
            runners.put(address, runner);
        }
        return runner;
    }

    /**
     * Starts the command of tag on device with callback; false when a command of that tag already
     * runs or the callback does not fit the tag.
     */
    public boolean startCommand(BluetoothPeerInfo device, OperationTag tag, CancelListener callback) {
        return findRunner(device).execute(device, tag, callback);
    }
}
