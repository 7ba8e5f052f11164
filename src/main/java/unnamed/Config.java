/*
 * Keeps the latest device info dataset and a list of listeners, and forwards device info and error
 * events to them on a pool thread. Every method that touches the list or the dataset is
 * synchronized on this instance. Each event takes a copy of the list under that lock, so the pool
 * thread works on a snapshot and later adds or removes do not change an event already queued. Job
 * list monitors join the same list as the device info and PTP event listeners.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public final class Config extends BaseMonitorHandler implements DeviceInfoCallback, JobListMonitorListener {

    public Object deviceMap;
    /**
     * Holds DeviceInfoChangeListener, PtpEventListener and JobListMonitor objects together,
     * guarded by this.
     */
    public LinkedList listeners;
    public PtpEventListener callbackHolder;
    public Connection sender;
    public PermissionObserver permissionObserver;

    public Config(final Connection commandSender, final PermissionObserver permissionObserver) {
        this.listeners = new LinkedList();

        // The handler is built with kind 2 and targets this object. The fence orders its setup
        // before it is stored in callbackHolder.
        final CameraEventHandler cameraHandler = new CameraEventHandler(2);
        cameraHandler.target = this;
        VarHandle.storeStoreFence();

        this.callbackHolder = cameraHandler;
        Assertions.logMethodEntry();
        this.sender = commandSender;
        this.permissionObserver = permissionObserver;
    }

    public synchronized void addListener(final DeviceInfoChangeListener stateChangeListener2) {
        Assertions.logMethodEntry();
        // Duplicates are not checked here, so the same listener added twice stays in the list
        // twice. Each remove takes out one occurrence.
        this.listeners.add(stateChangeListener2);
    }

    public synchronized void addListener(final PtpEventListener eventListener2) {
        Assertions.logMethodEntry();
        this.listeners.add(eventListener2);
    }

    /**
     * The property cache as the FTP job list monitor's listener: once the job list was asked for
     * (FtpJobListTask) the monitor hears the property changes, so a new sync id asks again, until
     * the job list screen closes (CloseSessionTask).
     */
    @Override
    public synchronized void onJobList(final JobListMonitor monitor) {
        Assertions.logMethodEntry();
        // Unlike addListener, this checks for duplicates, so a monitor reported again is still
        // listed only once.
        if (!this.listeners.contains(monitor)) {
            this.listeners.add(monitor);
        }
    }

    @Override
    public synchronized void onJobsChanged(final JobListMonitor monitor) {
        Assertions.logMethodEntry();
        this.listeners.remove(monitor);
    }

    public synchronized DevicePropInfo getDeviceInfo(final CameraPropertyCode code) {
        return (DevicePropInfo) ((LinkedHashMap) this.deviceMap).get(code);
    }

    public synchronized void removeListener(final DeviceInfoChangeListener stateChangeListener2) {
        Assertions.logMethodEntry();
        this.listeners.remove(stateChangeListener2);
    }

    public synchronized void removeListener(final PtpEventListener eventListener2) {
        Assertions.logMethodEntry();
        this.listeners.remove(eventListener2);
    }

    @Override
    public synchronized void onError(final PtpResponseCode responseCode) {
        // The copy is made while holding the lock. The runnable built with kind 4 carries the copy
        // and the response code.
        final LinkedList newList = new LinkedList(this.listeners);

        final DispatchRunnable4 event = new DispatchRunnable4(4);
        event.owner = this;
        event.payload = newList;
        event.extra = responseCode;
        VarHandle.storeStoreFence();
        ThreadUtil.executeOnPool(event);
    }

    @Override
    public synchronized void onDeviceInfo(final DeviceInfoDataset deviceInfo) {
        // Once disposed, incoming datasets are dropped, neither stored nor dispatched.
        if (this.disposed) {
            return;
        }
        deviceMap = deviceInfo;
        final LinkedList newList = new LinkedList(this.listeners);

        // Kind 3 carries the new dataset to the listener snapshot.
        final DispatchRunnable4 event = new DispatchRunnable4(3);
        event.owner = this;
        event.payload = newList;
        event.extra = deviceInfo;
        VarHandle.storeStoreFence();
        ThreadUtil.executeOnPool(event);
    }

    /**
     * Leaves every field null, including listeners. The listener and dispatch methods need the
     * list that the two-argument constructor creates.
     */
    public Config() {
    }
}
