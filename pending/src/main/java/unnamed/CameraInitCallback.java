/*
 * Runs the next step of connecting a camera once its device info has been requested, using the
 * ConnectionHost held in owner.target. If acquiring the info fails, it logs the code and closes
 * the connection. If it succeeds, it first rejects cameras that fail the follow-focus check or,
 * when enabled in AppConfig, the model whitelist. It then adds itself as a ptpIpPort listener and
 * calls connect. If the host is not yet initialized, it adds listeners, subscribes to camera
 * events and sends the first requests, then sets ready and passes settings to the notifier.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;

/**
 * Every method casts owner.target to ConnectionHost, so the target must be one or a
 * ClassCastException is thrown.
 */
public final class CameraInitCallback implements DeviceInfoChangeListener {
    /**
     * Supported codes for the connected camera. Its first element is read as an EnumSet of
     * property codes, and the whole object is handed to notifyFinished once setup ends.
     */
    public SupportedCodes settings;
    public OwnerRef owner;

    /**
     * Failure path: nothing has been registered yet, so closing the connection is the only
     * cleanup.
     */
    @Override
    public final void onItemSelected(PtpResponseCode resultCode) {
        Logger3 logger3 = ConnectionHost.LOGGER;
        logger3.warn("onInitialized -> FAILED[Unsupported Camera][onDeviceInfoAcquisitionFailed:{}]", resultCode);
        ConnectionHost.closeConnection((ConnectionHost) this.owner.target);
    }

    @Override
    public final void onStateChanged(DeviceInfoDataset deviceInfo) {
        ConnectionHost connectionHost = (ConnectionHost) this.owner.target;
        // Advanced mode skips this check. Otherwise the camera must either report
        // FollowFocusPositionSetting as supported or have its model listed in followFocusModels.
        // settings.first must be an EnumSet, or the cast throws ClassCastException.
        if (!connectionHost.advancedMode && !((EnumSet) this.settings.first).contains(CameraPropertyCode.FollowFocusPositionSetting) && !Arrays.asList(BaseContent.followFocusModels).contains(deviceInfo.model)) {
            Logger3 logger3 = ConnectionHost.LOGGER;
            logger3.warn("onInitialized -> FAILED[Unsupported Camera][FollowFocusPositionSetting not supported. Model:{}]", deviceInfo.model);
            ConnectionHost.closeConnection((ConnectionHost) this.owner.target);
            return;
        }
        String str = deviceInfo.model;
        AppConfig snapshot = AppConfig.instance;
        // Defaults to false when AppConfig.instance is null or the camera.useWhiteList key is
        // absent, so by default no model is rejected here.
        boolean useWhiteList;
        if (snapshot != null) {
            String[] path = {"camera", "useWhiteList"};
            useWhiteList = AppConfig.getBoolean(snapshot.json, path, false);
        } else {
            useWhiteList = false;
        }
        if (useWhiteList) {
            // The match uses an exact, case-sensitive equals against the model string. A null
            // model never matches, so the camera is then rejected.
            boolean containsModel = false;
            for (String whiteListModel : Arrays.asList(BaseContent.whiteListModels)) {
                if (whiteListModel.equals(str)) {
                    containsModel = true;
                    break;
                }
            }
            if (!containsModel) {
                Logger3 logger32 = ConnectionHost.LOGGER;
                logger32.warn("onInitialized -> FAILED[Unsupported Camera][ModelName:{}]", deviceInfo.model);
                ConnectionHost.closeConnection((ConnectionHost) this.owner.target);
                return;
            }
        }
        ((ConnectionHost) this.owner.target).ptpIpPort.addListener(this);
        ConnectionHost connectionHost2 = (ConnectionHost) this.owner.target;
        connectionHost2.ptpIpPort.connect(connectionHost2.connectParams);
        ConnectionHost connectionHost3 = (ConnectionHost) this.owner.target;
        // This is the same settings object, not a copy. It becomes the argument to notifyFinished
        // at the end.
        SupportedCodes downloadResult = this.settings;
        // Register listeners and event subscriptions once, then report readiness.
        if (!connectionHost3.initialized) {
            // The pending counter and the PTP session are reset before any listener or
            // subscription is added in this block.
            connectionHost3.pendingCount.set(0);
            connectionHost3.ptpSession.reset();
            CameraEventSource eventSource = connectionHost3.eventSource;
            // The DebugLog.logMethodEntry calls only trace entry into each step; they do not
            // change the wiring.
            DebugLog.logMethodEntry();
            eventSource.dispatcher.register(eventSource);
            CameraEventSubscription caution = connectionHost3.caution;
            DebugLog.logMethodEntry();
            ((PermissionObserver) caution.observer).onResult(EnumSet.of(PtpEventCode.SDIE_Caution), (CameraEventHandler) caution.handler);
            CameraEventSubscription focal = connectionHost3.focal;
            DebugLog.logMethodEntry();
            ((PermissionObserver) focal.observer).onResult(EnumSet.of(PtpEventCode.SDIE_FocalMarkerInfoChanged), (CameraEventHandler) focal.handler);
            Config config = connectionHost3.config;
            // Listener lists are changed while holding the owning object's lock, so these adds do
            // not overlap other code that locks the same object.
            synchronized (config) {
                DebugLog.logMethodEntry();
                config.listeners.add(connectionHost3.configListener);
            }
            Config displayConfig = connectionHost3.config;
            displayConfig.getClass();
            DebugLog.logMethodEntry();
            // The display config's listener is added before it asks for the full display-string
            // list, so the reply has a listener to reach. It then subscribes to display-list
            // change events.
            new EventListenerRegistry(displayConfig.sender, 2).getDisplayStringList(DisplayListKey.AllDisplayList, displayConfig);
            displayConfig.observer.onResult(EnumSet.of(PtpEventCode.SDIE_DisplayListChangedEvent), (CameraEventHandler) displayConfig.handler2);
            // FTP job-list wiring happens only in advanced mode and only if the camera supports
            // SDIO_GetFtpJobList. Otherwise it is logged at info level and skipped.
            if (connectionHost3.advancedMode) {
                if (connectionHost3.supportsOperation(PtpOperationCode.SDIO_GetFtpJobList)) {
                    PropertyListener jobListListener = connectionHost3.propertyListener;
                    synchronized (jobListListener) {
                        DebugLog.logMethodEntry();
                        jobListListener.listeners.add(connectionHost3.proxy);
                    }
                    PropertyListener propertyListener = connectionHost3.propertyListener;
                    propertyListener.getClass();
                    DebugLog.logMethodEntry();
                    new EventListenerRegistry(propertyListener.sender, 4).getFtpJobList(propertyListener);
                    EventListenerRegistry eventListenerRegistry = connectionHost3.jobListRegistry;
                    eventListenerRegistry.getClass();
                    DebugLog.logMethodEntry();
                    ((PermissionObserver) eventListenerRegistry.observer).onResult(EnumSet.of(PtpEventCode.SDIE_ControlJobListEvent), (CameraEventHandler) eventListenerRegistry.handler);
                } else {
                    Logger3 logger33 = ConnectionHost.LOGGER;
                    logger33.info("operation[SDIO_GetFtpJobList] is unsupported.");
                }
            }
            LensInformationController focus = connectionHost3.focus;
            synchronized (focus) {
                DebugLog.logMethodEntry();
                focus.listeners.add(connectionHost3.changeForwarder);
            }
            LensInformationController focusController2 = connectionHost3.focus;
            focusController2.getClass();
            DebugLog.logMethodEntry();
            focusController2.observer.onResult(EnumSet.of(PtpEventCode.SDIE_LensInformationChanged), focusController2.handler);
            DebugLog.logMethodEntry();
            ((PermissionObserver) connectionHost3.monitoringRegistry.observer).onResult(EnumSet.of(PtpEventCode.SDIE_MonitoringEvent), (CameraEventHandler) connectionHost3.monitoringRegistry.handler);
            ErrorListener errorListener = connectionHost3.errorListener;
            synchronized (errorListener) {
                DebugLog.logMethodEntry();
                errorListener.listeners.add(connectionHost3.errorCallback);
            }
            // The error listener is activated only after errorCallback has been added to it.
            connectionHost3.errorListener.activate();
            // Shutter information is requested and subscribed only when the camera supports
            // SDIO_GetShutterInformation.
            if (connectionHost3.supportsOperation(PtpOperationCode.SDIO_GetShutterInformation)) {
                Config shutterListeners = connectionHost3.shutterConfig;
                synchronized (shutterListeners) {
                    DebugLog.logMethodEntry();
                    shutterListeners.listeners.add(connectionHost3.shutterInfoListener);
                }
                Config shutterConfig = connectionHost3.shutterConfig;
                shutterConfig.getClass();
                DebugLog.logMethodEntry();
                new EventListenerRegistry(shutterConfig.sender, 9).getShutterInformation(ValueType.AllShutterInformation, shutterConfig);
                shutterConfig.observer.onResult(EnumSet.of(PtpEventCode.SDIE_ShutterInformationChanged), (CameraEventHandler) shutterConfig.handler2);
            } else {
                Logger3 logger34 = ConnectionHost.LOGGER;
                logger34.info("operation[SDIO_GetShutterInformation] is unsupported.");
            }
            // objectConfig adds its listener through register instead of a locked add. The request
            // then fetches all device property info, passing false as the first argument.
            connectionHost3.objectConfig.register(connectionHost3.objectListener);
            Config objectConfig = connectionHost3.objectConfig;
            objectConfig.getClass();
            DebugLog.logMethodEntry();
            new EventListenerRegistry(objectConfig.sender, 1).getAllDevicePropInfo(false, objectConfig);
            objectConfig.observer.onResult(EnumSet.of(PtpEventCode.SDIE_ObjectPropChanged), (CameraEventHandler) objectConfig.handler2);
            // Storage setup runs only in contents-transfer mode: it requests storage IDs,
            // subscribes to StoreAdded and StoreRemoved with separate handlers, and builds a store
            // loader.
            if (connectionHost3.connectionMode == ConnectionMode.CONTENTS_TRANSFER_MODE) {
                Config storeConfig = connectionHost3.storeConfig;
                storeConfig.getClass();
                DebugLog.logMethodEntry();
                Connection commandSender = storeConfig.sender;
                commandSender.getClass();
                CallbackHolder callbackHolder = new CallbackHolder(6);
                // The store-store fence keeps the holder's constructor stores ordered before the
                // later write of its target and the submit.
                VarHandle.storeStoreFence();
                DebugLog.logMethodEntry();
                callbackHolder.target = storeConfig;
                commandSender.submit(new SdioTransaction(PtpOperationCode.GetStorageIDs, callbackHolder));
                PermissionObserver permissionObserver = storeConfig.observer;
                permissionObserver.onResult(EnumSet.of(PtpEventCode.StoreAdded), (StoreEventHandler) storeConfig.handler);
                permissionObserver.onResult(EnumSet.of(PtpEventCode.StoreRemoved), (StoreEventHandler) storeConfig.handler2);
                Connection commandSender2 = connectionHost3.commandSender;
                commandSender2.getClass();
                // The ConnectionConfig starts with every StorageGroup value, empty group and type
                // maps, an empty item list and index 1.
                ConnectionConfig connectionConfig = new ConnectionConfig(2);
                connectionConfig.sender = commandSender2;
                StorageGroup[] storageGroupArrValues = StorageGroup.values();
                connectionConfig.storageGroups = storageGroupArrValues;
                connectionConfig.groupMap = new EnumMap<>(StorageGroup.class);
                connectionConfig.typeMap = new EnumMap<>(StorageType.class);
                connectionConfig.items = new ArrayList<>();
                connectionConfig.index = 1;
                // The fence orders the field stores above before connectAction and the loader are
                // attached.
                VarHandle.storeStoreFence();
                ConnectAction connectAction = connectionHost3.connectAction;
                Object[] args = new Object[1];
                connectAction.getClass();
                args[0] = connectAction;
                DebugLog.logDebugCall(args);
                connectionConfig.connectAction = connectAction;
                // The loader starts from storageGroupArrValues[1], the second declared group. If
                // StorageGroup had fewer than two constants, this index would throw.
                connectionConfig.loader = new StoreLoader(storageGroupArrValues[connectionConfig.index], commandSender2, connectionConfig);
            }
            ((PermissionObserver) connectionHost3.playbackRegistry.observer).onResult(EnumSet.of(PtpEventCode.SDIE_PlaybackEvent), (CameraEventHandler) connectionHost3.playbackRegistry.handler);
            EventListenerRegistry eventListenerRegistry2 = connectionHost3.operationRegistry;
            eventListenerRegistry2.getClass();
            DebugLog.logMethodEntry();
            ((PermissionObserver) eventListenerRegistry2.observer).onResult(EnumSet.of(PtpEventCode.SDIE_OperationResults), (CameraEventHandler) eventListenerRegistry2.handler);
            // ready is set only after every registration above, and listeners are told through
            // notifyFinished right after.
            connectionHost3.ready.set(true);
            connectionHost3.notifier.notifyFinished(downloadResult);
        }
    }
}
