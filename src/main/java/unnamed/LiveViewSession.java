/*
 * Creates camera connections for a live-view session and reacts to their callbacks. createSession
 * builds either a USB connection or a RetryingConnection wired with its helper objects.
 * onDownloadResult lazily gives the connection a LiveViewDownloader, starts its decoder thread
 * once and starts image download. A null result tears the downloader down. onStart hands a copy of
 * the listeners to a pool thread, and the failure callbacks set a SessionState under the object
 * lock and notify.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands each new connection its settings and itself as error handler, and turns connection
 * callbacks into SessionState changes; once closed, callbacks are ignored.
 */
public final class LiveViewSession extends RemoteControlSession implements ViewCallback, LifecycleCallbacks, ProgressListener {
    public Context context;
    public String cameraModel;
    public String cameraName;
    public int timeout;
    public UUID uuid;
    public boolean enabled;
    /** The camera's USB device, for a camera on USB (protocol 2); null on the network. */
    public android.hardware.usb.UsbDevice usbDevice;

    public LiveViewSession(boolean retryOnFailure) {
        super(retryOnFailure);
    }

    @Override
    public void onResume() {
    }

    /**
     * Builds a fresh RetryingConnection from the current field values (a UsbCameraConnection for a
     * camera on USB); later field changes do not reach a connection that was already built.
     */
    @Override
    public ConnectionHost createSession() {
        // The USB path uses only the retry flag and the device; context, uuid, name, model,
        // timeout and enabled are ignored.
        if (this.usbDevice != null) {
            return new UsbCameraConnection(this.retryOnFailure, this, this.usbDevice);
        }
        Context context = this.context;
        UUID uuid = this.uuid;
        Object[] debugArgs = new Object[]{this.cameraName, this.cameraModel};
        String name = this.cameraName;
        String model = this.cameraModel;
        int timeout = this.timeout;
        boolean enabled = this.enabled;
        boolean retryOnFailure = this.retryOnFailure;
        RetryingConnection m = new RetryingConnection(retryOnFailure, this);
        m.stopped = new AtomicBoolean(false);
        m.retryCount = new AtomicInteger();
        ViewCallbackAdapter listener = new ViewCallbackAdapter(9);
        listener.target = m;
        // Each store-store fence orders the helper's target write before the helper is stored on
        // the connection, so the helper is never published without its target.
        VarHandle.storeStoreFence();
        m.listener = listener;
        MultiRoleHandler messageSink = new MultiRoleHandler(10);
        messageSink.target = m;
        VarHandle.storeStoreFence();
        m.messageSink = messageSink;
        MonitorHostAdapter config = new MonitorHostAdapter();
        config.host = m;
        VarHandle.storeStoreFence();
        m.config = config;
        ActionDispatcher dispatcher = new ActionDispatcher(10);
        dispatcher.delegate = m;
        VarHandle.storeStoreFence();
        m.dispatcher = dispatcher;
        PlayerBridge callbacks = new PlayerBridge(3);
        callbacks.target = m;
        VarHandle.storeStoreFence();
        m.callbacks = callbacks;
        Assertions.logDebugCall(debugArgs);
        m.context = context;
        m.sessionId = uuid;
        m.address = model;
        m.name = name;
        m.mode = timeout;
        m.secure = enabled;
        m.errorHandler = this;
        // This final fence orders all the field writes above before the connection is returned and
        // published.
        VarHandle.storeStoreFence();
        return m;
    }

    @Override
    public synchronized void onStart(UiEvent event) {
        // The listeners are copied while the lock is held, so the pool task iterates a snapshot
        // that later adds or removes do not change.
        LinkedList targets = new LinkedList<>(listeners);
        DispatchRunnable4 task = new DispatchRunnable4(18);
        task.owner = this;
        task.payload = targets;
        task.extra = event;
        VarHandle.storeStoreFence();
        ThreadUtil.executeOnPool(task);
    }

    @Override
    public void onUpdate(Clock value) {
    }

    @Override
    public void onDownloadResult(MonitorHostAdapter result, String url) {
        if (!this.disposed) {
            RetryingConnection connection = (RetryingConnection) this.session;
            if (!connection.disposed) {
                Assertions.logDebugCall(connection.name, connection.address, url);
                // The downloader is built once per connection and kept until a null result clears
                // it.
                if (connection.timer == null) {
                    LiveViewDownloader timer = new LiveViewDownloader(1);
                    LayoutBinder config = new LayoutBinder(3, false);
                    config.first = new ArrayBlockingQueue(5);
                    config.second = new ArrayBlockingQueue(5);
                    // Five 512000-byte (1024 * 500) buffers fill a queue of capacity 5, so each
                    // offer fits; checkTrue checks each result.
                    for (int i = 0; i < 5; ++i) {
                        Checks.checkTrue(((ArrayBlockingQueue) config.first).offer(new byte[512000]), "mReservedImageData.offer(new byte[1024 * 500])");
                    }
                    VarHandle.storeStoreFence();
                    timer.config = config;
                    Assertions.logDebugCall(timer);
                    timer.url = url;
                    VarHandle.storeStoreFence();
                    connection.timer = timer;
                }

                LiveViewDownloader timer = connection.timer;
                if (result != null) {
                    // Locking the downloader makes the factories update and the one-time thread
                    // start atomic; later results reuse the running thread and only restart the
                    // download.
                    synchronized (timer) {
                        timer.factories = result;
                        if ((Thread) timer.thread == null) {
                            MediaUtils2.logAtLevel2("LIVEVIEW", "LiveViewDownloader.startLiveviewDecoder");
                            try {
                                DispatchRunnable2 runnable = new DispatchRunnable2(21);
                                runnable.payload = timer;
                                VarHandle.storeStoreFence();

                                Thread newThread = new Thread(runnable);
                                timer.thread = newThread;
                                newThread.start();
                            } catch (Exception e) {
                                Checks.logException(e);
                            }
                        }
                        timer.startEeImageDownload();
                    }
                    return;
                }

                // A null result destroys the downloader and clears the field, so the next non-null
                // result builds a new one.
                timer.destroy();
                connection.timer = null;
            }
        }
    }

    @Override
    public synchronized void onTransactionTimeout() {
        if (!this.disposed) {
            Assertions.logVerbose("onProbeReceiveFailed");
            this.state = SessionState.TransactionTimedOut;
            this.notifyStateChanged();
        }
    }

    /** RetryingConnection's call once its three retries are spent: the connection failed. */
    public void onRetriesExhausted() {
        onConnectionFailed();
    }

    public synchronized void onConnectionFailed() {
        if (!this.disposed) {
            this.state = SessionState.ConnectionFailed;
            this.notifyStateChanged();
        }
    }

    @Override
    public synchronized void onPause() {
        if (!this.disposed) {
            // A pause is reported as InitializationFailed.
            this.state = SessionState.InitializationFailed;
            this.notifyStateChanged();
        }
    }

    @Override
    public synchronized void onResult(InitiatorFailure cause) {
        if (!this.disposed) {
            // equals is called on the constants, so a null cause is safe and falls through to
            // InitializationFailed.
            if (InitiatorFailure.FailRejectedInitiator.equals(cause)) {
                this.state = SessionState.InitializationRejected;
            } else if (InitiatorFailure.FailBusy.equals(cause)) {
                this.state = SessionState.FailBusy;
            } else {
                this.state = SessionState.InitializationFailed;
            }

            this.notifyStateChanged();
        }
    }
}
