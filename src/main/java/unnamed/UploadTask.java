package unnamed;

import java.lang.invoke.VarHandle;
import java.util.EnumSet;
import java.util.List;

/**
 * One file upload to the camera (RemoteControlSession.uploadFile), in two requests: the file itself
 * (SDIO_UploadData), then, once the camera took it, the control request that names the slot
 * (SDIO_ControlUploadData, DispatchRunnable kind 10). The camera then reports the outcome in an
 * SDIE_ControlUploadDataResult event, which handler (CameraEventHandler kind 1) passes to the
 * adapter. A request the camera refuses ends the upload here with NG, or DEVICE_BUSY when the
 * camera was busy.
 */
public final class UploadTask implements DeviceCallback {
    public Connection sender;
    public PermissionObserver observer;
    public UploadData uploadType;
    /** Registered for the result event while the control request runs. */
    public CameraEventHandler handler;
    /** The camera's BaseLookImportCommandVersion, the first field of both requests. */
    public int commandVersion;
    /** Told the result (onResultReady2). */
    public DispatchAdapter adapter;

    /** A request done: after the file, the control request follows on the worker thread. */
    @Override
    public void onItems(PtpOperationCode operation, List list) {
        MediaUtils2.logDebugCall(operation);
        if (operation == PtpOperationCode.SDIO_UploadData) {
            DispatchRunnable control = new DispatchRunnable(10);
            control.target = this;
            VarHandle.storeStoreFence();
            ThreadUtil.postOnWorker(control);
        }
    }

    @Override
    public void onEvent(PtpOperationCode operation, PtpResponseCode responseCode, List list) {
        MediaUtils2.logDebugCall(operation, responseCode);
        // The result event no longer comes once the control request failed.
        if (operation == PtpOperationCode.SDIO_ControlUploadData) {
            this.observer.onRequest(EnumSet.of(PtpEventCode.SDIE_ControlUploadDataResult), this.handler);
        }
        if (this.adapter != null) {
            this.adapter.onResultReady2(responseCode == PtpResponseCode.DeviceBusy ? ResultCode.DEVICE_BUSY : ResultCode.NG);
        }
    }

    /** Both requests send data and get none back. */
    @Override
    public void onPacket(PtpOperationCode operation, long position, long size, byte[] data) {
    }
}
