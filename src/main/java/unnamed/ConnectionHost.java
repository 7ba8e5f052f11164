package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The PTP connection to one camera that a remote-control session builds and runs: its transport
 * parts (selector and socket, or the USB device) started for a connection mode and stopped again,
 * the command sender, and the state of the session initialization (connected, initialized, the
 * failed tries and whether a session-already-open answer started it over). Once closed (disposed)
 * it starts nothing more. The network variant (RetryingConnection) builds the transport parts.
 */
public abstract class ConnectionHost implements CommandListener {
    public static final Logger3 LOGGER = LoggerFactory.getLogger(ConnectionHost.class.getName());

    /** Set while the camera is asked to end the session (closeSession); its answer stops the transport. */
    public final AtomicBoolean closing = new AtomicBoolean();
    /** Set by close; a retry or a mode change checks it under this object's lock. */
    public volatile boolean disposed;
    public final AtomicBoolean connected = new AtomicBoolean();
    /** Set once the session is initialized; init failures after that are ignored. */
    public volatile boolean initialized;
    public final AtomicInteger initFailureCount = new AtomicInteger();
    public final AtomicBoolean initStarted = new AtomicBoolean();
    /** The transport parts started for the current mode, so that a stop can remove them. */
    public final List<BaseOperation> sessions = new LinkedList<>();
    public ConnectionMode connectionMode = ConnectionMode.UNDEFINED;
    public Connection sender;
    /** The event side set with the sender (attach). */
    public PermissionObserver observer;
    /**
     * The session's caches, built with the sender and the event side (attach); the session's
     * answers fill their deviceMap (DataCollector, Config.onDeviceInfo) and RemoteControlSession
     * hands them to its listener once the session is initialized: the property descriptions
     * (propertyCache), the display string lists (auxiliaryCache), the device info dataset
     * (deviceInfoCache), the range lists and the entry lists.
     */
    public Config propertyCache;
    public Config auxiliaryCache;
    public Config deviceInfoCache;
    public Config rangeListCache;
    public Config entryListCache;
    /**
     * The lens information (attach): asked for with the property descriptions' values when the
     * camera reports a change (CameraEventHandler kind 7); its listeners hear the tables.
     */
    public LensInformationController lensInformation;
    /** The clip flag operations sent and waiting for their result event (RemoteControlSession.setClipFlag). */
    public DataCollector clipFlagQueue;
    /**
     * The session's event listeners: a camera manager registers here while its monitoring delivery
     * runs (VericMonitorReceiver), guarded by the collector's monitor.
     */
    public DataCollector eventListeners;
    /** The FTP job list monitor, where the camera has one; its sync info is the session's job list. */
    public JobListMonitor jobList;
    /** The property description the session reports as its parameter info; null until one came. */
    public DevicePropInfo parameterInfo;
    /** The remote-control session's flag, as it builds this connection. */
    public final boolean retryOnFailure;
    /** Told of an init failure (onModelChanged): the remote-control session that builds this connection. */
    public final ModelCallback errorHandler;
    /** The session initializer's callback (CallbackRouter kind 1): the session start's steps end there. */
    public final CallbackRouter callback = new CallbackRouter(this);

    protected ConnectionHost(boolean retryOnFailure, ModelCallback errorHandler) {
        this.retryOnFailure = retryOnFailure;
        this.errorHandler = errorHandler;
    }

    /** Whether an event packet is taken by this connection. */
    public abstract boolean acceptsEvent(ChannelBuffers event);

    /** Takes the command sender and the event side that the pairing built. */
    public void attach(Connection sender, PermissionObserver observer) {
        this.sender = sender;
        this.observer = observer;
        this.propertyCache = new Config(sender, observer);
        this.propertyCache.deviceMap = new LinkedHashMap();
        this.auxiliaryCache = new Config(sender, observer);
        this.auxiliaryCache.deviceMap = new LinkedHashMap();
        this.deviceInfoCache = new Config(sender, observer);
        this.rangeListCache = new Config(sender, observer);
        this.entryListCache = new Config(sender, observer);
        LensInformationController lens = new LensInformationController();
        lens.mCommandChannel = sender;
        lens.mLensState = observer;
        lens.mPendingKey = this.propertyCache;
        lens.mCallbacks = new LinkedHashMap();
        lens.mListeners = new LinkedList();
        lens.mLensDevice = new CameraEventHandler(7);
        lens.mLensDevice.target = lens;
        this.lensInformation = lens;
        this.clipFlagQueue = new DataCollector(sender, 3);
        this.eventListeners = new DataCollector(10);
        // The FTP job list monitor asks through the same sender; while the job list screen shows,
        // it listens to the property changes (its listener, the property cache) for a new sync id.
        this.jobList = new JobListMonitor();
        this.jobList.ftpContext = sender;
        this.jobList.pendingJobs = new LinkedList();
        this.jobList.listener = this.propertyCache;
    }

    /** The FTP job list the camera reported (the job list monitor's sync info), or null. */
    public EventArgs getSupportedEvents() {
        JobListMonitor monitor = this.jobList;
        if (monitor == null) {
            return null;
        }
        synchronized (monitor) {
            return monitor.syncInfo;
        }
    }

    /** The range lists the session got (rangeListCache), or an empty map before any came. */
    public LinkedHashMap getSupportedOperations() {
        return cachedMap(this.rangeListCache);
    }

    /** The entry lists the session got (entryListCache), or an empty map before any came. */
    public LinkedHashMap getExtendedInfo() {
        return cachedMap(this.entryListCache);
    }

    public DevicePropInfo getParameterInfo() {
        return this.parameterInfo;
    }

    /** Whether the camera's device info lists the operation among those it supports. */
    public boolean supportsOperation(PtpOperationCode operation) {
        Config cache = this.deviceInfoCache;
        if (cache == null) {
            return false;
        }
        synchronized (cache) {
            Object dataset = cache.deviceMap;
            return dataset instanceof DeviceInfoDataset && ((DeviceInfoDataset) dataset).values != null
                    && ((DeviceInfoDataset) dataset).values.contains(operation);
        }
    }

    /** Whether the camera's properties include the live view status, without which no remote session runs. */
    public boolean isSupported(SupportedCodes result) {
        return result.first instanceof Set && ((Set) result.first).contains(CameraPropertyCode.LiveViewStatus);
    }

    private static LinkedHashMap cachedMap(Config cache) {
        if (cache == null) {
            return new LinkedHashMap();
        }
        synchronized (cache) {
            return cache.deviceMap instanceof LinkedHashMap ? (LinkedHashMap) cache.deviceMap : new LinkedHashMap();
        }
    }

    /** Builds and starts the transport parts for the mode and begins the session handshake. */
    public abstract void startSession(ConnectionMode mode);

    /** Stops and drops the transport parts; a second call finds nothing to stop. */
    public abstract void stopSession();

    public synchronized void start() {
        LOGGER.debug("start");
        this.disposed = false;
        onReset();
    }

    /** Starts the session in the mode the remote-control session asks for. */
    public synchronized void applyMode(ConnectionMode mode) {
        if (this.disposed) {
            return;
        }
        startSession(mode);
    }

    /** Clears the initialization state, so that a new session gets the full count of tries. */
    public void onReset() {
        this.connected.set(false);
        this.initialized = false;
        this.initFailureCount.set(0);
        this.initStarted.set(false);
    }

    /** Stops the transport, unless the camera is still to answer CloseSession: its answer stops it. */
    public synchronized void close() {
        LOGGER.debug("close");
        this.disposed = true;
        this.connected.set(false);
        if (!this.closing.get()) {
            stopSession();
        }
    }

    /**
     * Asks the camera to end the open session before a close: CloseSession goes out through the
     * session terminator (CallbackHolder kind 8), as for a session the camera already had open.
     */
    public void closeSession() {
        if (this.connected.get() && this.closing.compareAndSet(false, true)) {
            new CallbackHolder(this.sender).setTerminatorCallback(this);
        }
    }

    /** The camera ended the session (CloseSession answered): the transport stops. */
    @Override
    public void onClose() {
        if (this.closing.getAndSet(false)) {
            stopSession();
        }
    }

    /** The camera refused CloseSession, or its answer did not come in time: the transport stops too. */
    @Override
    public void onMessage(PtpResponseCode error) {
        onClose();
    }

    /** Tries the initialization again: the transport is stopped and started anew in the same mode. */
    public static void retryInit(ConnectionHost host) {
        synchronized (host) {
            if (host.disposed) {
                return;
            }
            host.stopSession();
            host.startSession(host.connectionMode);
        }
    }

    /** Ends a connection whose camera was refused (unsupported model or feature). */
    public static void closeConnection(ConnectionHost host) {
        host.close();
    }
}
