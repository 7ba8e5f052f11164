/*
 * Runs Bluetooth LE commands keyed by OperationTag. Each tag's slot in active holds a command, and
 * execute starts a new one only when the slot currently holds a BondCommand. createCommand matches
 * the tag and callback type to a concrete command with its timeout. putCommand stores and runs it;
 * when the stored command is a BondCommand and every slot holds one, it first disconnects,
 * unregisters the bond-state receiver and clears the bond info. The public methods share the
 * runner's monitor, and postDelayed and cancelCallback schedule work on the handler.
 */
package unnamed;

import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 管理蓝牙命令的执行，提供：
 * 1. 根据命令类型创建对应的命令对象并执行
 * 2. 跟踪活动中的蓝牙命令
 * 3. 所有命令空闲时释放配对相关的资源
 */
public final class BondCommandRunner {
    public MultiEventReceiver receiver;  // 蓝牙绑定状态接受者
    public BondInfo bondInfo;  // 配对过程中的附加信息
    public BondCommand bondReceiver;
    public BluetoothPeerInfo state;  // 设备状态信息
    public BleGattController factory;  // 传给各命令对象的蓝牙控制器
    public HashMap active;  // 用于追踪活动中的蓝牙命令，映射到命令的标识符
    public ArrayList pending;
    public Handler handler;  // 用于延迟执行任务
    public Object lock;

    // 取消所有命令
    public final synchronized void cancelAll() {
        // Every value in active, BondCommand entries included, is cast and cancelled in turn; an
        // empty map does nothing.
        BleCommandBase command;
        for(Iterator iterator = this.active.values().iterator(); iterator.hasNext(); command.cancel()) {
            command = (BleCommandBase)iterator.next();
        }
    }

    // 尝试执行指定的 Ble 操作
    public final synchronized boolean execute(BluetoothPeerInfo device, OperationTag command, CancelListener callback) {
        // The device and its Bluetooth device must be non-null, because the address is read for
        // the log.
        Assertions.logDebugCall(device.device.getAddress(), command, callback, false);
        // A tag with no entry gives null, which is not a BondCommand, so it is also reported as
        // already running.
        Object obj = this.active.get(command);

        if(obj instanceof BondCommand) {
            // An invalid tag or callback pairing returns false before any state is touched.
            BleCommandBase işlem = this.createCommand(device, command, callback);
            if (işlem == null) {
                return false;
            }

            // 同一设备的新信息覆盖当前状态
            BluetoothPeerInfo current = this.state;
            // Only a different object describing the same device is merged, and its fields are
            // copied into the held instance rather than replacing it.
            if(current != device && current.isSameDevice(device)) {
                current.device = device.device;
                current.advertisingData = device.advertisingData;
                current.cameraState = device.cameraState;
                current.rssi = device.rssi;
            }

            return this.putCommand(command, işlem);
        } else {
            Checks.logError("actCommand() already running.");
            return false;
        }
    }

    // 根据指定的设备信息和命令类型，创建并初始化对应的 BleCommandBase 对象
    public final BleCommandBase createCommand(BluetoothPeerInfo device, OperationTag command, CancelListener callback) {
        BleGattController factory = this.factory;
        OperationTag tag;
        // Ordinals 1 to 6 each require a specific callback type; a wrong type, or ordinals 7 to 9,
        // fall through to the invalid-callback failure, and any other ordinal, including 0, is an
        // invalid command. Either way null is returned if Checks.fail returns.
        switch(command.ordinal()) {
            case 1:
                if(callback instanceof PairCallback) {
                    return new BondingGattCallback(this, factory, OperationTag.Pairing, (PairCallback)callback);
                }
                break;
            case 2:
                if(callback instanceof WaitingCallback) {
                    WaitingCallback listener = (WaitingCallback)callback;
                    tag = OperationTag.WaitingCameraState;
                    WifiInfoRequest payload = new WifiInfoRequest(this, factory, tag, 30000, listener);
                    payload.cameraStateListener = listener;
                    // The fence orders the listener write before the command object is returned
                    // and used elsewhere.
                    VarHandle.storeStoreFence();
                    return payload;
                }
                break;
            case 3:
                if (callback instanceof WifiInfoCallbackImpl) {
                    BleGattController gattController = this.factory;
                    WifiInfoCallbackImpl listener = (WifiInfoCallbackImpl)callback;
                    tag = OperationTag.GetWifiInfo;
                    WifiCredentialsReadCommand payload = new WifiCredentialsReadCommand(this, gattController, tag, 30000, listener);
                    payload.finished = Boolean.FALSE;
                    payload.callback = listener;
                    VarHandle.storeStoreFence();
                    return payload;
                }
                break;
            case 4:
                if(callback instanceof PairCallback) {
                    return new WriteCharacteristicState(this, factory, OperationTag.ContinuousConnection, (PairCallback)callback);
                }
                break;
            case 5:
                if (callback instanceof PairCallback) {
                    CameraState cameraState = device.cameraState;
                    byte[] data = cameraState.rawData;
                    // 没有数据时视为已启用
                    boolean flag = data == null || data.length == 0 || cameraState.cameraOn;
                    PairCallback listener = (PairCallback) callback;
                    // 超时设置 30000 和 60000
                    int timeout = flag ? 30000 : 60000;
                    tag = OperationTag.AfterPairingContinuousConnection;
                    // The timeout comes from the camera state: no raw data or empty data gives
                    // 30000, as does cameraOn being true; data with cameraOn false gives 60000.
                    BtConnectingState connectingInfo = new BtConnectingState(this, factory, tag, timeout, listener);
                    connectingInfo.listener = listener;
                    VarHandle.storeStoreFence();
                    return connectingInfo;
                }
                break;
            case 6:
                if (callback instanceof SshInfoCallback) {
                    BleGattController gattController = this.factory;
                    SshInfoCallback listener = (SshInfoCallback)callback;
                    tag = OperationTag.GetSshInfo;
                    GattCommand payload = new GattCommand(this, gattController, tag, 30000, listener);
                    payload.callback = listener;
                    VarHandle.storeStoreFence();
                    return payload;
                }
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            default:
                Checks.fail("invalid command: " + command);
                return null;
        }
        Checks.fail("invalid callback: " + callback + " for command: " + command);
        return null;
    }

    // 获取绑定信息
    public final synchronized BondInfo getBondInfo() {
        return this.bondInfo;
    }

    // 登记并执行命令
    public final synchronized boolean putCommand(OperationTag command, BleCommandBase induction) {
        // The new command replaces whatever the slot held for this tag.
        this.active.put(command, induction);
        // The cleanup check runs only when the stored command is itself a BondCommand.
        if(induction instanceof BondCommand) {
            Iterator iterator = this.active.values().iterator();
            // The loop stops at the first value that is not a BondCommand, and only reaching the
            // end triggers cleanup. For example, {A: BondCommand, B: BondCommand} cleans up, while
            // {A: BondCommand, B: another command} does not.
            do {
                if (!iterator.hasNext()) {
                    // 所有命令都处于空闲状态：断开连接并释放配对相关的资源
                    this.factory.disconnect();
                    MultiEventReceiver receiver = this.receiver;
                    if(receiver == null) {
                        Assertions.logVerbose("Broadcast receiver for bond state is not registered.");
                    } else {
                        try {
                            // An exception while unregistering is reported, and finally still
                            // clears the field, so a later cleanup logs "not registered" instead
                            // of trying again.
                            BluetoothAdapterHolder.unregisterReceiver(receiver);
                        } catch (Exception e) {
                            Checks.report(e);
                        } finally {
                            this.receiver = null;
                            Assertions.logVerbose("Unregistered broadcast receiver for bond state.");
                        }
                    }

                    BondInfo bondInfo = this.bondInfo;
                    bondInfo.deviceInfo = null;
                    bondInfo.wifiStatus = null;
                    bondInfo.cameraCapabilities = null;
                    bondInfo.sshInfo = null;
                    break;
                }
            } while ((BleCommandBase) iterator.next() instanceof BondCommand);
        }

        // The command runs whether or not cleanup happened, and its result is returned.
        return induction.run();
    }

    // 延迟执行任务
    public final synchronized void postDelayed(DispatchRunnable2 task, long delayMillis) {
        // The handler must be set before any task is scheduled.
        this.handler.postDelayed(task, delayMillis);
    }

    // 取消指定的延迟任务
    public final synchronized void cancelCallback(DispatchRunnable2 task) {
        this.handler.removeCallbacks(task);
    }
}
