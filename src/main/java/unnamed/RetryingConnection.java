/*
 * Connection host that opens a socket session and retries on failure. startSession builds a
 * selector thread, opens a SocketConnection on it, starts both and runs pairing. An IOException or
 * a CancelledKeyException leads to scheduleRetry. Below 3 retries, that method tears the session
 * down and posts a retry to a worker with a delay of 1000; otherwise it tells errorHandler that
 * retries are exhausted. onReset clears the timer and the retry state, and stopSession and
 * scheduleRetry both synchronize on this instance.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.nio.channels.CancelledKeyException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class RetryingConnection extends ConnectionHost {
    public String name;
    public String address;
    public SocketHandler handler;
    public PlayerBridge callbacks;
    public ActionDispatcher dispatcher;
    public MonitorHostAdapter config;
    public LiveViewSession errorHandler;
    public UUID sessionId;
    public boolean secure;
    public int mode;
    public Context context;
    public MultiRoleHandler messageSink;
    public SocketSelectorThread session;
    public SocketConnection connection;
    public SocketConnection secondaryConnection;
    public LiveViewDownloader timer;
    public ViewCallbackAdapter listener;
    /**
     * Compared with 3 in scheduleRetry and reset to 0 by onReset.
     */
    public AtomicInteger retryCount;
    /**
     * Cleared by onReset.
     */
    public AtomicBoolean stopped;

    @Override
    public final void onReset() {
        super.onReset();
        Assertions.logMethodEntry();
        // The timer is destroyed and its reference dropped, so the next use starts without it.
        if(this.timer != null) {
            this.timer.destroy();
            this.timer = null;
        }

        this.stopped.set(false);
        this.retryCount.set(0);
    }

    @Override
    public final boolean acceptsEvent(ChannelBuffers event) {

        return true;
    }

    @Override
    public final synchronized void stopSession() {
        Assertions.logMethodEntry();
        // Both objects leave the inherited sessions collection first. Each reference is then
        // nulled, so a second call skips closing and stopping.
        this.sessions.remove(this.session);
        this.sessions.remove(this.connection);
        if(this.connection != null) {
            this.connection.close();
            this.connection = null;
        }

        if(this.session != null) {
            this.session.stop();
            this.session = null;
        }

    }

    public final synchronized void scheduleRetry() {
        Assertions.logDebugCall(this.retryCount.get());
        // At 3 or more, the session is left in place and the failure is reported. Otherwise the
        // current session is stopped and a new attempt is posted.
        if(this.retryCount.get() >= 3) {
            this.errorHandler.onRetriesExhausted();
        } else {
            this.stopSession();
            // A kind 0 runnable targeting this instance, published after a store-store fence.
            UiActionRunnable retry = new UiActionRunnable(0);
            retry.target = this;
            VarHandle.storeStoreFence();
            ThreadUtil.postDelayedOnWorker(retry, 1000);
        }
    }

    /**
     * Connects the event channel (the secondary connection opened once the camera accepted the
     * command channel), so that its init event request can go out.
     */
    public final void startConnection() {
        this.secondaryConnection.start();
    }

    @Override
    public final void startSession(ConnectionMode selectionMode) {
        Assertions.logDebugCall(new Object[]{this.name, this.address, selectionMode});
        MonitorHostAdapter config = this.config;
        SocketSelectorThread socketSelectorThread = new SocketSelectorThread();
        socketSelectorThread.selectionKeys = new HashMap();
        socketSelectorThread.connectingChannels = new HashSet();
        socketSelectorThread.writeBuffers = new HashMap();
        socketSelectorThread.readBuffers = new HashMap();
        socketSelectorThread.callbacks = new HashMap();
        socketSelectorThread.lock = new ReentrantLock();
        if(SocketSelectorThread.debugLogging) {
            Assertions.logMethodEntry();
        }

        socketSelectorThread.listener = config;
        // Orders the writes to the new thread's fields before the thread is published in session.
        VarHandle.storeStoreFence();
        this.session = socketSelectorThread;
        this.sessions.add(this.session);

        try {
            SocketConnection socketConnection = new SocketConnection(this.context, this.session, this.name, this.mode);
            this.connection = socketConnection;
            this.sessions.add(this.connection);
        } catch (IOException ioexception) {
            Checks.logError(ioexception.toString());
            this.scheduleRetry();
            return;
        }

        // The selector thread is started before the connection registers with it.
        this.session.start();
        this.connection.register();
        this.connectionMode = selectionMode;
        // Pairing runs only while both session and connection are still set.
        if(this.session != null && this.connection != null) {
            try {
                UUID uuid = this.sessionId;
                WifiPairingInitializer monitorPairingAuthenticator = new WifiPairingInitializer(this.connection, uuid, this.address, this.secure);
                monitorPairingAuthenticator.initialize(this.listener);
            } catch (CancelledKeyException cancelledkeyexception) {
                Checks.logError(cancelledkeyexception.toString());
                this.scheduleRetry();
            }
        }

    }

    public RetryingConnection(boolean secure, RemoteControlSession sessionExpiryListener) {
        super(secure, sessionExpiryListener);
    }
}
