package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Timer;

// The rest of RemoteControlSession: the members that nothing in the program calls and that wait on
// classes no file holds: the command with data (EventParam), the download watchdog
// (DownloadTaskHolder, WatchdogTask), the pending request queue (EventListener3) and the file
// upload (UploadData, the session's upload state). The kept members stand in
// RemoteControlSession.java; these go back into it unchanged.
public abstract class RemoteControlSession {

    /**
     * The entry is queued in the command queue before the request is sent, so the response handler
     * can find it. Its state moves from 1 to 2 under the entry's own lock before sending.
     */
    public final void sendCommandWithData(EventParam param, SelectionMode selection, byte[] data, SelectionRequest waiter) {
        if (this.disposed) {
            return;
        }

        ConnectionHost session = this.session;
        if (session.disposed || !session.connected.get()) {
            return;
        }

        DebugLog.logDebugCall(param, selection);

        Connection sender = session.sender;
        DataCollector collector = session.commandQueue;

        OperationStateListener entry = new OperationStateListener();
        Object lock = new Object();
        entry.lock = lock;

        DebugLog.logMethodEntry();
        entry.manager = collector;
        entry.state = 1;
        VarHandle.storeStoreFence();

        DebugLog.logDebugCall(param);
        entry.target = param;
        entry.waiter = waiter;

        synchronized (collector) {
            ((LinkedList)collector.queue).add(entry);
        }

        synchronized (lock) {
            entry.state = 2;
        }

        SdioTransaction request;

        // Without a selection only the parameter code is sent. With one, the selection code is the
        // second parameter.
        if (selection == null || selection == SelectionMode.Undefined) {
            DebugLog.logDebugCall(param);
            int[] propertyCodes = new int[]{param.code};
            request = new SdioTransaction(propertyCodes, data, entry);
        } else {
            DebugLog.logDebugCall(param, selection);
            int[] propertyCodes = new int[]{param.code, selection.code};
            request = new SdioTransaction(propertyCodes, data, entry);
        }

        sender.submit(request);
    }

    /**
     * Under the task holder's lock, the old watchdog is always stopped first, so at most one timer
     * runs. A new timer starts only while a download is pending. It runs at once and then every
     * interval.
     */
    public final void startDownload(MonitorHostAdapter contentType, boolean resume) {
        if (this.disposed) return;

        ConnectionHost session = this.session;
        if (session.disposed || !session.connected.get()) return;

        DownloadTaskHolder taskHolder = session.downloadTasks;
        synchronized (taskHolder) {
            taskHolder.contentType = contentType;
            // A null content type clears the type but keeps the previous resume flag.
            if (contentType != null) {
                taskHolder.resume = resume;
            }

            if (taskHolder.isDownloadPending()) {
                taskHolder.stopTimer();

                DebugLog.logVerbose("startDownloadTimer");

                Timer timer = new Timer();
                taskHolder.timer = timer;
                timer.schedule(new WatchdogTask(1, taskHolder), 0L, taskHolder.interval);
            } else {
                taskHolder.stopTimer();
            }
        }
    }

    /**
     * The queue is cleared before the new listener is added, so earlier pending listeners are
     * dropped. When the session has no request queue, the listener is dropped as well.
     */
    public final void addPendingRequest(EventListener3 listener) {
        if (this.disposed) return;

        ConnectionHost session = this.session;
        if (session.disposed || !session.connected.get()) return;

        DataCollector requestQueue = session.requestQueue;
        if (requestQueue != null) {
            synchronized (requestQueue) {
                ((LinkedList)requestQueue.queue).clear();
            }

            DataCollector requestQueue2 = session.requestQueue;
            synchronized (requestQueue2) {
                ((LinkedList)requestQueue2.queue).add(listener);
            }
        }
    }

    public final void uploadFile(String fileName, InputStream input, UploadData uploadType, DispatchAdapter listener) throws IOException {
        if (this.disposed) return;

        ConnectionHost session = this.session;
        if (session.disposed || !session.connected.get()) return;

        // The upload goes ahead only when BaseLookImportCommandVersion is present, its status is
        // not False and its value is exactly 100. Every other case posts DispatchRunnable(0) to
        // the worker.
        PropertyInfo uploadVersion = session.propertyCache.lookup(CameraPropertyCode.BaseLookImportCommandVersion);
        if (uploadVersion != null) {
            GetSetFlag value = uploadVersion.status;
            GetSetFlag disabledValue = GetSetFlag.False;
            if (value != disabledValue && uploadVersion.value == 100L) {
                Object[] logArgs = new Object[1];
                PropertyInfo maxBytesParam = session.propertyCache.lookup(CameraPropertyCode.MaximumNumberOfBytes);
                logArgs[0] = maxBytesParam;
                DebugLog.logDebugCall(logArgs);

                // Without a MaximumNumberOfBytes property, DispatchRunnable(1) is posted instead,
                // so the listener still receives a result.
                if (maxBytesParam != null && uploadVersion.status != disabledValue) {
                    DebugLog.logDebugCall(maxBytesParam.value);

                    Connection sender = session.sender;
                    PermissionObserver observer = session.observer;

                    sender.getClass();
                    observer.getClass();

                    CameraState2 cameraState = new CameraState2();
                    cameraState.sender = sender;
                    cameraState.observer = observer;
                    cameraState.uploadType = UploadData.USER1;

                    CameraEventHandler handler = new CameraEventHandler(1);
                    handler.owner = cameraState;
                    VarHandle.storeStoreFence();
                    cameraState.handler = handler;
                    VarHandle.storeStoreFence();

                    // Both property values are narrowed to int. A maximum byte count above
                    // Integer.MAX_VALUE would wrap and change the size check below.
                    int maxImportCommandVersion = (int)uploadVersion.value;
                    int maxBytes = (int)maxBytesParam.value;

                    fileName.getClass();
                    input.getClass();

                    cameraState.commandVersion = maxImportCommandVersion;
                    cameraState.uploadType = uploadType;
                    cameraState.listener = listener;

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
                    // dataCount is 6 and header2 is 26. With 1000 bytes available the buffer is
                    // 1026 bytes.
                    int header2 = dataCount + 20;
                    // The body length in the header and the buffer size both come from
                    // available(), read before the stream is copied. The stream must report its
                    // full remaining length here, because the copied payload is placed into space
                    // sized from this value.
                    int inputStreamAvail = input.available();
                    // The output buffer starts at least 8192 bytes large, so a stream reporting 0
                    // available still gets a usable initial capacity.
                    int minBufSize = Math.max(8192, input.available());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream(minBufSize);

                    AppSettings.copyStream(input, baos);
                    byte[] payload = baos.toByteArray();
                    payload.getClass();

                    headerArgs[0] = 20;
                    headerArgs[1] = dataCount;
                    headerArgs[2] = header2;
                    headerArgs[3] = inputStreamAvail;
                    DebugLog.logDebugCall(headerArgs);

                    int fullPayloadLen = header2 + inputStreamAvail;
                    byte[] dataBuffer;

                    // Both limits must hold: 4194304 bytes (4 MiB) and the camera's
                    // MaximumNumberOfBytes. A larger upload is never enqueued and is reported as
                    // FILE_SIZE_OVER instead.
                    if (fullPayloadLen <= 4194304 && fullPayloadLen <= maxBytes) {
                        dataBuffer = new byte[fullPayloadLen];
                        long longVal = maxImportCommandVersion;

                        dataBuffer[0] = (byte)((int)(longVal & 255L));
                        dataBuffer[1] = (byte)((int)(longVal >> 8 & 255L));
                        dataBuffer[2] = (byte)((int)(longVal >> 16 & 255L));
                        dataBuffer[3] = (byte)((int)(longVal >> 24 & 255L));

                        // The buffer is sized so the name starts at byte 20, because header2 is
                        // dataCount + 20. The version at 0..3 and the four writeInt calls from
                        // offset 4 must therefore end exactly at offset 20, or the two copies
                        // below run past the buffer.
                        int offset = BaseContent.writeInt(dataBuffer, BaseContent.writeInt(dataBuffer, BaseContent.writeInt(dataBuffer, BaseContent.writeInt(dataBuffer, 4, 20), dataCount), header2), inputStreamAvail);

                        System.arraycopy(fullName, 0, dataBuffer, offset, fullName.length);
                        System.arraycopy(payload, 0, dataBuffer, offset + fullName.length, payload.length);
                    } else {
                        dataBuffer = null;
                    }

                    ConfiguredSession sessionWrapper;
                    if (dataBuffer == null) {
                        sessionWrapper = null;
                    } else {
                        DebugLog.logDebugCall(new Object[]{commandParams});

                        sessionWrapper = new ConfiguredSession(DataPhase2.DataOutPhase, PtpOperationCode.SDIO_UploadData, commandParams, dataBuffer, cameraState);
                    }

                    // The size-over result is delivered synchronously on the caller's thread. The
                    // other outcomes arrive through the sender or the worker.
                    if (sessionWrapper == null) {
                        listener.onResult(ResultCode.FILE_SIZE_OVER);
                        return;
                    }
                    // This path uses enqueue rather than send, unlike the other commands in this
                    // class.
                    sender.enqueue(sessionWrapper);
                    return;
                }

                // A missing maximum byte count produces DispatchRunnable(1). It is posted on the
                // worker, so the listener is called asynchronously.
                DispatchRunnable dispatch = new DispatchRunnable(1);
                dispatch.listener = listener;
                VarHandle.storeStoreFence();
                ThreadUtil.postOnWorker(dispatch);
                return;
            }
        }

        // An unsupported or disabled import version produces DispatchRunnable(0), also delivered
        // on the worker.
        DispatchRunnable dispatch = new DispatchRunnable(0);
        dispatch.listener = listener;
        VarHandle.storeStoreFence();
        ThreadUtil.postOnWorker(dispatch);
    }
}
