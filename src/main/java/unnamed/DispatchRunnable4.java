/*
 * Most kinds follow one pattern: walk a LinkedList of listeners and stop before the next one once
 * the owner's disposed or closed flag is set. Kinds 0 and 1 pass a session state to camera focus
 * readers, and 12 hands a PTP event's queue to the listeners registered for its code. Kinds 9 and
 * 16 do their work, then pass the next step to a DispatchRunnable3 or DispatchRunnable2 after a
 * store-store fence. A kind with no case here does nothing when run.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts.EulaLayout;

import kotlin.io.CloseableKt;

/**
 * One Runnable whose kind selects the action. owner, payload and extra hold that action's
 * arguments and must have the types its case casts them to. Kind 9 reads the agreement text of
 * a region for EulaLayout; the listener kinds hand a Config's, the FTP job list monitor's, the
 * lens information's or a session's results on (7 and 8: the display string lists' values and
 * errors to their ValueObservers); 16 sends the probe (DispatchRunnable2 kind 28) and 17 is its
 * timeout. Kinds 2, 15, 19 and above wait in DispatchRunnable4.2.java (pending) until their types
 * are built.
 */
public final class DispatchRunnable4 implements Runnable {

    /** Type discriminator. */
    public final int kind;

    /**
     * These fields are written by whoever builds the task, before it is run, and their types
     * depend on kind.
     */
    public Object owner;
    public Object payload;
    public Object extra;

    /**
     * owner, payload and extra start null and must be set before run for every kind except those
     * built by the two-argument constructor.
     */
    public DispatchRunnable4(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a kind-16 task and its kind-17 timeout task. Both share the owner, and each has its
     * own AtomicBoolean flag, starting false, that stops it once set. The owner is a ProbeRequester
     * and the payload its OperationQueue (kind 16 has DispatchRunnable2 kind 28 send the probe,
     * which posts the kind-17 task).
     */
    public DispatchRunnable4(BaseOperation owner, BaseOperation payload) {
        this(16);
        this.owner = owner;
        this.payload = new AtomicBoolean(false);
        DispatchRunnable4 startTimeoutTask = new DispatchRunnable4(17);
        startTimeoutTask.owner = owner;
        startTimeoutTask.extra = new AtomicBoolean(false);
        startTimeoutTask.payload = payload;
        // The fence keeps the timeout task's field stores from moving after its publication
        // through this.extra.
        VarHandle.storeStoreFence();
        this.extra = startTimeoutTask;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((RemoteControlSession) owner).dispatchStateToListener((SessionState) payload, (CameraFocusStateReader) extra);
                break;
            case 1:
                // Kind 1 takes its listener list from extra rather than payload, and stops once
                // the session is disposed.
                for (CameraFocusStateReader listener : (LinkedList<CameraFocusStateReader>) extra) {
                    if (((RemoteControlSession) owner).disposed) break;
                    ((RemoteControlSession) owner).dispatchStateToListener((SessionState) payload, listener);
                }
                break;
            case 12:
                // closed is read once, before the lock; holding the listeners map keeps
                // registrations from changing the list while it is delivered, and an event code
                // with no entry does nothing.
                if (!((EventSubscriber) owner).closed) {
                    synchronized ((HashMap<PtpEventCode, List<PtpEventListener>>) ((EventSubscriber) owner)
                            .listeners) {
                        List<PtpEventListener> list =
                                ((HashMap<PtpEventCode, List<PtpEventListener>>) ((EventSubscriber) owner)
                                        .listeners)
                                        .get((PtpEventCode) payload);
                        if (list != null) {
                            for (PtpEventListener listener : list) {
                                // Every listener for the code receives the same packet's queue.
                                PtpEventPacket pendingQueue = (PtpEventPacket) extra;
                                MediaUtils2.logMethodEntry();
                                listener.onEvent(pendingQueue.queue);
                            }
                        }
                    }
                }
                break;
            case 3:
                for (DeviceInfoChangeListener listener : (LinkedList<DeviceInfoChangeListener>) payload) {
                    // Kinds 3 to 8 share this pattern: the Config's disposed flag is checked
                    // before each listener.
                    if (((Config) owner).disposed) break;
                    listener.onStateChanged((DeviceInfoDataset) extra);
                }
                break;
            case 4:
                for (DeviceInfoChangeListener listener : (LinkedList<DeviceInfoChangeListener>) payload) {
                    if (((Config) owner).disposed) break;
                    listener.onItemSelected((PtpResponseCode) extra);
                }
                break;
            case 5:
                for (ResultListener listener : (LinkedList<ResultListener>) payload) {
                    if (((Config) owner).disposed) break;
                    listener.onMapUpdated((LinkedHashMap) extra);
                }
                break;
            case 6:
                for (ResultListener listener : (LinkedList<ResultListener>) payload) {
                    if (((Config) owner).disposed) break;
                    listener.onEvent3((PtpResponseCode) extra);
                }
                break;
            case 7:
                for (ValueObserver listener : (LinkedList<ValueObserver>) payload) {
                    if (((Config) owner).disposed) break;
                    listener.onPropertiesChanged((LinkedHashMap) extra);
                }
                break;
            case 8:
                for (ValueObserver listener : (LinkedList<ValueObserver>) payload) {
                    if (((Config) owner).disposed) break;
                    listener.onInitError((PtpResponseCode) extra);
                }
                break;
            case 10:
                for (ConnectionListener listener : (LinkedList<ConnectionListener>) payload) {
                    // Kinds 10 and 11 stop once the JobListMonitor is closed.
                    if (((JobListMonitor) owner).closed) break;
                    listener.onConnectionEvent((EventArgs) extra);
                }
                break;
            case 11:
                for (ConnectionListener listener : (LinkedList<ConnectionListener>) payload) {
                    if (((JobListMonitor) owner).closed) break;
                    listener.onStateEvent((PtpResponseCode) extra);
                }
                break;
            case 13:
                for (MetadataListener listener : (LinkedList<MetadataListener>) payload) {
                    // Kinds 13 and 14 stop once the LensInformationController is disposed.
                    if (((LensInformationController) owner).disposed) break;
                    listener.onMetadata((LinkedHashMap) extra);
                }
                break;
            case 14:
                for (MetadataListener listener : (LinkedList<MetadataListener>) payload) {
                    if (((LensInformationController) owner).disposed) break;
                    listener.onEvent((PtpResponseCode) extra);
                }
                break;
            case 16: {
                ProbeRequester requester = (ProbeRequester) owner;
                synchronized (requester) {
                    // Both flags are read under the requester's monitor, and a true payload flag
                    // stops the send; the kind-28 task gets this task as its payload and runs on
                    // the pool.
                    if (!((ProbeRequester) owner).closed && !((AtomicBoolean) payload).get()) {
                        DispatchRunnable2 startTimeout = new DispatchRunnable2(28);
                        startTimeout.payload = this;
                        VarHandle.storeStoreFence();
                        ThreadUtil.executeOnPool(startTimeout);
                    }
                }
                break;
            }
            case 17: {
                ProbeRequester requester = (ProbeRequester) owner;
                // Unlike kind 16, this reads the flags without the requester's lock; the timeout
                // fires only when the requester is open and this task's own flag is still false.
                if (
                        !requester.closed && !((AtomicBoolean) extra).get()
                ) {
                    MediaUtils2.logVerbose("ProbeResponseTimeoutRunnable");
                    ((ProgressListener) payload).onTransactionTimeout();
                }
                break;
            }
            case 18:
                for (CameraFocusStateReader listener : (LinkedList<CameraFocusStateReader>) payload) {
                    // Kind 18 stops once the LiveViewSession is disposed, and every listener
                    // forwards the same UiEvent.
                    if (((LiveViewSession) owner).disposed) break;
                    UiEvent uiEvent = (UiEvent) extra;
                    CameraFocusStateReader stateReader = (CameraFocusStateReader) listener;
                    // Each listener must be a CameraFocusStateReader. Its lock is held while the
                    // event goes to the shared dispatcher, and getClass throws if its dispatcher
                    // (the one CameraDeviceCallback hands in) is null.
                    synchronized (stateReader.lock) {
                        stateReader.actionDispatcher.getClass();
                        HandlerStateListener.sharedInstance.onDeviceInfo(uiEvent);
                    }
                }
                break;
            case 9:
                Context context = ((EulaLayout) owner).getContext();
                String language = (String) payload;
                Map countryMap = EulaFiles.countryToRegion;
                // Throws before any reading if the layout has no context.
                Objects.requireNonNull(context);
                // text starts empty, so a region whose asset cannot be opened still posts an empty
                // string.
                String text = "";
                try {
                    InputStream inputStream = context.getAssets().open(EulaFiles.getEulaFileName(language));
                    try {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        // readLine() returns null at the end of the asset, so the null check ends the loop
                        // with an exception that is logged below.
                        while (true) {
                            try {
                                String line = bufferedReader.readLine();
                                Objects.requireNonNull(line);
                                // Each line gets a trailing newline: lines "a" and "b" give
                                // "a\nb\n".
                                text = text + line + "\n";
                            } catch (Throwable readFailure) {
                                try {
                                    throw readFailure;
                                } catch (Throwable rethrown) {
                                    // closeFinally closes the reader and the stream under it
                                    // before the throwable is rethrown to the outer handler.
                                    CloseableKt.closeFinally(bufferedReader, readFailure);
                                    throw rethrown;
                                }
                            }
                        }
                    } catch (Throwable streamFailure) {
                        // The stream is closed here as well, once per throwable that reaches this
                        // handler.
                        CloseableKt.closeFinally(inputStream, streamFailure);
                        throw streamFailure;
                    }
                } catch (Exception e) {
                    // The end-of-asset NullPointerException and any IOException stop here, and
                    // text keeps every line read so far; an Error still escapes run.
                    Assertions.logDebugCall(e);
                }
                Handler itemDetailHandler = (Handler) extra;
                // The text goes back as a DispatchRunnable3 of kind 9 with this task as its
                // target, posted to the Handler held in extra.
                DispatchRunnable3 updateTextOnMainThread = new DispatchRunnable3(9);
                updateTextOnMainThread.target = this;
                updateTextOnMainThread.payload = text;
                VarHandle.storeStoreFence();
                itemDetailHandler.post(updateTextOnMainThread);
                break;
        }
    }
}
