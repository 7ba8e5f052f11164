/*
 * Base for sending one operation request over a socket connection and routing its response packet
 * to the current callback. The caller sets operationCode, transactionId and callback before the
 * reply arrives. onPacketReceived is synchronized: it cancels the timeout, checks the packet type
 * and transaction id, then reports OK through onItems and any other code through onEvent. After a
 * matched response it clears that state so the next request can start.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.LinkedList;

public abstract class OperationRequesterBase extends BaseOperation implements EventListener {
    public final SocketConnection sender;
    public final DispatchRunnable2 timeoutTask;
    /**
     * -1 means no request is awaiting a response.
     */
    public int transactionId = -1;
    public OperationQueue callback;
    public PtpOperationCode operationCode;
    public OperationQueue pendingCallback;

    public OperationRequesterBase(SocketConnection sender) {
        // The timeout task is kind 1 of DispatchRunnable2 and carries this requester as its
        // payload.
        DispatchRunnable2 task = new DispatchRunnable2(1);
        task.payload = this;
        this.timeoutTask = task;
        this.sender = sender;
    }

    @Override // unnamed.BaseOperation, unnamed.EventListener
    public synchronized void onPacketReceived(int payloadLength, PacketType packetType, ByteBuffer dataBuffer) {
        // A released requester ignores late packets entirely, including the timeout cancel.
        if (this.released) {
            return;
        }
        Assertions.logDebugCall(payloadLength, packetType);
        // A response has arrived, so the pending timeout is removed before any validation.
        ThreadUtil.workerHandler.removeCallbacks(this.timeoutTask);
        if (!Checks.verify(packetType == PacketType.OperationResponsePacket, "packetType == EnumPacketType.OperationResponsePacket")) {
            // A wrong packet type is reported as InvalidParameter with no values, and the request
            // state is kept.
            this.callback.onEvent(this.operationCode, PtpResponseCode.InvalidParameter, Collections.EMPTY_LIST);
            return;
        }
        OperationResponse response = OperationResponse.parse(dataBuffer);
        int requestId = response.requestId;
        boolean debugEnabled = OperationResponse.DEBUG;
        if (debugEnabled) {
            Assertions.logDebugCall(requestId);
        }
        boolean isSameTransactionId = false;
        if (requestId == this.transactionId) {
            isSameTransactionId = true;
        }
        // A mismatched id is reported as InvalidTransactionID only when a callback is set, and the
        // state is not cleared.
        if (!Checks.verify(isSameTransactionId, "")) {
            if (this.callback != null) {
                this.callback.onEvent(this.operationCode, PtpResponseCode.InvalidTransactionID, Collections.EMPTY_LIST);
            }
            return;
        }
        PtpResponseCode responseCode = response.type;
        if (debugEnabled) {
            Assertions.logDebugCall(responseCode);
        }
        if (responseCode == PtpResponseCode.OK) {
            OperationQueue operationQueue = this.callback;
            PtpOperationCode ptpOperationCode = this.operationCode;
            LinkedList linkedList = response.values;
            if (debugEnabled) {
                Assertions.logDebugCall(linkedList);
            }
            operationQueue.onItems(ptpOperationCode, linkedList);
        } else {
            // Non-OK codes are logged and still delivered, with any returned values, through
            // onEvent.
            Assertions.logVerbose("operation request failed: operationCode[" + this.operationCode + "] responseCode[" + responseCode + "]");
            OperationQueue operationQueue2 = this.callback;
            PtpOperationCode ptpOperationCode2 = this.operationCode;
            LinkedList linkedList2 = response.values;
            if (debugEnabled) {
                Assertions.logDebugCall(linkedList2);
            }
            operationQueue2.onEvent(ptpOperationCode2, responseCode, linkedList2);
        }
        // Cleared only after a matched response, so the next request starts from no code, id -1
        // and no callback.
        this.operationCode = null;
        this.transactionId = -1;
        this.callback = null;
    }
}
