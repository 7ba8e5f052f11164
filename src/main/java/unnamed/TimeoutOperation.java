package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;

/**
 * One PTP operation over USB (RequestQueue): the command container goes out on the bulk OUT
 * endpoint; for kind 1 (no data or data in) its data container, if any, and its response
 * container are read back at once; for kind 0 (data out) the queue sends the data and asks for
 * the response. A data block is handed to the queue with its offset (0) and length, the response
 * ends the operation: OK with its parameters (onItems), any other code as the failure
 * (onEvent). An answer that does not come within 30 s (timeoutTask) fails it as DeviceBusy and
 * tells the queue's listener. A read that brought nothing is tried again (DispatchTask2 kind 21)
 * while the operation still waits for its transaction.
 */
public final class TimeoutOperation implements ModeEvent {
    public final UsbConnection transport;
    public final int kind;
    /** -1 while no request is in flight. */
    public int transactionId = -1;
    public PtpOperationCode operationCode;
    public RequestQueue requesterCallback;
    public DeviceCallback callback;
    public final Runnable timeoutTask = this::onTimeout;

    public TimeoutOperation(UsbConnection transport, int kind) {
        this.transport = transport;
        this.kind = kind;
    }

    /** Sends the command container; false (the queue told of the failure) when it did not go out whole. */
    public final boolean sendOperationRequest(int[] params) {
        ParameterPacket request = new ParameterPacket();
        ByteBuffer payload = ByteBuffer.allocate(4 * params.length).order(ByteOrder.LITTLE_ENDIAN);
        synchronized (this) {
            request.category = ResponseFlag.COMMAND_BLOCK;
            request.code = (short) this.operationCode.code;
            request.sequence = this.transactionId;
        }
        for (int param : params) {
            payload.putInt(param);
        }
        request.values = params;
        request.payload = payload.array();
        ThreadUtil.postDelayedOnWorker(this.timeoutTask, 30000);
        if (this.transport.sendBulk(request) != request.getLength()) {
            fail(PtpResponseCode.IncompleteTransfer);
            return false;
        }
        if (this.kind == 1) {
            this.transport.dispatchRead(this, EnumSet.of(ResponseFlag.DATA_BLOCK, ResponseFlag.RESPONSE_BLOCK));
        }
        return true;
    }

    /** Whether the operation still waits for one of these transactions. */
    public final synchronized boolean matches(int[] transactionIds) {
        for (int id : transactionIds) {
            if (id == this.transactionId && id != -1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPacketReceived(int length, ResponseFlag flag, ByteBuffer data) {
        RequestQueue queue;
        PtpOperationCode code;
        synchronized (this) {
            queue = this.requesterCallback;
            code = this.operationCode;
            if (this.transactionId == -1 || queue == null) {
                return;
            }
        }
        if (length == 0 || data == null) {
            // Nothing came: read again while the operation still waits for its transaction.
            DispatchTask2 retry = new DispatchTask2(21);
            retry.target = this;
            retry.argument = new int[]{this.transactionId};
            ThreadUtil.postDelayedOnWorker(retry, 100);
            return;
        }
        BinaryPacket packet = KeyframeParser2.parse(data);
        if (packet instanceof DataBlockPayload) {
            byte[] bytes = ((DataBlockPayload) packet).data;
            queue.onPacket(code, 0, bytes.length, bytes);
            this.transport.dispatchRead(this, EnumSet.of(ResponseFlag.RESPONSE_BLOCK));
            return;
        }
        if (!(packet instanceof ParameterPacket) || packet.category != ResponseFlag.RESPONSE_BLOCK) {
            fail(PtpResponseCode.InvalidParameter);
            return;
        }
        if (packet.sequence != this.transactionId) {
            fail(PtpResponseCode.InvalidTransactionID);
            return;
        }
        PtpResponseCode response = PtpResponseCode.fromCode(packet.code & 0xFFFF);
        LinkedList<Integer> values = new LinkedList<>();
        for (int value : ((ParameterPacket) packet).values) {
            values.add(value);
        }
        if (finish() == null) {
            return;
        }
        if (response == PtpResponseCode.OK) {
            queue.onItems(code, values);
        } else {
            Assertions.logVerbose("operation request failed: operationCode[" + code + "] responseCode[" + response + "]");
            queue.onEvent(code, response, values);
        }
    }

    /** Ends the wait: the timeout is dropped and the queue returned, or null when it had ended already. */
    private synchronized RequestQueue finish() {
        ThreadUtil.workerHandler.removeCallbacks(this.timeoutTask);
        RequestQueue queue = this.transactionId == -1 ? null : this.requesterCallback;
        this.transactionId = -1;
        return queue;
    }

    private void fail(PtpResponseCode error) {
        PtpOperationCode code = this.operationCode;
        RequestQueue queue = finish();
        if (queue != null) {
            queue.onEvent(code, error, Collections.EMPTY_LIST);
        }
    }

    private void onTimeout() {
        PtpOperationCode code = this.operationCode;
        RequestQueue queue = finish();
        if (queue == null || queue.closed) {
            return;
        }
        DebugLog.logDebugMessage("Operation Time out: " + code);
        queue.onEvent(code, PtpResponseCode.DeviceBusy, Collections.EMPTY_LIST);
        queue.callbacks.onUpdate(code);
    }
}
