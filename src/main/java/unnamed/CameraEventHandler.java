/*
 * Dispatches PTP event parameter lists to one of several handlers chosen by the final kind, with
 * target cast to the object that handler serves: an UploadTask, a Config, a
 * LensInformationController or a DataCollector. The constructor does not set target, so it must be
 * assigned before the first event. Upload results become a ResultCode for the task's
 * DispatchAdapter. Device info, property and display list events start a fresh DataCollector
 * request for the Config unless it is disposed, and lens events request lens tables. Operation
 * results cancel timers, dequeue pending operations and release their latches, and kinds without a
 * branch ignore every event.
 */
package unnamed;

import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

public final class CameraEventHandler implements PtpEventListener {
    public Object target;
    public final int kind;

    public CameraEventHandler(final int kind) {
        this.kind = kind;
    }

    /**
     * Each branch reads parameters by index, and an empty list throws in every branch that reads
     * index 0. Kinds 2 (Config's device info request), 3 and 4 (the property descriptions and the
     * display string lists asked again on their change events, CallbackRouter kind 1), 7 (the lens
     * information asked for on its change event, ConnectionHost.attach), 9 (the operation results,
     * which release the clip flag operations waiting in ConnectionHost.clipFlagQueue) and 1 (the
     * file upload's result event, RemoteControlSession.uploadFile, the LUT import) are created;
     * the other kinds wait in CameraEventHandler.2.java: 0,
     * 5, 6, 8, 10 and 11 (nothing creates them).
     */
    @Override
    public final void onEvent(List list) {
        // Elements are read through Number casts, except in kind 4, which passes the first element
        // on as it stands.
        List<Integer> params = list;
        switch (this.kind) {
            case 1:
                UploadTask uploadTask = (UploadTask) this.target;
                MediaUtils2.logDebugCall(params);
                // Fewer than two parameters fall through to the Missing parameters error below
                // without notifying the adapter.
                if (params.size() >= 2) {
                    int statusCode = ((Number) params.get(0)).intValue();
                    ControlStatus[] values = ControlStatus.values();
                    ControlStatus controlStatus;
                    int length = values.length;
                    // Linear search by code; a status with no matching constant becomes
                    // ControlStatus.INVALID.
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            controlStatus = ControlStatus.INVALID;
                            break;
                        }
                        controlStatus = values[i];
                        if (controlStatus.code == statusCode) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    int controlType = ((Number) params.get(1)).intValue();
                    // A mismatched control type returns before onRequest and before any adapter
                    // call, so the task gets no result from this event.
                    if (controlType != 131072) {
                        Checks.reportError("Unexpected controlType: " + controlType);
                        return;
                    }
                    uploadTask.observer.onRequest(EnumSet.of(PtpEventCode.SDIE_ControlUploadDataResult), this);
                    // The result follows constant order, not names: ordinals 0 and 2 give NG, 1
                    // gives OK, 3 gives INVALID_FILE_NAME and 4 gives DEVICE_BUSY. Any higher
                    // ordinal goes to ErrorHandler.handleUnknown, so reordering ControlStatus
                    // changes the mapping.
                    int ordinal = controlStatus.ordinal();
                    if (ordinal == 0) {
                        // With no adapter the result is dropped, and the same holds in each branch
                        // below.
                        DispatchAdapter dispatchAdapter = uploadTask.adapter;
                        if (dispatchAdapter != null) {
                            dispatchAdapter.onResultReady2(ResultCode.NG);
                            return;
                        }
                        return;
                    } else if (ordinal == 1) {
                        DispatchAdapter dispatchAdapter2 = uploadTask.adapter;
                        if (dispatchAdapter2 != null) {
                            dispatchAdapter2.onResultReady2(ResultCode.OK);
                            return;
                        }
                        return;
                    } else if (ordinal == 2) {
                        DispatchAdapter dispatchAdapter3 = uploadTask.adapter;
                        if (dispatchAdapter3 != null) {
                            dispatchAdapter3.onResultReady2(ResultCode.NG);
                            return;
                        }
                        return;
                    } else if (ordinal == 3) {
                        DispatchAdapter dispatchAdapter4 = uploadTask.adapter;
                        if (dispatchAdapter4 != null) {
                            dispatchAdapter4.onResultReady2(ResultCode.INVALID_FILE_NAME);
                            return;
                        }
                        return;
                    } else if (ordinal != 4) {
                        ErrorHandler.handleUnknown();
                        return;
                    } else {
                        DispatchAdapter dispatchAdapter5 = uploadTask.adapter;
                        if (dispatchAdapter5 != null) {
                            dispatchAdapter5.onResultReady2(ResultCode.DEVICE_BUSY);
                            return;
                        }
                        return;
                    }
                }
                Checks.reportError("Missing parameters.");
                return;
            case 2:
                // Kinds 2 to 4 do nothing once the Config is disposed.
                if (((Config) this.target).disposed) {
                    return;
                }
                // A new DataCollector is made per event from the Config's sender, with 0, 1 or 2
                // as its second argument in kinds 2, 3 and 4, and the Config is passed to the
                // request.
                new DataCollector(((Config) this.target).sender, 0).getDeviceInfo((Config) this.target);
                return;
            case 3:
                if (((Config) this.target).disposed) {
                    return;
                }
                new DataCollector(((Config) this.target).sender, 1).getAllDevicePropInfo(true, (Config) this.target);
                return;
            case 4:
                if (((Config) this.target).disposed) {
                    return;
                }
                // The first parameter is resolved through DisplayListKey.fromCode to pick which
                // list to ask for.
                DisplayListKey fromCode = DisplayListKey.fromCode(params.get(0));
                new DataCollector(((Config) this.target).sender, 2).getDisplayStringList(fromCode, (Config) this.target);
                return;
            case 7:
                // Properties whose getSetFlag is GetSetFlag.False are ignored in both checks
                // below.
                GetSetFlag getSetFlag = GetSetFlag.False;
                if (((LensInformationController) this.target).disposed) {
                    return;
                }
                DevicePropInfo parameterInfo = ((LensInformationController) this.target).mPendingKey.getDeviceInfo(CameraPropertyCode.LensInformationEnableStatus);
                // Both follow focus tables, feet then meter, are requested only when the decoded
                // LensInformationEnableStatus equals 3; a missing property skips them.
                if (parameterInfo != null && parameterInfo.getSetFlag != getSetFlag && EnableStatusCodec.decodeStatus((int) parameterInfo.currentValue) == 3) {
                    ((LensInformationController) this.target).requestLensInformation(FocusPositionTableType.FollowFocusPositionConversionTableFeet);
                    ((LensInformationController) this.target).requestLensInformation(FocusPositionTableType.FollowFocusPositionConversionTableMeter);
                }
                // This is checked independently, so one event can request all three tables.
                DevicePropInfo parameterInfo2 = ((LensInformationController) this.target).mPendingKey.getDeviceInfo(CameraPropertyCode.FocusLensProfileEnableStatus);
                if (parameterInfo2 != null && parameterInfo2.getSetFlag != getSetFlag) {
                    // The focus lens profile table is requested only when the mapped status is 2.
                    int mapStatus = StringUtils2.mapStatus(EnableStatusCodec.encodeStatus((int) parameterInfo2.currentValue));
                    if (mapStatus != 1 && mapStatus == 2) {
                        ((LensInformationController) this.target).requestLensInformation(FocusPositionTableType.FocusLensProfile);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                if (((DataCollector) this.target).disposed) {
                    return;
                }
                MediaUtils2.logDebugCall(params);
                // Three parameters are required, though only the first two are read here.
                if (params.size() < 3) {
                    Checks.reportError("Missing parameters.");
                    return;
                }
                MediaUtils2.logWithCaller(params);
                // The first parameter holds the operation code in its upper half and the operation
                // information (for SDIO_ControlDevice, the control code) in its lower half.
                int operationCode = ((Number) params.get(0)).intValue() >>> 16;
                // A first parameter of 0x00020005 gives code 2 and information 5.
                int operationInfo = ((Number) params.get(0)).intValue() & 65535;
                int resultCode = ((Number) params.get(1)).intValue();
                OperationResult.CODE_TABLE.getClass();
                OperationResult[] values3 = OperationResult.values();
                OperationResult operationResult;
                int length5 = values3.length;
                // Same linear search as in kind 1, falling back to OperationResult.INVALID.
                int i = 0;
                while (true) {
                    if (i >= length5) {
                        operationResult = OperationResult.INVALID;
                        break;
                    }
                    operationResult = values3[i];
                    if (operationResult.code == resultCode) {
                        break;
                    }
                    i++;
                }
                DataCollector dataCollector3 = (DataCollector) this.target;
                // The target's lock is held for the whole pass. The nested lock on each
                // operation's owner is reentrant when the owner is this same collector.
                synchronized (dataCollector3) {
                    // Matched operations are removed from queue inside this loop, so iterating
                    // the live LinkedList would throw ConcurrentModificationException.
                    for (PendingOperation pendingOperation : (List<PendingOperation>) CollectionUtil.snapshot(dataCollector3.queue)) {
                        // A null entry in the queue throws NullPointerException here.
                        pendingOperation.getClass();
                        // The test reads only the event's codes, so any event that passes it
                        // releases every operation in the snapshot with the same result. An
                        // operation code of 37383 passes only with information 54039.
                        if (operationCode != 37383 || operationInfo == 54039) {
                            MediaUtils2.logWithCaller("onOperationResultsEventReceived operationCode[], operationInfo[], result[]", Integer.valueOf(operationCode), Integer.valueOf(operationInfo), operationResult);
                            // Cancelling the operation's timer first keeps its tasks that have not
                            // yet started from running after the result is delivered.
                            Timer timer = pendingOperation.timer;
                            if (timer != null) {
                                timer.cancel();
                            }
                            DataCollector dataCollector4 = pendingOperation.owner;
                            synchronized (dataCollector4) {
                                dataCollector4.queue.remove(pendingOperation);
                            }
                            // Only OK counts as success; INVALID and every other result give
                            // false.
                            boolean ok = operationResult == OperationResult.OK;
                            DispatchAdapter dispatchAdapter6 = pendingOperation.callback;
                            if (dispatchAdapter6 != null) {
                                // The callback's target and argument must be a OneShotLatch and a
                                // CountDownLatch. acquired is set before countDown, so the thread
                                // released from await reads the result.
                                OneShotLatch oneShotLatch = (OneShotLatch) dispatchAdapter6.target;
                                CountDownLatch countDownLatch = (CountDownLatch) dispatchAdapter6.argument;
                                oneShotLatch.acquired = ok;
                                countDownLatch.countDown();
                            }
                        }
                    }
                }
                return;
            default:
                // The other kinds wait in CameraEventHandler.2.java (pending).
                return;
        }
    }
}
