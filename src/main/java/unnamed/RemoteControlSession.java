/*
 * Drives one camera connection through PTP operations, most of them SDIO ones. Each command method
 * checks that this object and its ConnectionHost are live, builds a transaction around a per-call
 * handler that holds the caller's callback, and hands it to the host's sender, so results come
 * back through those handlers rather than return values. Connection callbacks set the shared state
 * field, and notifyStateChanged posts that state with a snapshot of the listeners to the thread
 * pool, where dispatchStateToListener turns the state's ordinal into one listener call. The state
 * reaches Initialized only through onMapUpdated in a remote-control mode, and the ordinal 5
 * delivery relies on onModelError having stored the device info first. onClose either rebuilds the
 * session through createSession during a switch or ends in Terminated, and live view runs either
 * as a subclass download (attachStream) or as a self-repeating GetObject loop (attachLiveView).
 */
package unnamed;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Timer;

import kotlin.io.ByteStreamsKt;

/**
 * Base for a remote-control connection. It keeps one ConnectionHost, tracks a SessionState and
 * forwards state changes to the registered CommunicationModule listeners on the pool. Every
 * command method returns silently, without calling its callback, when this object or the session
 * is disposed or the session is not connected. The members nothing calls (command with data,
 * download watchdog, pending request queue) wait in RemoteControlSession.2.java.
 */
public abstract class RemoteControlSession extends BaseMonitorHandler implements ModelCallback, CommandListener, ConnectionListener, ResultListener, DeviceInfoChangeListener, MetadataListener, ValueObserver, EventObserver {
    /**
     * The host every command goes through. start, stop and the command methods dereference it, so
     * it must be set before start. onClose replaces it with a fresh createSession() result when a
     * session switch is under way.
     */
    public ConnectionHost session;
    /**
     * Device info stored by onModelError. The ordinal 5 branch of dispatchStateToListener passes
     * it to onInitialized and fails Check.checkNotNull if it has not arrived by then.
     */
    public SupportedCodes data;
    /**
     * Starts Uninitialized and is written by the connection callbacks. It is read when notifying
     * listeners and by stop, which closes the camera session only from Initialized.
     */
    public SessionState state = SessionState.Uninitialized;
    /**
     * Raw-typed list of CameraFocusStateReader objects, guarded by this object's monitor:
     * addListener, removeListener and notifyStateChanged are all synchronized on it.
     */
    public final LinkedList listeners = new LinkedList<>();
    /**
     * Starts UNDEFINED. onMapUpdated reaches Initialized only for the two remote-control modes,
     * and a CONTENTS_TRANSFER_MODE session gets no onInitialized call from the ordinal 5 dispatch.
     */
    public ConnectionMode operationMode = ConnectionMode.UNDEFINED;
    /**
     * Fixed by the constructor for the lifetime of this object.
     */
    public final boolean retryOnFailure;

    public RemoteControlSession(boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
    }

    /**
     * Accepted without effect; only the error, close and map callbacks move the state.
     */
    @Override
    public final void onConnectionEvent(EventArgs event) {
    }

    /**
     * Any error here ends initialization as InitializationFailed whatever the response code is;
     * the code itself is not kept or passed on.
     */
    @Override
    public final void onStateEvent(PtpResponseCode error) {
        // After disposal a late error neither changes the state nor notifies listeners. The same
        // guard opens the other error callbacks, except onMessage.
        if (this.disposed) return;
        this.state = SessionState.InitializationFailed;
        notifyStateChanged();
    }

    @Override
    public final void onMetadata(LinkedHashMap metadata) {
    }

    /**
     * Same outcome as onStateEvent: every response code maps to InitializationFailed followed by a
     * notification.
     */
    @Override
    public final void onEvent3(PtpResponseCode error) {
        if (this.disposed) return;
        this.state = SessionState.InitializationFailed;
        notifyStateChanged();
    }

    @Override
    public final void start() {
        DebugLog.logMethodEntry();
        // The base class starts before the session. this.session must already be set here, or the
        // call throws NullPointerException.
        super.start();
        this.session.start();
    }

    @Override
    public final void stop() {
        DebugLog.logMethodEntry();
        // A session in use is ended at the camera first; a failed one has nothing left to end.
        if (this.state == SessionState.Initialized) {
            this.session.closeSession();
        }
        // The base stops first, then the session is closed whatever the state was, so a failed
        // session's connection is still released.
        super.stop();
        this.session.close();
    }

    /**
     * Adding the same listener twice stores it twice, and removeListener then takes out one
     * occurrence per call. Because the state is read under the same lock that notifyStateChanged
     * holds, it cannot change between the add and this snapshot.
     */
    public final synchronized void addListener(CameraFocusStateReader listener) {
        DebugLog.logMethodEntry();
        this.listeners.add(listener);
        SessionState state = this.state;
        // Kind 0 carries the current state and this one listener to the pool, so a listener added
        // late still learns where the session stands, without waiting for the next change.
        DispatchRunnable4 event = new DispatchRunnable4(0);
        event.owner = this;
        event.payload = state;
        event.extra = listener;
        // Orders the three field stores before the runnable is handed to the pool, so the pool
        // thread sees them set.
        VarHandle.storeStoreFence();
        ThreadUtil.executeOnPool(event);
    }

    /**
     * Ignored once disposed, leaving the old mode. onClose calls this again with the stored mode
     * after rebuilding the session, so the new host gets the same mode.
     */
    public final void setOperationMode(ConnectionMode mode) {
        DebugLog.logDebugCall(mode, this.disposed);
        if (this.disposed) return;
        this.operationMode = mode;

        // Kind 5 carries this object itself to the pool.
        DispatchRunnable2 runnable2 = new DispatchRunnable2(5);
        runnable2.payload = this;
        // The fence orders the runnable's payload field before the runnable is handed to the pool.
        VarHandle.storeStoreFence();

        ThreadUtil.executeOnPool(runnable2);
    }

    /**
     * Sends the command's code as the single parameter of an SDIO ControlMonitoring data-out
     * transaction carrying data. The reply reaches resultHolder through a ResponseHandler of kind
     * 2.
     */
    public final void sendDataOutCommand(StreamCommand command, byte[] data, ControlCallback resultHolder) {
        if (this.disposed) return;
        if (this.session.disposed || !this.session.connected.get()) return;
        DebugLog.logDebugCall(command);

        // The sender is read after the connection check, so a session that was disconnected at the
        // check is never written to here.
        Connection sender = this.session.sender;

        ResponseHandler handler = new ResponseHandler(2);
        DebugLog.logMethodEntry();
        VarHandle.storeStoreFence();
        DebugLog.logDebugCall(command);
        handler.state = resultHolder;

        DebugLog.logDebugCall(command);
        // One parameter only: the command's own code.
        int[] commandParams = new int[]{command.code};

        sender.submit(new SdioTransaction(DataPhase.DataOutPhase, PtpOperationCode.SDIO_ControlMonitoring, commandParams, data, handler));
    }

    /**
     * Maps controlCode onto the playback parameter and sends data with it as an SDIO
     * ControlPlayback data-out transaction. The reply goes to a ControlMonitoringResponseHandler
     * that holds resultHolder.
     */
    public final void sendPlaybackControl(int controlCode, byte[] data, ControlCallback resultHolder) {
        if (this.disposed) return;
        if (this.session.disposed || !this.session.connected.get()) return;

        Object handlerLog = ControlMonitoringResponseHandler.LOG;

        Connection sender = this.session.sender;

        ControlMonitoringResponseHandler handler = new ControlMonitoringResponseHandler();
        VarHandle.storeStoreFence();
        handler.resultHolder = resultHolder;

        int code;
        // Code 1 becomes -1, and codes 2 to 8 each drop by one, so 3 is sent as 2 and 8 as 7. Any
        // other code reaches throw null, which throws a NullPointerException after the disposal
        // and connection checks have passed and before anything is submitted.
        switch (controlCode) {
            case 1: code = -1; break;
            case 2: code = 1; break;
            case 3: code = 2; break;
            case 4: code = 3; break;
            case 5: code = 4; break;
            case 6: code = 5; break;
            case 7: code = 6; break;
            case 8: code = 7; break;
            default: throw null;
        }

        int[] commandParams = new int[]{code};

        sender.submit(new SdioTransaction(DataPhase.DataOutPhase, PtpOperationCode.SDIO_ControlPlayback, commandParams, data, handler));
    }

    /**
     * Builds a new ConnectionHost for this connection. onClose calls it while holding this
     * object's lock, then starts what it returns.
     */
    public abstract ConnectionHost createSession();

    /**
     * Sends data as an SDIO ExecuteEFraming data-out transaction with no parameters.
     * ResponseHandler kind 18, the kind controlFtpJobList also uses, carries the reply to
     * resultHolder.
     */
    public final void executeEframing(byte[] data, ControlCallback resultHolder) {
        if (this.disposed) return;
        if (this.session.disposed || !this.session.connected.get()) return;

        Connection sender = this.session.sender;

        ResponseHandler handler = new ResponseHandler(18);
        VarHandle.storeStoreFence();
        handler.state = resultHolder;

        int[] commandParams = new int[]{};

        sender.submit(new SdioTransaction(DataPhase.DataOutPhase, PtpOperationCode.SDIO_ExecuteEFraming, commandParams, data, handler));
    }

    /**
     * Sends an FTP job list control (suspend, resume or delete) with its job data. The control's
     * code is the first parameter and, when a target is given, the target's code the second. The
     * reply reaches resultHolder as the e-framing control's does (ResponseHandler kind 18): a
     * failure sets success false and the response code; either way the latch counts down.
     */
    public final void controlFtpJobList(FtpJobControl control, SelectionMode target, byte[] data, ControlCallback resultHolder) {
        if (this.disposed) return;
        if (this.session.disposed || !this.session.connected.get()) return;

        Connection sender = this.session.sender;

        ResponseHandler handler = new ResponseHandler(18);
        VarHandle.storeStoreFence();
        handler.state = resultHolder;

        // Undefined counts the same as null, so with target Undefined only control.code is sent;
        // any other target adds its code as a second parameter.
        int[] commandParams = target == null || target == SelectionMode.Undefined
                ? new int[]{control.code} : new int[]{control.code, target.code};

        sender.submit(new SdioTransaction(DataPhase.DataOutPhase, PtpOperationCode.SDIO_ControlFtpJobList, commandParams, data, handler));
    }

    /**
     * Requests compressed data of one content object as a no-data-or-data-in transaction with
     * parameters handle, offset and 1. CallbackHolder kind 1 delivers the answer to resultHolder.
     */
    public final void getCompressedContents(long objectHandle, int offset, Pair resultHolder) {
        if (this.disposed) return;
        DebugLog.logMethodEntry();
        if (this.session.disposed || !this.session.connected.get()) return;

        Connection sender = this.session.sender;

        CallbackHolder callback = new CallbackHolder(1);
        VarHandle.storeStoreFence();
        callback.target = resultHolder;

        // The long handle is narrowed by the cast, so only its low 32 bits are sent: a handle of
        // 0x100000005 goes out as 5.
        int[] commandParams = new int[]{(int)objectHandle, offset, 1};

        sender.submit(new SdioTransaction(DataPhase.NoDataOrDataInPhase, PtpOperationCode.SDIO_GetContentsCompressedData, commandParams, null, callback));
    }

    /**
     * Requests the contents info list in infoFormat through CallbackHolder kind 2. The first,
     * second, third and fifth parameters are fixed; Integer.MAX_VALUE is the largest value an int
     * parameter can hold.
     */
    public final void getContentsInfoList(int infoFormat, Pair resultHolder) {
        if (this.disposed) return;
        DebugLog.logMethodEntry();
        if (this.session.disposed || !this.session.connected.get()) return;

        Connection sender = this.session.sender;

        CallbackHolder callback = new CallbackHolder(2);
        VarHandle.storeStoreFence();

        // The request goes out only when Check.checkNull passes on the holder's target before it
        // is set. When the check fails, nothing is sent and resultHolder is never called.
        if (Check.checkNull("mContentsInfoListCallback", (Pair) callback.target)) {
            callback.target = resultHolder;

            int[] commandParams = new int[]{0, 0, Integer.MAX_VALUE, infoFormat, 2817};

            sender.submit(new SdioTransaction(DataPhase.NoDataOrDataInPhase, PtpOperationCode.SDIO_GetContentsInfoList, commandParams, null, callback));
        }
    }

    /**
     * Requests the device log for logType's code through CallbackHolder kind 4. The same
     * Check.checkNull guard as in getContentsInfoList decides whether anything is sent.
     */
    public final void getDeviceLog(CameraInfoKey logType, Pair resultHolder) {
        if (this.disposed) return;
        DebugLog.logMethodEntry();
        if (this.session.disposed || !this.session.connected.get()) return;

        Connection sender = this.session.sender;

        CallbackHolder callback = new CallbackHolder(4);
        DebugLog.logMethodEntry();
        VarHandle.storeStoreFence();

        if (Check.checkNull("mDeviceLogCallback", (Pair) callback.target)) {
            DebugLog.logDebugCall(logType);
            callback.target = resultHolder;

            DebugLog.logDebugCall(logType);
            int[] commandParams = new int[]{logType.code};

            sender.submit(new SdioTransaction(DataPhase.NoDataOrDataInPhase, PtpOperationCode.SDIO_GetDeviceLog, commandParams, null, callback));
        }
    }

    /**
     * Callers such as onModelChanged and onClose already hold this lock. Java monitors are
     * reentrant, so calling this from them does not block.
     */
    public final synchronized void notifyStateChanged() {
        SessionState currentState = this.state;
        // The copy is taken under the lock, so listeners added or removed afterwards do not change
        // who hears this state, and the pool thread never walks the live list.
        LinkedList listenersCopy = new LinkedList<>(this.listeners);

        // Kind 1 carries the whole snapshot, where addListener's kind 0 carries a single listener.
        DispatchRunnable4 event = new DispatchRunnable4(1);
        event.owner = this;
        event.extra = listenersCopy;
        event.payload = currentState;
        VarHandle.storeStoreFence();

        ThreadUtil.executeOnPool(event);
    }

    /**
     * The switch keys on the enum ordinal, so reordering or inserting SessionState constants
     * silently changes which callback each state produces. Ordinals 0 and 9 deliver nothing.
     * Unlisted ordinals go to Check.unexpected.
     */
    public final void dispatchStateToListener(SessionState state, CameraFocusStateReader listener) {
        switch (state.ordinal()) {
            case 0:
            case 9:
                break;
            // Ordinal 1 reports a failed connection through onConnectionResult(FAILED). The
            // getClass() call throws NullPointerException first if listener is null.
            case 1: {
                CameraFocusStateReader module = (CameraFocusStateReader) listener;
                module.getClass();
                CameraFocusStateReader.LOG.debug("<onConnectionFailed>");
                module.onConnectionResult(InitResult.FAILED);
                break;
            }
            // Ordinals 2, 3, 6, 12 and 13 each report a transport error of one fixed type, and 4,
            // 8, 10 and 11 each report an initialization failure of one fixed kind; none of them
            // carries the camera's response code.
            case 2: {
                TransportErrorType errorType = TransportErrorType.Unknown;
                ((CameraFocusStateReader) listener).onTransportError(errorType);
                return;
            }
            case 3: {
                TransportErrorType errorType = TransportErrorType.SocketClosed;
                ((CameraFocusStateReader) listener).onTransportError(errorType);
                return;
            }
            case 4: {
                InitializationFailure failure = InitializationFailure.FailUnspecified;
                ((CameraFocusStateReader) listener).onInitializationFailed(failure);
                return;
            }
            // Ordinal 5 delivers the full initialization result: the device info from onModelError
            // plus snapshots taken from the session.
            case 5: {
                Check.checkNotNull("mDeviceInfoDataset", this.data);
                // A contents-transfer session only has listener null-checked and receives no
                // onInitialized call.
                if (this.operationMode == ConnectionMode.CONTENTS_TRANSFER_MODE) {
                    listener.getClass();
                    return;
                }
                SupportedCodes deviceInfo = this.data;
                ConnectionHost session = this.session;
                LinkedHashMap cameraInfoData;
                // Each cache is read under its own lock and only while the session is live. A dead
                // session yields an empty map, or null for the contents info, in place of the
                // cache.
                if (!session.disposed && session.connected.get()) {
                    Config cache = session.propertyCache;
                    synchronized (cache) {
                        cameraInfoData = (LinkedHashMap) cache.deviceMap;
                    }
                } else {
                    cameraInfoData = new LinkedHashMap<>();
                }

                ConnectionHost session2 = this.session;
                LinkedHashMap objectInfoData;
                if (!session2.disposed && session2.connected.get()) {
                    Config cache = session2.auxiliaryCache;
                    synchronized (cache) {
                        objectInfoData = (LinkedHashMap) cache.deviceMap;
                    }
                } else {
                    objectInfoData = new LinkedHashMap<>();
                }

                ConnectionHost session3 = this.session;
                DeviceInfoDataset contentsInfoData;
                if (!session3.disposed && session3.connected.get()) {
                    Config cache = session3.deviceInfoCache;
                    synchronized (cache) {
                        contentsInfoData = (DeviceInfoDataset) cache.deviceMap;
                    }
                } else {
                    contentsInfoData = null;
                }

                // These four come straight from the session's getters, without the connection
                // check used for the caches.
                EventArgs supportedEvents = this.session.getSupportedEvents();
                LinkedHashMap supportedOperations = this.session.getSupportedOperations();
                DevicePropInfo parameterInfo = this.session.getParameterInfo();
                LinkedHashMap extendedInfo = this.session.getExtendedInfo();
                ((CameraFocusStateReader) listener).onInitialized(deviceInfo, cameraInfoData, objectInfoData, contentsInfoData, supportedEvents, supportedOperations, parameterInfo, extendedInfo);
                return;
            }
            case 6: {
                TransportErrorType errorType = TransportErrorType.Timeout;
                ((CameraFocusStateReader) listener).onTransportError(errorType);
                return;
            }
            // Ordinal 7 calls the listener's observer under the listener's own lock, so the call
            // cannot interleave with other code holding that lock.
            case 7: {
                CameraFocusStateReader module = (CameraFocusStateReader) listener;
                synchronized (module.lock) {
                    module.observer.onUpdate();
                }
                return;
            }
            case 8: {
                InitializationFailure failure = InitializationFailure.FailRejectedInitiator;
                ((CameraFocusStateReader) listener).onInitializationFailed(failure);
                return;
            }
            case 10: {
                InitializationFailure failure = InitializationFailure.FailBusy;
                ((CameraFocusStateReader) listener).onInitializationFailed(failure);
                return;
            }
            case 11: {
                InitializationFailure failure = InitializationFailure.FailNotSupported;
                ((CameraFocusStateReader) listener).onInitializationFailed(failure);
                return;
            }
            case 12: {
                TransportErrorType errorType = TransportErrorType.UsbSetupError;
                ((CameraFocusStateReader) listener).onTransportError(errorType);
                return;
            }
            case 13: {
                TransportErrorType errorType = TransportErrorType.NotSupportedLiveViewStatus;
                ((CameraFocusStateReader) listener).onTransportError(errorType);
                return;
            }
            default:
                Check.unexpected(state + " is unknown.");
        }
    }

    /**
     * Sends the press half of a button-like CameraOperation. Each handled ordinal maps to one SDI
     * control code and a direction, and is wrapped by a CameraCommand or CameraOperationListener
     * that reports to callback. For example, ordinal 0 sends S1Button with Down through a
     * CameraCommand of kind 1. Ordinals without a case (24, 29, 32 to 37, 39 and 40) go to
     * Check.unexpected and send nothing.
     */
    public final void sendRemoteOperationPress(CameraOperation operation, OperationResponseListener callback) {
        if (this.disposed) {
            return;
        }

        DebugLog.logDebugCall(operation, callback);

        ConnectionHost session = this.session;
        SdiControlCode nearFarControl = SdiControlCode.NearFar;
        SdiControlCode programControl = SdiControlCode.ProgramShift;
        SdiControlCode zoomControl = SdiControlCode.ZoomOperation;
        SdiControlCode resAdjustControl = SdiControlCode.HighResolutionSSAdjust;
        DirectionCode plusDirection = DirectionCode.Plus;
        DirectionCode minusDirection = DirectionCode.Minus;
        DirectionCode downDirection = DirectionCode.Down;

        // The locals above are read before this check, but nothing is sent unless the session is
        // live.
        if (session.disposed || !session.connected.get()) {
            return;
        }

        DebugLog.logDebugCall(operation);

        // Cases key on the enum ordinal, so reordering CameraOperation constants silently changes
        // which control each operation sends.
        int ordinal = operation.ordinal();
        switch (ordinal) {
            case 0: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 1);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.S1Button, downDirection, listener));
                return;
            }
            case 1: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 2);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.S2Button, downDirection, listener));
                return;
            }
            case 2: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 0);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.AELButton, downDirection, listener));
                return;
            }
            case 3: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 2);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.AFLButton, downDirection, listener));
                return;
            }
            case 4: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 0);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.RequestOneShooting, downDirection, listener));
                return;
            }
            case 5: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 18);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.MovieRecButton, downDirection, listener));
                return;
            }
            case 6: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 8);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.FELButton, downDirection, listener));
                return;
            }
            case 7: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 28);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.RemoteKeyUp, downDirection, listener));
                return;
            }
            case 8: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 25);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.RemoteKeyDown, downDirection, listener));
                return;
            }
            case 9: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 26);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.RemoteKeyLeft, downDirection, listener));
                return;
            }
            case 10: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 27);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.RemoteKeyRight, downDirection, listener));
                return;
            }
            // Near/far focus uses the Near and Far directions rather than Down, and its listener
            // is built from the matching CameraOperation instead of a number.
            case 11: {
                BaseEventListener listener = new CameraOperationListener(session.sender, CameraOperation.NearFarMinus, callback);
                listener.source.submit(SdioTransaction.controlDevice(nearFarControl, DirectionCode.Near, listener));
                return;
            }
            case 12: {
                BaseEventListener listener = new CameraOperationListener(session.sender, CameraOperation.NearFarPlus, callback);
                listener.source.submit(SdioTransaction.controlDevice(nearFarControl, DirectionCode.Far, listener));
                return;
            }
            case 13: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 3);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.AFMFHold, downDirection, listener));
                return;
            }
            case 14: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 5);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.CancelPixelShiftShooting, downDirection, listener));
                return;
            }
            case 15: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 22);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.PixelShiftShootingMode, downDirection, listener));
                return;
            }
            case 16: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 13);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.HFRStandby, downDirection, listener));
                return;
            }
            case 17: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 12);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.HFRRecordingCancel, downDirection, listener));
                return;
            }
            case 18: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 11);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.FocusStepNear, downDirection, listener));
                return;
            }
            case 19: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 10);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.FocusStepFar, downDirection, listener));
                return;
            }
            case 20: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 4);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.AWBLButton, downDirection, listener));
                return;
            }
            case 21: {
                // Program shift, zoom and high-resolution shutter adjust are stepped with Plus and
                // Minus rather than pressed Down.
                BaseEventListener listener = new CameraOperationListener(session.sender, CameraOperation.ProgramShiftPlus, callback);
                listener.source.submit(SdioTransaction.controlDevice(programControl, plusDirection, listener));
                return;
            }
            case 22: {
                BaseEventListener listener = new CameraOperationListener(session.sender, CameraOperation.ProgramShiftMinus, callback);
                listener.source.submit(SdioTransaction.controlDevice(programControl, minusDirection, listener));
                return;
            }
            case 23: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 5);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.WhiteBalanceInitialization, downDirection, listener));
                return;
            }
            // Zoom in and zoom out differ only in direction here; sendRemoteOperationRelease stops
            // both with the same Stop direction.
            case 25: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 10);
                listener.source.submit(SdioTransaction.controlDevice(zoomControl, plusDirection, listener));
                return;
            }
            case 26: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 9);
                listener.source.submit(SdioTransaction.controlDevice(zoomControl, minusDirection, listener));
                return;
            }
            case 27: {
                BaseEventListener listener = new CameraOperationListener(Objects.requireNonNull(session.sender), CameraOperation.HighResolutionSSAdjustPlus, callback);
                listener.source.submit(SdioTransaction.controlDevice(resAdjustControl, plusDirection, listener));
                return;
            }
            case 28: {
                BaseEventListener listener = new CameraOperationListener(Objects.requireNonNull(session.sender), CameraOperation.HighResolutionSSAdjustMinus, callback);
                listener.source.submit(SdioTransaction.controlDevice(resAdjustControl, minusDirection, listener));
                return;
            }
            case 30: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 6);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.CancelRemoteTouchOperation, downDirection, listener));
                return;
            }
            case 31: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 7);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.WiFiPowerOff, downDirection, listener));
                return;
            }
            case 38: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 19);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.MovieRecButtonToggle, downDirection, listener));
                return;
            }
            case 41: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 3);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.SetLiveViewEnable, downDirection, listener));
                return;
            }
            default:
                Check.unexpected(operation + " is unknown.");
        }
    }

    /**
     * Sends operations that carry a StyledValue. Each handled ordinal pairs the operation's own
     * SDI control code with value, and its listener is built from the matching CameraOperation.
     * value.value is read for the log before the switch, so a null value throws
     * NullPointerException even for an unhandled ordinal.
     */
    public final void sendOperationWithCallback(CameraOperation operation, StyledValue value, OperationResponseListener callback) {
        if (this.disposed) return;

        ConnectionHost session = this.session;
        if (session.disposed || !session.connected.get()) return;

        DebugLog.logDebugCall(operation, value.value);

        // Only ordinals 24, 29, 33 to 37, 39 and 40 are handled. For example, ordinal 34 sends
        // FocusOperation with value through a CameraOperationListener for FocusOperation. Anything
        // else reaches Check.unexpected.
        switch (operation.ordinal()) {
            case 24: {
                BaseEventListener listener = new CameraOperationListener(session.sender, CameraOperation.AFAreaPosition, callback);
                // Orders the listener's construction stores before the transaction that carries it
                // is built and submitted.
                VarHandle.storeStoreFence();
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.AFAreaPosition, value, listener));
                return;
            }
            case 29: {
                BaseEventListener listener = new CameraOperationListener(Objects.requireNonNull(session.sender), CameraOperation.RemoteTouchOperation, callback);
                VarHandle.storeStoreFence();
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.RemoteTouchOperation, value, listener));
                return;
            }
            case 33: {
                BaseEventListener listener = new CameraCommand(session.sender, CameraOperation.ShutterECSNumberStep, callback);
                VarHandle.storeStoreFence();
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.ShutterECSNumberStep, value, listener));
                return;
            }
            case 34: {
                BaseEventListener listener = new CameraOperationListener(session.sender, CameraOperation.FocusOperation, callback);
                VarHandle.storeStoreFence();
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.FocusOperation, value, listener));
                return;
            }
            case 35: {
                BaseEventListener listener = new CameraOperationListener(session.sender, CameraOperation.ColorTemperatureStep, callback);
                VarHandle.storeStoreFence();
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.ColorTemperatureStep, value, listener));
                return;
            }
            case 36: {
                BaseEventListener listener = new CameraCommand(session.sender, CameraOperation.WhiteBalanceTintStep, callback);
                VarHandle.storeStoreFence();
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.WhiteBalanceTintStep, value, listener));
                return;
            }
            case 37: {
                BaseEventListener listener = new CameraCommand(session.sender, CameraOperation.ZoomOperation, callback);
                VarHandle.storeStoreFence();
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.ZoomOperation, value, listener));
                return;
            }
            case 39: {
                BaseEventListener listener = new CameraOperationListener(session.sender, CameraOperation.IrisPosition, callback);
                VarHandle.storeStoreFence();
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.IrisPosition, value, listener));
                return;
            }
            case 40: {
                BaseEventListener listener = new CameraOperationListener(session.sender, CameraOperation.MenuControlInformation, callback);
                VarHandle.storeStoreFence();
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.MenuControlInformation, value, listener));
                return;
            }
            default:
                Check.unexpected(operation + " is unknown.");
        }
    }

    /**
     * Mirrors sendRemoteOperationPress: each button ordinal sends the same control code with Up,
     * using the same listener class and number as its press, so ordinal 0 sends S1Button with Up
     * through a CameraCommand of kind 1.
     */
    public final void sendRemoteOperationRelease(CameraOperation operation, OperationResponseListener callback) {
        if (this.disposed) {
            return;
        }

        ConnectionHost session = this.session;
        DirectionCode stopDirection = DirectionCode.Stop;
        SdiControlCode zoomControl = SdiControlCode.ZoomOperation;
        DirectionCode upDirection = DirectionCode.Up;

        if (session.disposed || !session.connected.get()) {
            return;
        }

        DebugLog.logDebugCall(operation);

        // The stepped operations 11, 12, 21, 22, 27 and 28 have no release case and go to
        // Check.unexpected, as do the value-carrying ones.
        switch (operation.ordinal()) {
            case 0: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 1);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.S1Button, upDirection, listener));
                return;
            }
            case 1: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 2);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.S2Button, upDirection, listener));
                return;
            }
            case 2: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 0);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.AELButton, upDirection, listener));
                return;
            }
            case 3: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 2);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.AFLButton, upDirection, listener));
                return;
            }
            case 4: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 0);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.RequestOneShooting, upDirection, listener));
                return;
            }
            case 5: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 18);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.MovieRecButton, upDirection, listener));
                return;
            }
            case 6: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 8);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.FELButton, upDirection, listener));
                return;
            }
            case 7: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 28);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.RemoteKeyUp, upDirection, listener));
                return;
            }
            case 8: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 25);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.RemoteKeyDown, upDirection, listener));
                return;
            }
            case 9: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 26);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.RemoteKeyLeft, upDirection, listener));
                return;
            }
            case 10: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 27);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.RemoteKeyRight, upDirection, listener));
                return;
            }
            case 13: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 3);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.AFMFHold, upDirection, listener));
                return;
            }
            case 14: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 5);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.CancelPixelShiftShooting, upDirection, listener));
                return;
            }
            case 15: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 22);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.PixelShiftShootingMode, upDirection, listener));
                return;
            }
            case 16: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 13);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.HFRStandby, upDirection, listener));
                return;
            }
            case 17: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 12);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.HFRRecordingCancel, upDirection, listener));
                return;
            }
            case 18: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 11);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.FocusStepNear, upDirection, listener));
                return;
            }
            case 19: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 10);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.FocusStepFar, upDirection, listener));
                return;
            }
            case 20: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 4);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.AWBLButton, upDirection, listener));
                return;
            }
            case 23: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 5);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.WhiteBalanceInitialization, upDirection, listener));
                return;
            }
            // Ordinals 25 and 26 both send Stop on the zoom control, so releasing either zoom
            // direction ends the zoom.
            case 25: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 10);
                listener.source.submit(SdioTransaction.controlDevice(zoomControl, stopDirection, listener));
                return;
            }
            case 26: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 9);
                listener.source.submit(SdioTransaction.controlDevice(zoomControl, stopDirection, listener));
                return;
            }
            case 30: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 6);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.CancelRemoteTouchOperation, upDirection, listener));
                return;
            }
            case 31: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 7);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.WiFiPowerOff, upDirection, listener));
                return;
            }
            case 38: {
                BaseEventListener listener = new CameraOperationListener(session.sender, callback, 19);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.MovieRecButtonToggle, upDirection, listener));
                return;
            }
            case 41: {
                BaseEventListener listener = new CameraCommand(session.sender, callback, 3);
                listener.source.submit(SdioTransaction.controlDevice(SdiControlCode.SetLiveViewEnable, upDirection, listener));
                return;
            }
            default:
                Check.unexpected(operation + " is unknown.");
        }
    }

    /**
     * Removes one occurrence. A listener that is not registered fails Check.checkTrue, and the
     * method returns without changing the list. Snapshots already posted by notifyStateChanged can
     * still reach a listener after it is removed.
     */
    public final synchronized void removeListener(CameraFocusStateReader listener) {
        DebugLog.logMethodEntry();
        if (!Check.checkTrue(this.listeners.contains(listener), "mListener.contains(" + listener + ")")) {
            return;
        }

        this.listeners.remove(listener);
    }

    /**
     * Sends SetClipFlag with flag as its value. The PendingOperation that carries listener is both
     * the transaction's reply target and an entry in the session's clipFlagQueue.
     */
    public final void setClipFlag(ClipFlagValue flag, DispatchAdapter listener) {
        if (this.disposed) {
            return;
        }

        ConnectionHost session = this.session;
        if (session.disposed || !session.connected.get()) {
            return;
        }

        Connection sender = session.sender;

        DataCollector collector = session.clipFlagQueue;
        // getClass() on each throws NullPointerException here if the session lacks a sender or a
        // queue, before anything is queued.
        sender.getClass();
        collector.getClass();

        PendingOperation pending = new PendingOperation();
        pending.owner = collector;
        VarHandle.storeStoreFence();
        pending.callback = listener;

        // The entry is queued under the collector's lock, and before submit, so it is already in
        // the queue when the transaction goes out.
        synchronized (collector) {
            ((LinkedList)collector.queue).add(pending);
        }

        sender.submit(SdioTransaction.controlDevice(SdiControlCode.SetClipFlag, flag, pending));
    }

    @Override
    public final void onCameraInfoChanged(DevicePropInfo info) {
    }

    /**
     * Writes data as the new value of property through an SDIO SetExtDevicePropValue data-out
     * ConfiguredSession, with the property's code and 1 as its two parameters. ResponseHandler
     * kind 0 reports to listener.
     */
    public final void setExtDevicePropValue(CameraPropertyCode property, byte[] data, OperationResponseListener listener) {
        if (this.disposed) {
            return;
        }

        ConnectionHost session = this.session;
        if (session.disposed || !session.connected.get()) {
            return;
        }

        DebugLog.logDebugCall(property);

        Connection sender = session.sender;

        ResponseHandler handler = new ResponseHandler(0);
        DebugLog.logMethodEntry();
        VarHandle.storeStoreFence();
        DebugLog.logDebugCall(property);

        handler.state = listener;

        byte[] defaultValue = EmptyBytes.EMPTY;
        DebugLog.logDebugCall(property, "");

        int[] propertyCodes = new int[]{property.code, 1};

        sender.submit(new ConfiguredSession(DataPhase.DataOutPhase, PtpOperationCode.SDIO_SetExtDevicePropValue, propertyCodes, data, handler));
    }

    public abstract void onDownloadResult(MonitorHostAdapter contentType, String msg);

    /**
     * MotionJpegPlayer's motion JPEG live view at the camera's live view URL: the session downloads
     * the URL's frames (onDownloadResult) and each frame goes to the callback (DispatchRunnable3
     * kind 17, through the receiver's host). A null callback stops and drops the download.
     */
    public final void attachStream(StreamCallback callback, String url) {
        // No adapter is built for a null callback, so the subclass receives null along with the
        // URL.
        MonitorHostAdapter receiver = null;
        if (callback != null) {
            receiver = new MonitorHostAdapter(callback);
        }
        onDownloadResult(receiver, url);
    }

    /** The callback of the PTP live view (attachLiveView), or null. */
    public volatile StreamCallback liveViewCallback;

    /**
     * MotionJpegPlayer's live view from a camera without a live view URL (a USB camera, PTP):
     * while a callback is attached and the camera's live view is on (enabled), the live view object
     * (GetObject of CaptureTarget.LiveView) is asked for again as each answer comes; each answer is
     * the live view dataset, parsed as a streamed frame is (FocusMetadata) and handed to the
     * callback. A null callback, or the live view off, stops the requests.
     */
    public final void attachLiveView(StreamCallback callback, boolean enabled) {
        // Requests start only when the callback goes from null to non-null. While a loop is
        // running, a new callback is swapped in and picked up by the next answer, without starting
        // a second loop. Passing enabled false clears the callback even when callback is non-null,
        // and the running loop then stops after its pending answer.
        StreamCallback previous = this.liveViewCallback;
        this.liveViewCallback = enabled ? callback : null;
        if (previous == null && this.liveViewCallback != null) {
            requestLiveView();
        }
    }

    /** Asks for the next live view object, while the session is connected and a callback attached. */
    final void requestLiveView() {
        ConnectionHost session = this.session;
        // Clearing the callback when the session is gone lets a later attachLiveView see null and
        // start a fresh loop.
        if (this.disposed || this.liveViewCallback == null || session == null || session.disposed || !session.connected.get()) {
            this.liveViewCallback = null;
            return;
        }
        // A fresh buffer for each request: chunks from onPacket are appended in arrival order and
        // parsed only once onItems ends the answer.
        java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();
        DeviceCallback answer = new DeviceCallback() {
            @Override
            public void onPacket(PtpOperationCode operation, long position, long size, byte[] data) {
                frame.write(data, 0, data.length);
            }

            @Override
            public void onItems(PtpOperationCode operation, java.util.List values) {
                StreamCallback callback = RemoteControlSession.this.liveViewCallback;
                // An empty answer is skipped without calling the callback, but the next request is
                // still made.
                if (callback != null && frame.size() > 0) {
                    FocusMetadata parsed = FocusMetadata.parse(java.nio.ByteBuffer.wrap(frame.toByteArray()).order(java.nio.ByteOrder.LITTLE_ENDIAN), false);
                    callback.onFrame(parsed.liveViewImage, parsed);
                }
                // Asking again from inside the answer keeps one GetObject in flight per loop, and
                // a cleared callback ends the loop at the check above.
                requestLiveView();
            }

            @Override
            public void onEvent(PtpOperationCode operation, PtpResponseCode error, java.util.List values) {
                // No frame this time (the camera's live view not ready): asked again a little later.
                ThreadUtil.postDelayedOnWorker(RemoteControlSession.this::requestLiveView, 500);
            }
        };
        // The live view object's code is the only parameter. answer receives the packets, the
        // items or an error event for this one request.
        session.sender.enqueue(new SdioTransaction(DataPhase.NoDataOrDataInPhase, PtpOperationCode.GetObject,
                new int[]{CaptureTarget.LiveView.code}, null, answer));
    }

    /**
     * A USB setup error gets its own state, so listeners can tell it apart; every other code
     * becomes InitializationFailed.
     */
    @Override
    public final void onItemSelected(PtpResponseCode error) {
        if (this.disposed) return;

        if (error.equals(PtpResponseCode.UsbSetupError)) {
            this.state = SessionState.UsbSetupError;
        } else {
            this.state = SessionState.InitializationFailed;
        }

        notifyStateChanged();
    }

    /**
     * Same mapping as onStateEvent: any code ends initialization as InitializationFailed.
     */
    @Override
    public final void onConnectionError(PtpResponseCode error) {
        if (this.disposed) return;
        this.state = SessionState.InitializationFailed;
        notifyStateChanged();
    }

    /**
     * Maps three response codes to states of their own and everything else to
     * InitializationFailed. For example, OperationNotSupported becomes NotSupported and a busy
     * code becomes InitializationFailed. Runs under this object's lock, like the notify it calls.
     */
    @Override
    public final synchronized void onModelChanged(PtpResponseCode error) {
        if (this.disposed) {
            return;
        }

        if (error.equals(PtpResponseCode.OperationNotSupported)) {
            this.state = SessionState.NotSupported;
        } else if (error.equals(PtpResponseCode.UsbSetupError)) {
            this.state = SessionState.UsbSetupError;
        } else if (error.equals(PtpResponseCode.NotSupportedLiveViewStatus)) {
            this.state = SessionState.NotSupportedLiveViewStatus;
        } else {
            this.state = SessionState.InitializationFailed;
        }

        notifyStateChanged();
    }

    /**
     * Sends data for settingId as an SDIO SetStreamSettingList data-out ConfiguredSession, with
     * settingId as its only parameter. ResponseHandler kind 3 reports to listener.
     */
    public final void setStreamSettingList(int settingId, byte[] data, ResourceHolder listener) {
        if (this.disposed) {
            return;
        }

        ConnectionHost session = this.session;
        if (session.disposed || !session.connected.get()) {
            return;
        }

        DebugLog.logDebugCall(settingId);

        Connection sender = session.sender;

        ResponseHandler handler = new ResponseHandler(3);
        DebugLog.logMethodEntry();
        VarHandle.storeStoreFence();
        DebugLog.logDebugCall(settingId);

        handler.state = listener;

        DebugLog.logDebugCall(settingId);

        int[] propertyCodes = new int[]{settingId};

        sender.submit(new ConfiguredSession(DataPhase.DataOutPhase, PtpOperationCode.SDIO_SetStreamSettingList, propertyCodes, data, handler));
    }

    @Override
    public final void onStateChanged(DeviceInfoDataset dataset) {
    }

    /**
     * Same mapping as onStateEvent: any code ends initialization as InitializationFailed.
     */
    @Override
    public final void onDisconnectError(PtpResponseCode error) {
        if (this.disposed) return;
        this.state = SessionState.InitializationFailed;
        notifyStateChanged();
    }

    @Override
    public final void onPropertiesChanged(LinkedHashMap properties) {
    }

    /**
     * Same mapping as onStateEvent: any code ends initialization as InitializationFailed.
     */
    @Override
    public final void onEvent(PtpResponseCode error) {
        if (this.disposed) return;
        this.state = SessionState.InitializationFailed;
        notifyStateChanged();
    }

    /**
     * Only stores result as the device info that the ordinal 5 dispatch reads. The state is left
     * as it is and no one is notified.
     */
    @Override
    public final synchronized void onModelError(SupportedCodes result) {
        if (this.disposed) return;
        DebugLog.logDebugCall(this.state);
        this.data = result;
    }

    /**
     * Moves to Terminated and notifies even after disposal, unlike the error callbacks, which all
     * check disposed first.
     */
    @Override
    public final synchronized void onMessage(PtpResponseCode error) {
        this.state = SessionState.Terminated;
        notifyStateChanged();
    }

    /**
     * The only place here that sets Initialized, and only in REMOTE_CONTROL_MODE or
     * REMOTE_CONTROL_WITH_TRANSFER_MODE. In any other mode the map is accepted and the state stays
     * as it was.
     */
    @Override
    public final void onMapUpdated(LinkedHashMap map) {
        if (this.disposed) return;
        DebugLog.logDebugCall(this.state);

        if (this.operationMode.equals(ConnectionMode.REMOTE_CONTROL_MODE) || this.operationMode.equals(ConnectionMode.REMOTE_CONTROL_WITH_TRANSFER_MODE)) {
            this.state = SessionState.Initialized;
            notifyStateChanged();
        }
    }

    /**
     * Same mapping as onStateEvent: any code ends initialization as InitializationFailed.
     */
    @Override
    public final void onInitError(PtpResponseCode error) {
        if (this.disposed) return;
        this.state = SessionState.InitializationFailed;
        notifyStateChanged();
    }

    @Override
    public final void onLensInfoUpdated(LinkedHashMap lensInfo) {
    }

    @Override
    public final synchronized void onClose() {
        DebugLog.logDebugCall(this.state);

        // In SwitchingSession the closed session is replaced, not reported: the state resets to
        // Uninitialized, a new session from createSession is started, and the stored mode is
        // reapplied. Listeners are not told about Uninitialized.
        if (this.state == SessionState.SwitchingSession) {
            this.state = SessionState.Uninitialized;
            ConnectionHost newSession = createSession();
            // The field is updated before start, so code reading this.session from then on uses
            // the new host, not the closed one.
            this.session = newSession;
            newSession.start();
            setOperationMode(this.operationMode);
        } else {
            // Any state other than SwitchingSession ends as Terminated, with a notification.
            this.state = SessionState.Terminated;
            notifyStateChanged();
        }
    }

    /**
     * Uploads one file as a single SDIO UploadData transaction: header, NUL-terminated name and
     * the whole stream body in one buffer. Results reach listener through UploadTask, through a
     * DispatchRunnable posted to the worker when the camera lacks support, or directly on this
     * thread for a size overrun. The stream is read to its end but not closed, so the caller keeps
     * ownership of input.
     */
    public final void uploadFile(String fileName, InputStream input, UploadData uploadType, DispatchAdapter listener) throws IOException {
        if (this.disposed) return;

        ConnectionHost session = this.session;
        if (session.disposed || !session.connected.get()) return;

        DevicePropInfo uploadVersion = session.propertyCache.getDeviceInfo(CameraPropertyCode.BaseLookImportCommandVersion);
        if (uploadVersion != null) {
            GetSetFlag value = uploadVersion.getSetFlag;
            GetSetFlag disabledValue = GetSetFlag.False;
            // Only command version 100 with a flag other than False builds a request. Any other
            // version, a False flag or a missing property falls through to DispatchRunnable kind 0
            // at the end.
            if (value != disabledValue && uploadVersion.currentValue == 100L) {
                Object[] logArgs = new Object[1];
                DevicePropInfo maxBytesParam = session.propertyCache.getDeviceInfo(CameraPropertyCode.MaximumNumberOfBytes);
                logArgs[0] = maxBytesParam;
                DebugLog.logDebugCall(logArgs);

                if (maxBytesParam != null && uploadVersion.getSetFlag != disabledValue) {
                    DebugLog.logDebugCall(maxBytesParam.currentValue);

                    Connection sender = session.sender;
                    PermissionObserver observer = session.observer;

                    sender.getClass();
                    observer.getClass();

                    // UploadTask is the transaction's reply target. Its CameraEventHandler points
                    // back at it, and both are fully set before the transaction is built.
                    UploadTask cameraState = new UploadTask();
                    cameraState.sender = sender;
                    cameraState.observer = observer;
                    cameraState.uploadType = UploadData.USER1;

                    CameraEventHandler handler = new CameraEventHandler(1);
                    handler.target = cameraState;
                    VarHandle.storeStoreFence();
                    cameraState.handler = handler;
                    VarHandle.storeStoreFence();

                    // Both values are narrowed to int. maxBytes caps the buffer alongside the
                    // fixed 4194304-byte limit.
                    int maxImportCommandVersion = (int)uploadVersion.currentValue;
                    int maxBytes = (int)maxBytesParam.currentValue;

                    // A null name or stream throws NullPointerException here, before the stream is
                    // read.
                    fileName.getClass();
                    input.getClass();

                    cameraState.commandVersion = maxImportCommandVersion;
                    cameraState.uploadType = uploadType;
                    cameraState.adapter = listener;

                    int[] commandParams = new int[]{131073};
                    Object[] headerArgs = new Object[4];

                    byte[] filenameBytes = fileName.getBytes(StandardCharsets.UTF_8);
                    filenameBytes.getClass();

                    // File name is sent NUL-terminated
                    byte[] terminator = new byte[1];
                    int nameLen = filenameBytes.length;
                    byte[] fullName = Arrays.copyOf(filenameBytes, nameLen + 1);
                    System.arraycopy(terminator, 0, fullName, nameLen, 1);

                    int dataCount = fullName.length;
                    // header2 is the offset where the file body begins: 20 header bytes plus the
                    // terminated name. For example "a.jpg" is 5 UTF-8 bytes plus the NUL, so
                    // dataCount is 6 and header2 is 26. With a 1000-byte body the buffer is
                    // 1026 bytes.
                    int header2 = dataCount + 20;
                    // The body length in the header and the buffer size both come from
                    // the bytes copied from the stream: available() may report less than the
                    // stream holds, so its value here is replaced by the copied payload's length
                    // once the copy is done.
                    int inputStreamAvail = input.available();
                    int minBufSize = Math.max(8192, input.available());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(minBufSize);

                    // The whole stream is copied into memory in 8192-byte chunks before any size
                    // check, so an oversized file is still read in full.
                    ByteStreamsKt.copyTo(input, baos, 8192);
                    byte[] payload = baos.toByteArray();
                    payload.getClass();
                    inputStreamAvail = payload.length;

                    headerArgs[0] = 20;
                    headerArgs[1] = dataCount;
                    headerArgs[2] = header2;
                    headerArgs[3] = inputStreamAvail;
                    DebugLog.logDebugCall(headerArgs);

                    int fullPayloadLen = header2 + inputStreamAvail;
                    byte[] dataBuffer;

                    // Both limits apply to the full buffer, header and name included. With
                    // maxBytes at 1000, "a.jpg" and a 1000-byte body need 1026 bytes, so the
                    // upload is refused.
                    if (fullPayloadLen <= 4194304 && fullPayloadLen <= maxBytes) {
                        dataBuffer = new byte[fullPayloadLen];
                        long longVal = maxImportCommandVersion;

                        // The command version goes first, least significant byte first: version
                        // 100 gives the bytes 100, 0, 0, 0.
                        dataBuffer[0] = (byte)((int)(longVal & 255L));
                        dataBuffer[1] = (byte)((int)(longVal >> 8 & 255L));
                        dataBuffer[2] = (byte)((int)(longVal >> 16 & 255L));
                        dataBuffer[3] = (byte)((int)(longVal >> 24 & 255L));

                        // Each writeInt call returns the offset for the next write, starting at 4
                        // after the version. The four fields are 20, dataCount, header2 and the
                        // body length, and the last return is where the name is copied.
                        int offset = BaseContent.writeInt(dataBuffer, BaseContent.writeInt(dataBuffer, BaseContent.writeInt(dataBuffer, BaseContent.writeInt(dataBuffer, 4, 20), dataCount), header2), inputStreamAvail);

                        System.arraycopy(fullName, 0, dataBuffer, offset, fullName.length);
                        // The body follows the terminated name directly, with no padding in
                        // between.
                        System.arraycopy(payload, 0, dataBuffer, offset + fullName.length, payload.length);
                    } else {
                        dataBuffer = null;
                    }

                    ConfiguredSession sessionWrapper;
                    if (dataBuffer == null) {
                        sessionWrapper = null;
                    } else {
                        DebugLog.logDebugCall(new Object[]{commandParams});

                        sessionWrapper = new ConfiguredSession(DataPhase.DataOutPhase, PtpOperationCode.SDIO_UploadData, commandParams, dataBuffer, cameraState);
                    }

                    if (sessionWrapper == null) {
                        // A size overrun is reported at once with FILE_SIZE_OVER, on the calling
                        // thread, and nothing is sent.
                        listener.onResultReady2(ResultCode.FILE_SIZE_OVER);
                        return;
                    }
                    // The upload goes to the sender through enqueue, and UploadTask receives its
                    // reply.
                    sender.enqueue(sessionWrapper);
                    return;
                }

                // Reached when the version is usable but MaximumNumberOfBytes is missing or the
                // flag is False: DispatchRunnable kind 1 reports to listener on the worker thread.
                DispatchRunnable dispatch = new DispatchRunnable(1);
                dispatch.listener = listener;
                VarHandle.storeStoreFence();
                ThreadUtil.postOnWorker(dispatch);
                return;
            }
        }

        // Reached when the camera has no usable import command version: DispatchRunnable kind 0
        // reports to listener on the worker thread.
        DispatchRunnable dispatch = new DispatchRunnable(0);
        dispatch.listener = listener;
        VarHandle.storeStoreFence();
        ThreadUtil.postOnWorker(dispatch);
    }
}
