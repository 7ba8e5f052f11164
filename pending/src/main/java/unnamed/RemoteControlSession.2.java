/*
 * Sends work through the host session. Each method first returns quietly if this object or its
 * ConnectionHost is disposed, or if the host is not connected. A command with data is queued as an
 * entry in the command queue and then handed to the sender. A download request arms or stops a
 * repeating watchdog timer, and a pending request replaces the request queue's contents.
 */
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
// (DownloadTaskHolder, WatchdogTask) and the pending request queue (EventListener3). The kept
// members, the file upload among them, stand in RemoteControlSession.java; these go back into it
// unchanged.
public abstract class RemoteControlSession {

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

        // The entry is fully built and enqueued before submit, so it already sits in the command
        // queue when the sender receives the transaction that carries it.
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

        // Once queued, the entry's state moves from 1 to 2 under its own lock.
        synchronized (lock) {
            entry.state = 2;
        }

        SdioTransaction request;

        // A null or Undefined selection sends one property code. Any other selection sends two:
        // param.code, then selection.code.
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

    public final void startDownload(MonitorHostAdapter contentType, boolean resume) {
        if (this.disposed) return;

        ConnectionHost session = this.session;
        if (session.disposed || !session.connected.get()) return;

        DownloadTaskHolder taskHolder = session.downloadTasks;
        synchronized (taskHolder) {
            // The content type is always replaced, but resume changes only for a non-null type, so
            // a null call keeps the old flag.
            taskHolder.contentType = contentType;
            if (contentType != null) {
                taskHolder.resume = resume;
            }

            // Any running timer is stopped first, so at most one watchdog runs from here. While a
            // download is pending, the new Timer runs the task at once and then every interval
            // milliseconds.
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

    public final void addPendingRequest(EventListener3 listener) {
        if (this.disposed) return;

        ConnectionHost session = this.session;
        if (session.disposed || !session.connected.get()) return;

        DataCollector requestQueue = session.requestQueue;
        // With no request queue, the listener is dropped. Otherwise clearing and adding happen in
        // two separately locked steps, and the second step reads session.requestQueue again.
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
}
