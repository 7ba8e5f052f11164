package unnamed;

import android.util.Log;
import java.lang.invoke.VarHandle;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

// The rest of CameraEventHandler: kind 1, the camera's answer to a file upload (UploadTask,
// ControlStatus and the upload's result codes, which no file holds). Only
// RemoteControlSession.uploadFile creates it, and nothing calls that (RemoteControlSession.2.java).
// Kinds 0 and 5, the caution and focal marker info requests (CallbackHolder 0 and 5): nothing
// creates them (CameraInitCallback casts a CameraEventSubscription's handler, a class no file holds).
// The lines below go back unchanged into onEvent's switch, before case 2.
public final class CameraEventHandler {
    public final void onEvent(List list) {
        List<Integer> list2 = list;
        switch (this.kind) {
            case 0:
                // Dropped once the session is closed or when fewer than two parameters arrive.
                if (((SessionController) this.target).closed || !Checks.checkTrue(list2.size() >= 2, "parameters.size() >= 2")) {
                    return;
                }
                ObjectType fromValue = ObjectType.fromValue(list2.get(0));
                Integer num = list2.get(1);
                int intValue = num.intValue();
                Connection sdioDeviceCommander = (Connection) ((SessionController) this.target).device;
                CallbackHolder deviceResponseHandler = new CallbackHolder(0);
                MediaUtils2.logMethodEntry();
                // Keeps the stores made while building the handler ahead of the later stores that
                // hand it on through send.
                VarHandle.storeStoreFence();
                SessionController sessionController = (SessionController) this.target;
                if (Check.checkCallbackUnset("mCautionGetterCallback", (SessionController) deviceResponseHandler.target)) {
                    MediaUtils2.logDebugCall(fromValue, num);
                    deviceResponseHandler.target = sessionController;
                    MediaUtils2.logDebugCall(num);
                    // The second parameter is the only argument of the request, and the reply goes
                    // to the handler bound to this session.
                    sdioDeviceCommander.submit(new SdioTransaction(DataPhase2.NoDataOrDataInPhase, PtpOperationCode.SDIO_GetCautionInfo, new int[]{intValue}, null, deviceResponseHandler));
                    return;
                }
                return;
            case 5:
                if (((SessionController) this.target).closed) {
                    return;
                }
                Connection sdioDeviceCommander2 = (Connection) ((SessionController) this.target).device;
                CallbackHolder deviceResponseHandler2 = new CallbackHolder(5);
                MediaUtils2.logMethodEntry();
                VarHandle.storeStoreFence();
                SessionController sessionController2 = (SessionController) this.target;
                if (Check.checkCallbackUnset("mFocalMarkerGetterCallback", (SessionController) deviceResponseHandler2.target)) {
                    MediaUtils2.logMethodEntry();
                    deviceResponseHandler2.target = sessionController2;
                    MediaUtils2.logMethodEntry();
                    sdioDeviceCommander2.submit(new SdioTransaction(PtpOperationCode.SDIO_GetFocalMarkerInfo, deviceResponseHandler2));
                    return;
                }
                return;
            case 1:
                UploadTask uploadTask = (UploadTask) this.target;
                MediaUtils2.logDebugCall(list2);
                // Fewer than two parameters skips everything below and only reports the missing
                // parameters.
                if (list2.size() >= 2) {
                    VibrationAndNetUtils vibrationAndNetUtils = ControlStatus.UTILS;
                    int intValue2 = ((Number) list2.get(0)).intValue();
                    vibrationAndNetUtils.getClass();
                    ControlStatus[] values = ControlStatus.values();
                    ControlStatus controlStatus;
                    int length = values.length;
                    int i = 0;
                    // Linear scan by code; a status with no matching constant becomes INVALID.
                    while (true) {
                        if (i >= length) {
                            controlStatus = ControlStatus.INVALID;
                            break;
                        }
                        controlStatus = values[i];
                        if (controlStatus.code == intValue2) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    int intValue3 = ((Number) list2.get(1)).intValue();
                    // Any other control type is reported and dropped before the observer or the
                    // adapter hears of it.
                    if (intValue3 != 131072) {
                        Checks.reportError("Unexpected controlType: " + intValue3);
                        return;
                    }
                    ((PermissionObserver) uploadTask.observer).onRequest(EnumSet.of(PtpEventCode.SDIE_ControlUploadDataResult), this);
                    // Branches on declaration order, so reordering ControlStatus changes the
                    // result sent. Ordinals 0 and 2 both give NG, and a null adapter drops the
                    // result silently.
                    int ordinal = controlStatus.ordinal();
                    if (ordinal == 0) {
                        DispatchAdapter dispatchAdapter = (DispatchAdapter) uploadTask.adapter;
                        if (dispatchAdapter != null) {
                            dispatchAdapter.onResultReady2(ResultCode.NG);
                            return;
                        }
                        return;
                    } else if (ordinal == 1) {
                        DispatchAdapter dispatchAdapter2 = (DispatchAdapter) uploadTask.adapter;
                        if (dispatchAdapter2 != null) {
                            dispatchAdapter2.onResultReady2(ResultCode.OK);
                            return;
                        }
                        return;
                    } else if (ordinal == 2) {
                        DispatchAdapter dispatchAdapter3 = (DispatchAdapter) uploadTask.adapter;
                        if (dispatchAdapter3 != null) {
                            dispatchAdapter3.onResultReady2(ResultCode.NG);
                            return;
                        }
                        return;
                    } else if (ordinal == 3) {
                        DispatchAdapter dispatchAdapter4 = (DispatchAdapter) uploadTask.adapter;
                        if (dispatchAdapter4 != null) {
                            dispatchAdapter4.onResultReady2(ResultCode.INVALID_FILE_NAME);
                            return;
                        }
                        return;
                    } else if (ordinal != 4) {
                        ErrorHandler.handleUnknown();
                        return;
                    } else {
                        DispatchAdapter dispatchAdapter5 = (DispatchAdapter) uploadTask.adapter;
                        if (dispatchAdapter5 != null) {
                            dispatchAdapter5.onResultReady2(ResultCode.DEVICE_BUSY);
                            return;
                        }
                        return;
                    }
                }
                Checks.reportError("Missing parameters.");
                return;
        }
    }
}
