/*
 * Runs PTP-style transactions over a USB transport one at a time, keeping later ones in a first-in
 * first-out list. submit and enqueue either start a request at once or queue it. processNext then
 * picks a request-only path or a data-out path from the request's data phase, and both paths build
 * a TimeoutOperation whose callbacks point back at this queue. A finished request comes back
 * through onItems on success or onEvent on failure. Both forward to the request's listener, clear
 * the current slot, bump the transaction id and start the oldest waiting request; onPacket only
 * forwards.
 */
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class RequestQueue extends BaseOperation implements Connection, DeviceCallback {
    /**
     * Read once when the class loads; 3 is Log.DEBUG, so debug tracing depends on the tag's level
     * at that moment.
     */
    public static final boolean LOGGABLE = Log.isLoggable(RequestQueue.class.getSimpleName(), 3);

    public final UsbConnection transport;
    public final OperationTimeoutListener callbacks;
    /**
     * Waiting requests; read and changed only inside blocks synchronized on this queue.
     */
    public final LinkedList<Transaction> pendingRequests;

    /**
     * The request in flight, or null when idle; submit and enqueue start a request directly only
     * when this is null.
     */
    public Transaction currentRequest;

    /**
     * Starts at 0 and rises by one after each success or failure, so the first request sent gets
     * id 0, the next 1, and so on.
     */
    public int transactionId;

    public RequestQueue(UsbConnection connection, OperationTimeoutListener callbacks) {
        transport = Objects.requireNonNull(connection);
        this.callbacks = Objects.requireNonNull(callbacks);
        pendingRequests = new LinkedList<>();
    }

    /**
     * <p>
     * Enqueues a {@link Transaction} to the queue, which is executed sequentially.
     *
     * @param request The {@link Transaction} to be enqueued.
     */
    @Override
    public final void submit(Transaction request) {
        // The test and the assignment share one lock, so two concurrent callers cannot both become
        // the current request.
        synchronized (this) {
            if (currentRequest == null) {
                currentRequest = request;
                processNext();
            } else {
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Only the waiting list is cleared here; currentRequest is not reset.
     */
    @Override
    public final void cancelAll() {
        synchronized (this) {
            super.cancelAll();
            DebugLog.logMethodEntry();
            pendingRequests.clear();
        }
    }

    /**
     * Not synchronized itself; every caller in this class invokes it while holding this queue's
     * lock.
     */
    public final void processNext() {
        if (cancelled) {
            return;
        }
        if (LOGGABLE) {
            DebugLog.logDebugMessage("[" + transactionId + "] " + currentRequest);
        }
        if (currentRequest == null) return;
        // Switching on a null enum would throw a NullPointerException, so a missing phase is
        // reported and skipped first.
        if (currentRequest.dataPhase == null) {
            Checks.reportInvalid(currentRequest.dataPhase + " is invalid.");
            return;
        }
        switch (currentRequest.dataPhase) {
            // For this phase only the operation request is sent; any incoming data and the result
            // arrive later through the callbacks.
            case NoDataOrDataInPhase -> submitDataTransferOperation(
                currentRequest.kind,
                transactionId,
                currentRequest.args
            );
            case DataOutPhase -> submitSendDataOperation(
                currentRequest.kind,
                transactionId,
                currentRequest.args,
                currentRequest.data
            );
            default -> Checks.reportInvalid(currentRequest.dataPhase + " is invalid.");
        }
    }

    /**
     * Each call builds a new TimeoutOperation, and the two checks reject one whose requester or
     * transaction id is already set.
     */
    private void submitDataTransferOperation(
        final PtpOperationCode type,
        final int transactionId,
        final int[] params
    ) {
        final TimeoutOperation operation = new TimeoutOperation(
            Objects.requireNonNull(transport),
            1
        );
        Objects.requireNonNull(type);
        synchronized (operation) {
            if (!Checks.checkNull("mOperationRequesterCallback", operation.requesterCallback)) {
                return;
            }
            if (!Checks.verify(
                operation.transactionId == -1,
                "transactionId is not initialized: " + transactionId
            )) {
                final RequestQueue requester = operation.requesterCallback;
                if (requester != null) {
                    requester.onEvent(type, PtpResponseCode.DeviceBusy, Collections.EMPTY_LIST);
                }
                return;
            }
            operation.operationCode = type;
            operation.transactionId = transactionId;
            // Pointing both callbacks here routes the operation's packets and result back into
            // onPacket, onItems and onEvent.
            operation.requesterCallback = this;
            operation.callback = this;
            // The request itself is sent off the calling thread.
            ThreadUtil.executeOnPool(() -> operation.sendOperationRequest(params));
        }
    }

    /**
     * Unlike the data-in path, the request, the data writes and the response read all run
     * synchronously on the calling thread.
     */
    private void submitSendDataOperation(
        final PtpOperationCode operationCode,
        final int transactionId,
        final int[] params,
        byte[] data
    ) {
        final TimeoutOperation operation = new TimeoutOperation(
            Objects.requireNonNull(transport),
            0
        );
        Objects.requireNonNull(operationCode);
        Checks.checkNotNull("mData", data);
        Objects.requireNonNull(data);
        synchronized (operation) {
            if (!Checks.checkNull("mOperationRequesterCallback", operation.requesterCallback)) {
                return;
            }
            if (!Checks.verify(operation.transactionId == -1, "")) {
                final RequestQueue requester = operation.requesterCallback;
                if (requester != null) {
                    requester.onEvent(operationCode, PtpResponseCode.DeviceBusy, Collections.EMPTY_LIST);
                }
                return;
            }
            operation.operationCode = operationCode;
            operation.transactionId = transactionId;
            operation.requesterCallback = this;
            operation.callback = this;
            // A false result stops here, before any data is written or a response is read.
            if (!operation.sendOperationRequest(params)) {
                return;
            }
            // An empty array skips the data phase and goes straight to reading the response.
            if (data.length != 0) {
                final DataBlockPayload packet = new DataBlockPayload();
                packet.code = (short) operationCode.code;
                packet.sequence = transactionId;
                packet.data = data;
                packet.payload = new byte[data.length];
                final int length = data.length;
                for (int i = 0; i < length; i++) {
                    packet.payload[i] = data[i];
                }
                int sent = 0;
                // Loops until getLength() bytes are written; for example, if getLength() is 1500
                // and writes return 512, 512 and 476, three passes run.
                while (sent < packet.getLength()) {
                    // Each write is guarded by a one-second timeout.
                    ThreadUtil.postDelayedOnWorker(operation.timeoutTask, 1000);
                    final UsbConnection connection = operation.transport;
                    final int written;
                    // Upload data goes out split into chunks. Every other send operation is one
                    // bulk write.
                    if (operationCode == PtpOperationCode.SDIO_UploadData) {
                        written = connection.sendSplit(packet);
                    } else {
                        written = connection.sendBulk(packet);
                    }
                    // The timeout is cancelled after each write returns, so it can fire only while
                    // a single write is stuck.
                    ThreadUtil.workerHandler.removeCallbacks(operation.timeoutTask);
                    // A zero or negative count aborts the transfer with IncompleteTransfer;
                    // nothing is retried.
                    if (written > 0) {
                        sent += written;
                        continue;
                    }
                    final RequestQueue requester = operation.requesterCallback;
                    if (requester != null) {
                        requester.onEvent(operationCode, PtpResponseCode.IncompleteTransfer, Collections.EMPTY_LIST);
                    }
                    return;
                }
            }
            // Only after every data byte is written is the response block requested.
            operation.transport.dispatchRead(operation, EnumSet.of(ResponseFlag.RESPONSE_BLOCK));
        }
    }

    /**
     * Forwards an intermediate packet to the current listener without finishing the request or
     * advancing the queue.
     */
    @Override
    public final void onPacket(
        PtpOperationCode operationCode, long responseType, long responseCode, byte[] data
    ) {
        synchronized (this) {
            Objects.requireNonNull(operationCode);
            if (LOGGABLE) {
                DebugLog.logDebugCall(
                    transactionId,
                    currentRequest != null ? currentRequest.dataPhase : null,
                    currentRequest != null ? currentRequest.kind : null,
                    responseType,
                    responseCode
                );
            }
            if (currentRequest != null && currentRequest.listener != null) {
                currentRequest.listener.onPacket(
                    operationCode,
                    responseType,
                    responseCode,
                    data
                );
            }
        }
    }

    /**
     * Success path: delivers the items to the listener, then frees the slot and starts the next
     * request.
     */
    @Override
    public final void onItems(PtpOperationCode type, List items) {
        Objects.requireNonNull(type);
        Objects.requireNonNull(items);
        synchronized (this) {
            if (LOGGABLE) {
                DebugLog.logDebugMessage("[SUCCEEDED][" + transactionId + "] " + currentRequest);
            }
            if (currentRequest != null && currentRequest.listener != null) {
                currentRequest.listener.onItems(type, items);
            }
            // The listener runs before the slot is cleared. A request it submits from inside the
            // callback therefore finds currentRequest set and is queued rather than started.
            currentRequest = null;
            transactionId++;
            if (!pendingRequests.isEmpty()) {
                // Taking index 0 gives the oldest waiting request, keeping the order requests
                // arrived in.
                currentRequest = pendingRequests.remove(0);
                processNext();
            }
        }
    }

    /**
     * Like submit, except a request is dropped when a waiting one has the same kind; the current
     * request is not compared, so a second request of its kind is still queued.
     */
    @Override
    public final void enqueue(Transaction request) {
        synchronized (this) {
            if (currentRequest == null) {
                currentRequest = request;
                processNext();
            } else {
                for (final Transaction pendingRequest : pendingRequests) {
                    if (pendingRequest.kind == request.kind) {
                        if (LOGGABLE) {
                            DebugLog.logDebugMessage(request.kind + " has already been enqueued.");
                        }
                        return;
                    }
                }
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Failure path, also reached from the send helpers with DeviceBusy or IncompleteTransfer. It
     * passes the error on and advances exactly as onItems does.
     */
    @Override
    public final void onEvent(PtpOperationCode type, PtpResponseCode errorCode, List pendingCallback) {
        synchronized (this) {
            Objects.requireNonNull(type);
            Objects.requireNonNull(errorCode);
            Objects.requireNonNull(pendingCallback);
            if (LOGGABLE) {
                DebugLog.logDebugMessage("[FAILED][" + transactionId + "] " + currentRequest);
            }
            if (currentRequest != null && currentRequest.listener != null) {
                currentRequest.listener.onEvent(
                    type,
                    errorCode,
                    pendingCallback
                );
            }
            currentRequest = null;
            transactionId++;
            if (!pendingRequests.isEmpty()) {
                currentRequest = pendingRequests.remove(0);
                processNext();
            }
        }
    }
}
