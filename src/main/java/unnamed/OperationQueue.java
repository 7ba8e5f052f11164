/*
 * Runs device transactions one at a time. The current field marks the transaction in flight, and
 * later ones wait in a FIFO list. submit and enqueue either start a transaction at once or park
 * it. enqueue also drops a duplicate kind that is already waiting. executeCurrent builds a data-in
 * or data-out operation, routes its callbacks back here, sends the request packets and posts a
 * timeout task. When onEvent or onItems reports a result, it is handed to the transaction's own
 * listener. The counter then advances and the next waiting transaction runs. When the list is
 * empty, the listener is started instead.
 */
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class OperationQueue extends BaseOperation implements Connection, DeviceCallback, ProgressListener {
    /**
     * Evaluated once at class load for the class's simple name at level 3, Log.DEBUG.
     */
    public static final boolean LOGGABLE = Log.isLoggable(OperationQueue.class.getSimpleName(), 3);
    /**
     * Non-null while a transaction is in flight; submissions then go to queue instead of running.
     */
    public Transaction current;
    public LinkedList queue;
    /**
     * Doubles as the transaction id of the next operation and rises by one on each completion,
     * e.g. the third transaction sent carries id 2.
     */
    public int completedCount;
    public SocketConnection requester;
    public ProbeRequester listener;
    public ActionDispatcher timeoutHandler;
    public PlayerBridge observer;

    /**
     * Unlike enqueue, this never checks for duplicates, so the same kind can wait twice.
     */
    @Override
    public final synchronized void submit(Transaction transaction) {
        if (current != null) {
            queue.add(transaction);
        }
        else {
            current = transaction;
            executeCurrent();
        }
    }

    @Override
    public final synchronized void stop() {
        // Stops the base operation, then the listener, in that order.
        super.stop();
        MediaUtils2.logMethodEntry();
        listener.stop2();
    }

    /**
     * Callers hold the lock and have set current to a non-null value. When closed, nothing is
     * sent and current stays set, so later submissions only queue up behind it.
     */
    public final void executeCurrent() {
        if (closed) return;

        if (LOGGABLE) MediaUtils2.logDebugMessage("[" + completedCount + "]" + current.toString());

        DataPhase phase = current.dataPhase;
        // Ordinals 0 and 1 carry no data or read data from the device; ordinal 2 sends data to it.
        switch (phase.ordinal()) {
            case 0:
            case 1: {
                // A fresh operation object is built per transaction on the shared requester.
                DataInOperation dataInOperation = new DataInOperation(requester);
                PtpOperationCode kind = current.kind;
                int taskId = completedCount;
                int[] argument = current.args;
                synchronized (dataInOperation) {
                    if (Checks.checkNull("mOperationRequesterCallback", dataInOperation.callback)) {
                        if (!Checks.verify(dataInOperation.transactionId == -1, "")) {
                            dataInOperation.callback.onEvent(kind, PtpResponseCode.DeviceBusy, Collections.EMPTY_LIST);
                            return;
                        }
                        // Both callbacks point back here, so packets and results reach onPacket,
                        // onEvent and onItems.
                        dataInOperation.operationCode = kind;
                        dataInOperation.transactionId = taskId;
                        dataInOperation.callback = this;
                        dataInOperation.pendingCallback = this;
                        OperationRequest request = new OperationRequest(phase, kind, taskId, argument);
                        // The reply wait is registered before the request is sent, so a reply that
                        // arrives at once can still be matched.
                        dataInOperation.sender.waitFor(dataInOperation, EnumSet.of(PacketType.StartDataPacket, PacketType.OperationResponsePacket));
                        dataInOperation.sender.send(request);
                        // The timeout task is posted with 0x7530 (30000) after sending.
                        ThreadUtil.postDelayedOnWorker(dataInOperation.timeoutTask, 0x7530);
                    }
                }
            }
            break;

            case 2: {
                WrappedSource wrappedSource = new WrappedSource(requester);
                PtpOperationCode kind1 = this.current.kind;
                int taskId1 = this.completedCount;
                int[] argument1 = this.current.args;
                byte[] data = this.current.data;
                // A data-out transaction must carry a data array, though it may be empty.
                Checks.notNull("mData", data);
                synchronized (wrappedSource) {
                    if (Checks.checkNull("mOperationRequesterCallback", wrappedSource.callback)) {
                        if (!Checks.verify(wrappedSource.transactionId == -1, "")) {
                            wrappedSource.callback.onEvent(kind1, PtpResponseCode.DeviceBusy, Collections.EMPTY_LIST);
                            return;
                        }
                        wrappedSource.operationCode = kind1;
                        wrappedSource.transactionId = taskId1;
                        wrappedSource.callback = this;
                        wrappedSource.pendingCallback = this;
                        // Empty data sends only the request marked NoDataOrDataInPhase; otherwise
                        // the request, a length packet (e.g. 4 for four bytes) and the data packet
                        // go out in that order.
                        if (data.length == 0) {
                            OperationRequest request = new OperationRequest(DataPhase.NoDataOrDataInPhase, kind1, taskId1, argument1);
                            wrappedSource.sender.send(request);
                        } else {
                            OperationRequest request = new OperationRequest(DataPhase.DataOutPhase, kind1, taskId1, argument1);
                            wrappedSource.sender.send(request);
                            DataLengthPacket packet = new DataLengthPacket(taskId1, data.length);
                            wrappedSource.sender.send(packet);
                            DataEndPacket dataPacket = new DataEndPacket(taskId1, data);
                            wrappedSource.sender.send(dataPacket);
                        }
                        // Here only the operation response is awaited, registered after all
                        // packets are sent.
                        wrappedSource.sender.waitFor(wrappedSource, EnumSet.of(PacketType.OperationResponsePacket));
                        ThreadUtil.postDelayedOnWorker(wrappedSource.timeoutTask, 0x7530);
                    }
                }
            }
            break;

            // Any other phase ordinal goes to Checks.fail.
            default:
                // Checks.fail handles any other phase.
                Checks.fail(phase + " is invalid.");
            break;
        }
    }


    /**
     * Does nothing once closed; otherwise the timeout handler is refreshed.
     */
    public final void cancel() {
        if (closed) {
            return;
        }
        if (LOGGABLE) {
            MediaUtils2.logMethodEntry();
        }
        timeoutHandler.onRefresh();
    }

    /** The awaited answer did not come in time: the queue's transaction is cancelled. */
    @Override
    public final void onTransactionTimeout() {
        cancel();
    }

    /**
     * Duplicates are checked only among waiting transactions, not the current one: with X running
     * and queue empty, another X is added, but a second waiting X is dropped.
     */
    @Override
    public final synchronized void enqueue(Transaction transaction) {
        if (current != null) {
            Iterator iterator = queue.iterator();
            while (iterator.hasNext()) {
                if (((Transaction)iterator.next()).kind == transaction.kind) {
                    if (LOGGABLE) {
                        MediaUtils2.logDebugMessage(transaction.kind + " has already been enqueued.");
                    }
                    return;
                }
            }
            queue.add(transaction);
            return;
        }

        else {
            current = transaction;
            executeCurrent();
        }
    }

    /**
     * Progress is forwarded to the current transaction's listener without finishing it, so the
     * queue does not advance.
     */
    @Override
    public final synchronized void onPacket(PtpOperationCode code, long progress, long total, byte[] data) {
        if (OperationQueue.LOGGABLE) {
            MediaUtils2.logDebugCall(new Object[]{Integer.valueOf(this.completedCount), this.current.dataPhase, this.current.kind, Long.valueOf(progress), Long.valueOf(total)});
        }

        MediaUtils2.logDebugCall(this.completedCount, code, progress, total);
        this.current.listener.onPacket(code, progress, total, data);
    }


    /**
     * The listener hears the result before current is cleared. The counter then rises, the
     * listener is stopped, and it is restarted only when nothing waits.
     */
    @Override
    public final synchronized void onEvent(PtpOperationCode code, PtpResponseCode error, List params) {
        if (LOGGABLE) {
            MediaUtils2.logDebugMessage("[FAILED][" + this.completedCount + "]" + this.current.toString());
        }

        this.current.listener.onEvent(code, error, params);
        this.current = null;
        ++this.completedCount;
        this.listener.stop2();
        if (this.queue.isEmpty()) {
            this.listener.start();
        }
        else {
            // remove(0) takes the oldest waiting transaction, keeping arrival order.
            this.current = (Transaction) this.queue.remove(0);
            this.executeCurrent();
        }
    }


    /**
     * Same completion path as onEvent, differing only in the callback used and the log text.
     */
    @Override
    public final synchronized void onItems(PtpOperationCode code, List params) {
        if (LOGGABLE) {
            MediaUtils2.logDebugMessage("[SUCCEEDED][" + this.completedCount + "]" + this.current.toString());
        }
        this.current.listener.onItems(code, params);
        this.current = null;
        ++this.completedCount;
        this.listener.stop2();
        if (this.queue.isEmpty()) {
            this.listener.start();
        }
        else {
            this.current = (Transaction) this.queue.remove(0);
            this.executeCurrent();
        }
    }




}
