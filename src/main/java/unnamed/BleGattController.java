/*
 * Drives one Bluetooth LE connection and runs its GATT reads and writes one at a time: callers
 * buffer operations into a queue, only the head is issued, and executingType records what is in
 * flight. Each Android completion callback checks that executingType matches, remembers the
 * finished target, starts the next queued operation, then posts the result to the main thread
 * through the dispatcher in callback. connectionState moves through connecting, connected,
 * disconnecting and disconnected values in connect, disconnect and onConnectionStateChange, while
 * handler arms or cancels timeoutTask. The queue and state fields are guarded by this object's
 * lock, and the unlocked executeNextOperation and executeOperation are reached here only from
 * inside locked methods.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;


public final class BleGattController extends BluetoothGattCallback {
    /**
     * Receives every result; completions are posted to it on the main thread as small runnables,
     * except onCharacteristicData and onExecutionStopped, which are called directly on the calling
     * thread.
     */
    public GattEventDispatcher callback;
    public BluetoothPeerInfo deviceInfo;
    public BluetoothGatt gatt;
    public Handler handler;
    /**
     * Pending GattOperation entries; bufferOperation allows one queued entry per OperationTag, and
     * entries leave only through executeNextOperation or clearState.
     */
    public LinkedList operationQueue;
    public DispatchRunnable2 timeoutTask;
    /**
     * Set to 1 when connecting starts, 2 once connected, 3 while disconnecting and 4 once
     * disconnected; connect reads it through StringUtils2.toStateIndex.
     */
    public int connectionState;
    /**
     * Type of the operation in flight, or 0 when idle; the completion callbacks expect 1 for a
     * characteristic read, 2 for a descriptor read, 3 for a characteristic write and 4 for a
     * descriptor write.
     */
    public int executingType;
    /**
     * Target of the in-flight operation, which each completion callback captures before the next
     * operation overwrites it.
     */
    public OperationTag executingTarget;

    /**
     * GATT statuses that onConnectionStateChange treats as a failed connection attempt rather than
     * as an ordinary state change.
     */
    public static final ArrayList<Integer> retryableStatuses = new ArrayList<>(Arrays.asList(133, 62));

    /**
     * Drops all queued work and marks nothing in flight, so a late callback for the old operation
     * fails its type check and is ignored.
     */
    public final synchronized void clearState() {
        this.executingType = 0;
        this.executingTarget = null;
        this.operationQueue.clear();
    }

    /**
     * Returns true when an attempt is already running or has just started, and false when already
     * connected. Any earlier BluetoothGatt is closed before connectGatt opens a new one with
     * autoConnect off and this object as its callback, and a pending disconnect timeout is
     * cancelled.
     */
    public final synchronized boolean connect() {
        BluetoothGatt connected;
        switch (StringUtils2.toStateIndex(this.connectionState)) {
            case 0:
                Assertions.logVerbose("Already connecting.");
                return true;
            case 1:
                Assertions.logVerbose("Already connected.");
                return false;
            default:
                BluetoothGatt bluetoothGatt = this.gatt;
                if (bluetoothGatt != null) {
                    bluetoothGatt.close();
                }
                BluetoothDevice device = this.deviceInfo.device;
                // connectGatt needs a Context, so a missing application context aborts through the
                // Kotlin uninitialized-property exception before any connection is attempted.
                Context context = AppInitializer.appContext;
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("application");
                    throw null;
                }
                connected = device.connectGatt(context, false, this);
                this.gatt = connected;
                Assertions.logVerbose("Started connecting.");
                this.connectionState = 1;
                this.handler.removeCallbacks(this.timeoutTask);
                return true;
        }
    }

    /**
     * Clears the queue first so nothing new starts during teardown. With no BluetoothGatt the
     * state goes straight to 4; otherwise the stack is asked to disconnect and, unless the state
     * is already 4, it moves to 3 and timeoutTask is armed for 5000 ms, which is cancelled when
     * the disconnect is reported.
     */
    public final synchronized void disconnect() {
        clearState();
        if (this.gatt == null) {
            this.connectionState = 4;
            Assertions.logVerbose("Disconnected before connected.");
            return;
        }
        // Exceptions from the disconnect call are logged, and the state change below still
        // proceeds.
        try {
            this.gatt.disconnect();
        } catch (NullPointerException e) {
            Checks.logException(e);
        } catch (SecurityException e) {
            Checks.logException(e);
        }
        if (this.connectionState == 4) {
            Assertions.logVerbose("Started disconnecting though already disconnected.");
        } else {
            this.handler.postDelayed(this.timeoutTask, 5000L);
            this.connectionState = 3;
            Assertions.logVerbose("Started disconnecting.");
        }
    }

    /**
     * Returns whether the stack accepted the discovery request; the outcome arrives later in
     * onServicesDiscovered.
     */
    public final synchronized boolean discoverServices() {
        boolean discoverServices;
        if (this.gatt == null) {
            Checks.logError("Not connected.");
            return false;
        }
        Assertions.logInfo("Discovering services");
        try {
            discoverServices = this.gatt.discoverServices();
        } catch (SecurityException e) {
            Checks.logException(e);
            return false;
        }
        return discoverServices;
    }

    /**
     * Pops the head of the queue and issues it, and an empty queue resets to idle and returns
     * true. When issuing fails at once, executeOperation has already posted a failure, so this
     * recurses to the next entry; three failing entries thus post three failures and end idle.
     * Only a SecurityException yields false, which the completion callbacks turn into
     * onExecutionStopped.
     */
    public final boolean executeNextOperation() {
        GattOperation gattOperation = (GattOperation) this.operationQueue.poll();
        if (gattOperation == null) {
            this.executingType = 0;
            this.executingTarget = null;
            Assertions.logInfo("No operation is buffered.");
            return true;
        }
        this.executingType = gattOperation.type;
        this.executingTarget = gattOperation.target;
        Assertions.logInfo("Executing next operation: " + StringUtils2.operationTypeName(this.executingType) + " Command: " + this.executingTarget);
        try {
            if (executeOperation(gattOperation)) {
                return true;
            }
            return executeNextOperation();
        } catch (SecurityException e) {
            Checks.logException(e);
            return false;
        }
    }

    /**
     * Returns true when the stack accepted the operation, so a completion callback will follow. On
     * rejection no callback comes, so the failure is posted for the operation's target (with
     * status 257 where the result carries a status) and false is returned. The cases read a
     * characteristic, read a descriptor, write a characteristic with its own write type, and write
     * a descriptor; any other index counts as started.
     */
    public final boolean executeOperation(GattOperation gattOperation) {
        int status;
        GattEventDispatcher dispatcher = this.callback;
        switch (StringUtils2.toStateIndex(gattOperation.type)) {
            case 0:
                if (!this.gatt.readCharacteristic(gattOperation.characteristic)) {
                    Checks.logError("Failed to read characteristic: " + gattOperation.characteristic);
                    status = 257;
                    OperationTag operationTag = gattOperation.target;
                    dispatcher.getClass();
                    CharacteristicNotifyTask characteristicNotifyTask = new CharacteristicNotifyTask();
                    characteristicNotifyTask.owner = dispatcher;
                    characteristicNotifyTask.key = operationTag;
                    characteristicNotifyTask.characteristic = null;
                    characteristicNotifyTask.value = null;
                    characteristicNotifyTask.status = status;
                    // The fence orders the field stores above before the runnable is handed to the
                    // main thread, so it sees them filled in.
                    VarHandle.storeStoreFence();
                    ThreadUtil.runOnMainThread(characteristicNotifyTask);
                    return false;
                }
                return true;
            case 1:
                if (!this.gatt.readDescriptor(gattOperation.descriptor)) {
                    Checks.logError("Failed to read descriptor: " + gattOperation.descriptor);
                    OperationTag operationTag = gattOperation.target;
                    dispatcher.getClass();
                    DelayedTask delayedTask = new DelayedTask(4);
                    delayedTask.target = dispatcher;
                    delayedTask.data = operationTag;
                    VarHandle.storeStoreFence();
                    ThreadUtil.runOnMainThread(delayedTask);
                    return false;
                }
                return true;
            case 2:
                BluetoothGatt bluetoothGatt = this.gatt;
                BluetoothGattCharacteristic bluetoothGattCharacteristic = gattOperation.characteristic;
                // The write calls return a status code where 0 means success, unlike the read
                // calls, which return a boolean.
                int writeStatus = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic, gattOperation.value, bluetoothGattCharacteristic.getWriteType());
                if (writeStatus != 0) {
                    Checks.logError("Failed to write characteristic: " + gattOperation.characteristic);
                    OperationTag operationTag = gattOperation.target;
                    dispatcher.getClass();
                    DelayedAction delayedAction = new DelayedAction(1);
                    delayedAction.owner = dispatcher;
                    delayedAction.key = operationTag;
                    delayedAction.characteristic = null;
                    delayedAction.status = 257;
                    VarHandle.storeStoreFence();
                    ThreadUtil.runOnMainThread(delayedAction);
                    return false;
                }
                return true;
            case 3:
                if (this.gatt.writeDescriptor(gattOperation.descriptor, gattOperation.value) != 0) {
                    Checks.logError("Failed to write descriptor: " + gattOperation.descriptor);
                    OperationTag operationTag = gattOperation.target;
                    dispatcher.getClass();
                    PendingUpdate pendingUpdate = new PendingUpdate(1);
                    pendingUpdate.source = dispatcher;
                    pendingUpdate.key = operationTag;
                    pendingUpdate.style = 257;
                    VarHandle.storeStoreFence();
                    ThreadUtil.runOnMainThread(pendingUpdate);
                    return false;
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Compares UUID strings case-insensitively and returns the first matching service the
     * BluetoothGatt reports, or null when there is no BluetoothGatt or no match; services are
     * listed only after discovery completes.
     */
    public final synchronized BluetoothGattService findService(String uuid) {
        if (this.gatt == null) {
            Checks.logError("Not connected.");
            return null;
        }
        for (BluetoothGattService bluetoothGattService : this.gatt.getServices()) {
            if (uuid.equalsIgnoreCase(bluetoothGattService.getUuid().toString())) {
                Assertions.logInfo("Service " + bluetoothGattService + " found for " + uuid);
                return bluetoothGattService;
            }
        }
        Checks.logError("service not found for " + uuid);
        return null;
    }

    /**
     * Reflectively calls a no-argument refresh method on the BluetoothGatt object, and any
     * failure, including the method being absent, is only logged.
     */
    public final synchronized void refreshCache() {
        if (this.gatt == null) {
            return;
        }
        try {
            if (this.gatt.getClass().getMethod("refresh", new Class[0]).invoke(this.gatt, new Object[0]) instanceof Boolean) {
            }
        } catch (Exception e) {
            Checks.logException(e);
        }
    }

    /**
     * Asks for an MTU of 292 and returns whether the request was accepted; the negotiated value
     * arrives later in onMtuChanged.
     */
    public final synchronized boolean requestMtu() {
        boolean requestMtu;
        if (this.gatt == null) {
            Checks.logError("Not connected.");
            return false;
        }
        Assertions.logVerbose("Requesting MTU: 292");
        try {
            requestMtu = this.gatt.requestMtu(292);
        } catch (SecurityException e) {
            Checks.logException(e);
            return false;
        }
        return requestMtu;
    }

    /**
     * Queues one operation and starts it at once when nothing is in flight. It is refused when
     * there is no BluetoothGatt or when a queued entry already holds the same OperationTag; the
     * in-flight operation is not part of that check, so a tag can be queued again while its
     * previous operation runs.
     */
    public final synchronized boolean bufferOperation(int type, OperationTag operationTag, BluetoothGattCharacteristic bluetoothGattCharacteristic, BluetoothGattDescriptor bluetoothGattDescriptor, byte[] value) {
        LinkedList linkedList = this.operationQueue;
        if (this.gatt == null) {
            Checks.logError("GATT is not connected.");
            return false;
        }
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            // The comparison is by reference, so two distinct tag objects are never counted as
            // duplicates.
            if (((GattOperation) it.next()).target == operationTag) {
                Checks.logError("Buffer is full for " + operationTag + " operation: " + StringUtils2.operationTypeName(type));
                return false;
            }
        }
        GattOperation gattOperation = new GattOperation();
        gattOperation.type = type;
        gattOperation.target = operationTag;
        gattOperation.characteristic = bluetoothGattCharacteristic;
        gattOperation.descriptor = bluetoothGattDescriptor;
        gattOperation.value = value;
        Assertions.logVerbose("Buffering operation: " + StringUtils2.operationTypeName(gattOperation.type) + " for " + gattOperation.target);
        linkedList.add(gattOperation);
        // When busy, the completion callback of the running operation starts this entry later.
        if (this.executingType == 0) {
            return executeNextOperation();
        }
        return true;
    }

    /**
     * Notifications are forwarded at once and bypass the queue, since they do not answer a queued
     * operation.
     */
    @Override // android.bluetooth.BluetoothGattCallback
    public synchronized void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] value) {
        this.callback.onCharacteristicData(bluetoothGattCharacteristic, value);
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public synchronized void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] value, int status) {
        // A read result is accepted only while a characteristic read (type 1) is in flight;
        // anything else is logged and dropped without advancing the queue.
        if (this.executingType != 1) {
            Checks.logError("mExecutingOperationType does not match:".concat(StringUtils2.operationTypeName(this.executingType)));
            return;
        }
        // The tag is read before executeNextOperation, which replaces executingTarget with the
        // next entry's tag or null.
        OperationTag operationTag = this.executingTarget;
        // The next operation is started before the result is posted, so the queue keeps moving
        // while the main thread handles the result.
        if (executeNextOperation()) {
            GattEventDispatcher dispatcher = this.callback;
            dispatcher.getClass();
            CharacteristicNotifyTask characteristicNotifyTask = new CharacteristicNotifyTask();
            characteristicNotifyTask.owner = dispatcher;
            characteristicNotifyTask.key = operationTag;
            characteristicNotifyTask.characteristic = bluetoothGattCharacteristic;
            characteristicNotifyTask.value = value;
            characteristicNotifyTask.status = status;
            VarHandle.storeStoreFence();
            ThreadUtil.runOnMainThread(characteristicNotifyTask);
            return;
        }
        this.callback.onExecutionStopped();
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
        GattEventDispatcher dispatcher;
        synchronized (this) {
            if (this.executingType != 3) {
                Checks.logError("mExecutingOperationType does not match:".concat(StringUtils2.operationTypeName(this.executingType)));
                return;
            }
            OperationTag operationTag = this.executingTarget;
            boolean executed = executeNextOperation();
            dispatcher = this.callback;
            if (executed) {
                dispatcher.getClass();
                DelayedAction delayedAction = new DelayedAction(1);
                delayedAction.owner = dispatcher;
                delayedAction.key = operationTag;
                delayedAction.characteristic = bluetoothGattCharacteristic;
                delayedAction.status = status;
                VarHandle.storeStoreFence();
                ThreadUtil.runOnMainThread(delayedAction);
                return;
            }
            dispatcher.onExecutionStopped();
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public synchronized void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
        Assertions.logVerbose("Connection state changed: " + bluetoothGatt + " status: " + status + " new state: " + newState + " current state: " + StringUtils2.connectionStateName(this.connectionState));
        if (retryableStatuses.contains(Integer.valueOf(status))) {
            // A connection error is expected only while state 1, a connection in progress, is set.
            Checks.checkCondition(this.connectionState == 1, "Received GATT connection error unexpectedly.");
            clearState();
            this.handler.removeCallbacks(this.timeoutTask);
            this.connectionState = 4;
            GattEventDispatcher dispatcher = this.callback;
            dispatcher.getClass();
            ConnectionStateEvent connectionStateEvent = new ConnectionStateEvent(2);
            connectionStateEvent.listener = dispatcher;
            VarHandle.storeStoreFence();
            ThreadUtil.runOnMainThread(connectionStateEvent);
            return;
        }
        if (newState == 2) {
            Checks.checkCondition(this.connectionState == 1, "Connected GATT unexpectedly.");
            this.connectionState = 2;
            GattEventDispatcher dispatcher = this.callback;
            dispatcher.getClass();
            ConnectionStateEvent connectionStateEvent = new ConnectionStateEvent(0);
            connectionStateEvent.listener = dispatcher;
            VarHandle.storeStoreFence();
            ThreadUtil.runOnMainThread(connectionStateEvent);
        } else if (newState == 0) {
            // Disconnection is expected only after disconnect has set state 3.
            Checks.checkCondition(this.connectionState == 3, "Disconnected GATT unexpectedly.");
            clearState();
            this.handler.removeCallbacks(this.timeoutTask);
            this.connectionState = 4;
            this.callback.onExecutionStopped();
        } else {
            Checks.logError("New connection state is unknown: " + newState);
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public synchronized void onDescriptorRead(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status, byte[] value) {
        if (this.executingType != 2) {
            Checks.logError("mExecutingOperationType does not match:".concat(StringUtils2.operationTypeName(this.executingType)));
            return;
        }
        OperationTag operationTag = this.executingTarget;
        if (executeNextOperation()) {
            GattEventDispatcher dispatcher = this.callback;
            dispatcher.getClass();
            DelayedTask delayedTask = new DelayedTask(4);
            delayedTask.target = dispatcher;
            delayedTask.data = operationTag;
            VarHandle.storeStoreFence();
            ThreadUtil.runOnMainThread(delayedTask);
            return;
        }
        this.callback.onExecutionStopped();
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
        GattEventDispatcher dispatcher;
        synchronized (this) {
            if (this.executingType != 4) {
                Checks.logError("mExecutingOperationType does not match:".concat(StringUtils2.operationTypeName(this.executingType)));
                return;
            }
            OperationTag operationTag = this.executingTarget;
            boolean executed = executeNextOperation();
            dispatcher = this.callback;
            if (executed) {
                dispatcher.getClass();
                PendingUpdate pendingUpdate = new PendingUpdate(1);
                pendingUpdate.source = dispatcher;
                pendingUpdate.key = operationTag;
                pendingUpdate.style = status;
                VarHandle.storeStoreFence();
                ThreadUtil.runOnMainThread(pendingUpdate);
                return;
            }
            dispatcher.onExecutionStopped();
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public synchronized void onMtuChanged(BluetoothGatt bluetoothGatt, int mtu, int status) {
        Assertions.logVerbose("onMtuChanged MTU: " + mtu);
        GattEventDispatcher dispatcher = this.callback;
        dispatcher.getClass();
        ViewportUpdater viewportUpdater = new ViewportUpdater();
        viewportUpdater.target = dispatcher;
        viewportUpdater.offsetX = mtu;
        viewportUpdater.offsetY = status;
        VarHandle.storeStoreFence();
        ThreadUtil.runOnMainThread(viewportUpdater);
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public synchronized void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
        GattEventDispatcher dispatcher = this.callback;
        dispatcher.getClass();
        DelayedToastRunnable delayedToastRunnable = new DelayedToastRunnable(0);
        delayedToastRunnable.target = dispatcher;
        delayedToastRunnable.argument = status;
        VarHandle.storeStoreFence();
        ThreadUtil.runOnMainThread(delayedToastRunnable);
    }
}
