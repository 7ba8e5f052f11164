package unnamed;

import com.draratro.promobile.external.ssh.SshClient;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.IntUnaryOperator;

import android.util.Pair;

/**
 * The PTP control manager of one camera ("ptpManager", "communicationModule"): the USB and the
 * wireless managers are this type, and CameraLiveViewSettings narrows it for the cameras that
 * stream their live view. It listens to its RemoteControlSession, builds the camera's property
 * store (cameraSettings) from what the session reports once initialized, sends the controls
 * through that store or, for values that are sent again while they last, through the command
 * queue's timed slots, and keeps the keep-alive timers of the deliveries it started. As a
 * ClipListBuilder it also holds the camera's model (projectName) and serial (projectPath).
 */
public class CameraFocusStateReader extends ClipListBuilder implements ConnectionListener {
    /** AppLogger is a Logger2 and so a Logger3: callers read LOG as either. */
    public static final AppLogger LOG = LoggerFactory.getLogger(CameraFocusStateReader.class.getName());

    public final CommunicationSettingData settingData;
    public final String userName;
    public final String password;
    public final String networkInterface;
    /** The live-view URL the manager was built with; CameraLiveViewSettings falls back to it. */
    public final String defaultLiveViewUrl;
    public ConnectorStatus connectorStatus;

    /** Guards cameraSettings and ptpSession (lock before tunnelLock, and before the store). */
    public final Object lock = new Object();
    public final Object sessionLock = new Object();
    public final Object tunnelLock = new Object();
    public final Object cacheLock = new Object();
    public final Object keepAliveLock = new Object();
    /** Guards listenerRegistry. */
    public final Object listenerLock = new Object();
    /** The playback delivery event listeners (VericPlaybackStarter registers the player's). */
    public final PlaybackListenerRegistry listenerRegistry = new PlaybackListenerRegistry();
    /**
     * Downloads the text of a project's media profile URL for ClipLoader.collectProjectClips
     * (ActivityHolder2.fetchUrlText); a failed download is logged under this reader's tag.
     */
    public final ActivityHolder2 ptpTransport = new ActivityHolder2(0);
    {
        ptpTransport.target = this;
    }

    /** Filled by onInitialized from the session's caches; null until then and after close. */
    public CameraPropertyStore cameraSettings;
    public RemoteControlSession ptpSession;
    /** The session that open() is setting up; it becomes ptpSession once initialized. */
    public RemoteControlSession openingSession;
    /** A status handed in by notifyStatus (cancelOpening) while open() waits. */
    public volatile ConnectResult.Status openStatus;
    public SlotStatusUpdater callback;
    public EventSender commandQueue;
    /** The dispatcher CameraDeviceCallback hands in when the camera opens (its target is the logger). */
    public ActionDispatcher2 actionDispatcher;
    /** Told when the session ends (RemoteControlSession's Terminated state). */
    public final SessionObserver observer = new SessionObserver(this);
    /** How often each task of the command queue sends its kind's waiting command, in ms. */
    public static final long COMMAND_INTERVAL_MS = 100L;
    /** An SSH tunnel's ends, when the camera is reached through one; the live-view URL is rewritten to them. */
    public SshClient.TunnelInfo tunnelInfo;
    public boolean externalLiveView;

    /** The monitoring delivery started by CameraConnectionManager and its delivery callback. */
    public int myId;
    public Object cachedSession;
    /** The playback delivery id that VericPlaybackStarter got, and whether that playback is paused. */
    public int deliveryId;
    public boolean pending;
    public final Timer keepAliveTimer = new Timer("keep-alive", true);
    public final LinkedList<TimerTask> keepAliveTasks = new LinkedList<>();

    public volatile boolean active;
    /** The session's last initialization failure or transport error, null while none. */
    public volatile Object lastError;

    public CameraFocusStateReader(CommunicationSettingData settingData, ConnectorStatus connectorStatus, String networkInterface, String liveViewUrl) {
        this.settingData = settingData;
        this.connectorStatus = connectorStatus;
        // The clip list's readers (ClipListBuilder, DriveLoadTask, ...) take the drives from metadata.
        this.metadata = connectorStatus;
        this.networkInterface = networkInterface;
        this.defaultLiveViewUrl = liveViewUrl;
        this.userName = settingData.userName;
        this.password = settingData.password;
        this.projectName = settingData.modelName;
        this.projectPath = settingData.serialNumber;
    }

    // ---- the session's listener (RemoteControlSession.dispatchStateToListener) ----

    /**
     * The session is initialized: its caches become the camera's property store, in the order the
     * store keeps them (supported codes, property descriptors, display lists, device info, FTP job
     * list, range lists, FTP entry lists), and its media slots the drives of the status. The
     * parameter info has no reader in the store.
     */
    public void onInitialized(SupportedCodes supportedCodes, LinkedHashMap propertyInfo, LinkedHashMap displayLists, DeviceInfoDataset deviceInfo,
                              EventArgs jobListInfo, LinkedHashMap rangeLists, DevicePropInfo parameterInfo, LinkedHashMap entryLists) {
        LOG.debug("<onInitialized> {}", deviceInfo != null ? deviceInfo.model : null);
        CameraPropertyStore store = new CameraPropertyStore();
        synchronized (this.sessionLock) {
            store.ptpIpClient = this.ptpSession != null ? this.ptpSession : this.openingSession;
            store.session = store.ptpIpClient;
            store.connection = store.ptpIpClient;
        }
        store.supportFlags = supportedCodes;
        store.propertyMap = propertyInfo;
        store.displayLists = displayLists;
        store.featureSet = deviceInfo;
        store.jobListInfo = jobListInfo;
        store.movieInfoMap = rangeLists;
        store.ftpSupportMap = entryLists;
        store.pendingItems = new LinkedList();
        store.hostAddress = this.settingData.ipAddress;
        if (deviceInfo != null) {
            store.connectedDeviceName = deviceInfo.name;
        }
        watchStatus(store);
        updateDrives(store);
        synchronized (this.lock) {
            this.cameraSettings = store;
            this.lastError = null;
            this.lock.notifyAll();
        }
        // The connection's own settings from the camera's first answer (a live view camera's live
        // view URL, image quality and position key: CameraLiveViewSettings).
        refreshConnectionState();
        // The camera's first answer reaches a paired camera's connector status too (as readChanges'
        // later ones do): a monitor opened now shows it.
        if (this.connectorStatus != null && this.connectorStatus.cameraDeviceStatus != null) {
            synchronized (ConnectorStatus.class) {
                readStatus(this.connectorStatus, store);
            }
        }
        // The session's FTP job list monitor hands each new job list here (DispatchRunnable4 kind 10);
        // a camera that takes the job list is asked for it once, as the store's job list
        // (jobListInfo, the uploaded check of StaticRemoteSession) is the monitor's.
        RemoteControlSession session = store.ptpIpClient;
        JobListMonitor monitor = session != null && session.session != null ? session.session.jobList : null;
        if (monitor != null) {
            synchronized (monitor) {
                if (!monitor.pendingJobs.contains(this)) {
                    monitor.pendingJobs.add(this);
                }
            }
            if (jobListInfo == null && session.session.supportsOperation(PtpOperationCode.SDIO_GetFtpJobList)) {
                new DataCollector(monitor.ftpContext, 4).getFtpJobList(monitor);
            }
        }
    }

    /**
     * The hook where a reader applies its connection's own settings once the camera's properties
     * are in the store; the base reader has none.
     */
    public void refreshConnectionState() {
    }

    /**
     * The camera sent its FTP job list: the store keeps it, and the callback learns the clips'
     * upload status (the store's job list, SlotStatusUpdater.onSlotsUpdated).
     */
    @Override
    public void onConnectionEvent(EventArgs jobList) {
        CameraPropertyStore store;
        synchronized (this.lock) {
            store = this.cameraSettings;
        }
        if (store == null) {
            return;
        }
        synchronized (store) {
            store.jobListInfo = jobList;
        }
        SlotStatusUpdater listener = this.callback;
        if (listener != null) {
            listener.onSlotsUpdated(store.getFtpJobList());
        }
    }

    @Override
    public void onStateEvent(PtpResponseCode error) {
        LOG.warn("<onFtpJobListFailed> {}", error);
    }

    /** The media slots' properties, in the slot list's order: status, remaining shooting time, clip index URL. */
    private static final CameraPropertyCode[][] SLOT_CODES = {
            {CameraPropertyCode.MediaSLOT1Status, CameraPropertyCode.MediaSLOT1RemainingShootingTime, CameraPropertyCode.MediaSLOT1ProfileUrl},
            {CameraPropertyCode.MediaSLOT2Status, CameraPropertyCode.MediaSLOT2RemainingShootingTime, CameraPropertyCode.MediaSLOT2ProfileUrl},
            {CameraPropertyCode.MediaSLOT3Status, CameraPropertyCode.MediaSLOT3RemainingShootingTime, CameraPropertyCode.MediaSLOT3ProfileUrl}};

    /**
     * The camera's media slots become the drives of its status, which the clip list reads
     * (ClipLoader.collectProjectClips, DriveLoadTask, ClipListBuilder): one drive a slot the camera
     * supports, in the order and under the names of getMediaSlotInfos (extslota, extslotb, intsd),
     * with its clip index URL (Media SLOTn ProfileUrl, empty while the camera gives none), its
     * remaining shooting time in seconds and the main and proxy tracks. The camera device's drive
     * status, where there is one, gets a copy.
     */
    public final void updateDrives(CameraPropertyStore store) {
        ConnectorStatus status = this.connectorStatus;
        if (status == null) {
            return;
        }
        String[] names = {"extslota", "extslotb", "intsd"};
        DriveStatus drives = new DriveStatus();
        for (int i = 0; i < names.length; i++) {
            if (store.isOperationSupported(SLOT_CODES[i][0])) {
                ProjectInfo drive = new ProjectInfo();
                drive.name = names[i];
                String url = store.getStringValue(SLOT_CODES[i][2]);
                drive.url = url != null ? url : "";
                drive.remainingSeconds = store.getLongValue(SLOT_CODES[i][1]);
                drive.tracks.add("main");
                drive.tracks.add("proxy");
                drives.entries.add(drive);
            }
        }
        synchronized (ConnectorStatus.class) {
            status.wirelessModuleStatus.driveStatus = drives;
            if (status.cameraDeviceStatus != null) {
                status.cameraDeviceStatus.driveStatus = new DriveStatus(drives);
            }
        }
    }

    public void onConnectionResult(InitResult result) {
        LOG.info("<onConnectionResult> {}", result);
        this.lastError = result;
        stopPtpIp();
    }

    public void onTransportError(TransportErrorType errorType) {
        LOG.warn("<onTransportError> {}", errorType);
        this.lastError = errorType;
        disconnect(false);
    }

    public void onInitializationFailed(InitializationFailure failure) {
        LOG.warn("<onInitializationFailed> {}", failure);
        this.lastError = failure;
        stopPtpIp();
    }

    // ---- session life ----

    public final boolean isConnected() {
        synchronized (this.sessionLock) {
            RemoteControlSession session = this.ptpSession;
            return session != null && !session.disposed && session.session != null && session.session.connected.get();
        }
    }

    /** Stops the session and forgets the property store; a later open starts from nothing. */
    public final void stopPtpIp() {
        RemoteControlSession session;
        synchronized (this.sessionLock) {
            session = this.ptpSession != null ? this.ptpSession : this.openingSession;
            this.ptpSession = null;
            this.openingSession = null;
        }
        if (session != null) {
            session.removeListener(this);
            session.stop();
        }
        synchronized (this.lock) {
            CameraPropertyStore store = this.cameraSettings;
            if (store != null) {
                synchronized (store) {
                    store.ptpIpClient = null;
                    store.session = null;
                    store.connection = null;
                    store.clear();
                }
            }
            this.cameraSettings = null;
        }
    }

    /** Whether the camera's live view is on (its LiveViewStatus: supported and enabled), from its properties. */
    public boolean isStreamEnabled() {
        synchronized (this.lock) {
            CameraPropertyStore store = this.cameraSettings;
            return store != null && LiveViewStatusType.fromValue(store.getIntValue(CameraPropertyCode.LiveViewStatus))
                    == LiveViewStatusType.LiveViewSupportAndEnable;
        }
    }

    /**
     * Opens the camera's PTP/IP session (ConnectionManager2.openConnection): a LiveViewSession on
     * the setting's address and port starts in remote-control mode with this manager as its
     * listener, and open waits until the session reports it initialized (the property store is
     * built), reports a failure, or cancelOpening hands in CANCELED. The session becomes
     * ptpSession only once initialized, so until then cancelOpening can stop it. The callback
     * learns of the open (onReset) and of a later close (onStateChanged).
     */
    public ConnectResult open(SlotStatusUpdater listener) {
        this.callback = listener;
        this.openStatus = null;
        this.lastError = null;
        if (this.settingData.connectionProtocol != 1 && this.settingData.connectionProtocol != 2) {
            // Only the IP protocol (1) and USB (2) have a remote-control session (LiveViewSession).
            LOG.error("<open> no session for protocol {}", this.settingData.connectionProtocol);
            return new ConnectResult(ConnectResult.Status.CONNECTION_FAILED, "protocol " + this.settingData.connectionProtocol);
        }
        LiveViewSession session = new LiveViewSession(true);
        session.context = AppInitializer.appContext;
        session.cameraName = this.settingData.ipAddress;
        session.timeout = this.settingData.port;
        session.cameraModel = this.settingData.modelName;
        session.uuid = UUID.randomUUID();
        session.enabled = this.settingData.fingerPrint != null && !this.settingData.fingerPrint.isEmpty();
        // A USB camera's session runs over its device (protocol 2), null for the IP protocol.
        session.usbDevice = this.settingData.connectionProtocol == 2 ? this.settingData.usbDevice : null;
        session.session = session.createSession();
        synchronized (this.sessionLock) {
            this.openingSession = session;
        }
        session.addListener(this);
        session.start();
        session.setOperationMode(ConnectionMode.REMOTE_CONTROL_MODE);
        ConnectResult.Status status;
        Object error;
        synchronized (this.lock) {
            while (this.cameraSettings == null && this.lastError == null && this.openStatus == null) {
                try {
                    this.lock.wait(100L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    this.openStatus = ConnectResult.Status.CANCELED;
                }
            }
            error = this.lastError;
            status = this.openStatus != null ? this.openStatus : error != null ? toOpenStatus(error) : ConnectResult.Status.SUCCEEDED;
        }
        if (status != ConnectResult.Status.SUCCEEDED) {
            stopPtpIp();
            return new ConnectResult(status, error != null ? String.valueOf(error) : null);
        }
        synchronized (this.sessionLock) {
            this.ptpSession = session;
            this.openingSession = null;
        }
        this.active = true;
        // The callback hears of the open here as it hears of the close in close() (the device
        // callback's onOpened).
        SlotStatusUpdater opened = this.callback;
        if (opened != null) {
            opened.onReset();
        }
        return new ConnectResult(status, null);
    }

    /** cancelOpening's status: open() stops waiting and reports it. */
    public final void notifyStatus(ConnectResult.Status status) {
        synchronized (this.lock) {
            this.openStatus = status;
            this.lock.notifyAll();
        }
    }

    /** The open status of the session's failure, as the session's listener calls received it. */
    static ConnectResult.Status toOpenStatus(Object error) {
        if (error == InitResult.FAILED) {
            return ConnectResult.Status.CONNECTION_FAILED;
        }
        if (error == TransportErrorType.Timeout) {
            return ConnectResult.Status.TIMED_OUT;
        }
        if (error == TransportErrorType.UsbSetupError) {
            return ConnectResult.Status.USB_SETUP_ERROR;
        }
        if (error == TransportErrorType.NotSupportedLiveViewStatus || error == InitializationFailure.FailNotSupported) {
            return ConnectResult.Status.NOT_SUPPORTED;
        }
        if (error instanceof TransportErrorType) {
            return ConnectResult.Status.TRANSPORT_ERROR;
        }
        if (error == InitializationFailure.FailRejectedInitiator) {
            return ConnectResult.Status.REJECTED;
        }
        if (error == InitializationFailure.FailBusy) {
            return ConnectResult.Status.BUSY;
        }
        return ConnectResult.Status.INITIALIZATION_FAILED;
    }

    /** Closes the connection; the callback learns whether the user asked for it. */
    public final void disconnect(boolean userControlled) {
        LOG.info("disconnect(user controlled={})", userControlled);
        close(userControlled);
    }

    public final void close(boolean userControlled) {
        // Only the close of an open connection reaches the callback, once: its onStateChanged
        // disconnects the device again, and that second close ends here.
        boolean wasOpen = this.active;
        cancelAllKeepAliveTimers();
        stopCommandQueue();
        stopPtpIp();
        this.active = false;
        SlotStatusUpdater listener = this.callback;
        if (listener != null && wasOpen) {
            listener.onStateChanged(userControlled);
        }
    }

    public final void setActive(boolean active) {
        this.active = active;
        if (!active) {
            stopPtpIp();
        }
    }

    /**
     * Starts the command queue once the camera is open (CameraDeviceCallback.onReset, after the
     * dispatcher is handed in): send() drops commands until then. Each FocalLengthProperty kind has
     * a task and a slot of its own, so a waiting command is replaced only by a newer one of its
     * kind; every task runs each COMMAND_INTERVAL_MS on the queue's timer. A queue left from an
     * earlier open is stopped first.
     */
    public final void initialize() {
        stopCommandQueue();
        EventSender queue = new EventSender();
        DescriptorHolder camera = new DescriptorHolder();
        camera.target = this;
        queue.descriptorHolder = camera;
        queue.tasks = new LinkedList<>();
        queue.timer = new Timer("command-queue", true);
        for (FocalLengthProperty kind : FocalLengthProperty.values()) {
            CameraCommandTask task = new CameraCommandTask(COMMAND_INTERVAL_MS, camera);
            task.queue.add(kind);
            queue.tasks.add(task);
            queue.timer.schedule(task, COMMAND_INTERVAL_MS, COMMAND_INTERVAL_MS);
        }
        this.commandQueue = queue;
        if (this.actionDispatcher != null) {
            ((Logger2) this.actionDispatcher.target).info("command queue started for " + this.projectName + "/" + this.projectPath);
        }
    }

    /** Stops the command queue's timer; commands still waiting are dropped. */
    private void stopCommandQueue() {
        EventSender queue = this.commandQueue;
        this.commandQueue = null;
        if (queue != null) {
            queue.timer.cancel();
        }
    }

    // ---- keep-alive of the monitoring and playback deliveries ----

    /** Every 30 s, first after 30 s, the delivery is kept alive until cancelKeepAliveTimer. */
    public final void startKeepAliveTimer(Integer deliveryId) {
        synchronized (this.keepAliveLock) {
            DeliveryTimerTask task = new DeliveryTimerTask(this, deliveryId, 0);
            this.keepAliveTimer.schedule(task, 30000L, 30000L);
            this.keepAliveTasks.add(task);
        }
    }

    public final void cancelKeepAliveTimer(int deliveryId) {
        synchronized (this.keepAliveLock) {
            Iterator<TimerTask> it = this.keepAliveTasks.iterator();
            while (it.hasNext()) {
                TimerTask task = it.next();
                if (((DeliveryTimerTask) task).deliveryId == deliveryId) {
                    task.cancel();
                    it.remove();
                }
            }
        }
    }

    private void cancelAllKeepAliveTimers() {
        synchronized (this.keepAliveLock) {
            for (TimerTask task : this.keepAliveTasks) {
                task.cancel();
            }
            this.keepAliveTasks.clear();
        }
    }

    public void onPlaybackPaused(int deliveryId) {
        this.pending = true;
    }

    // ---- controls ----

    public final void setExposureProgramMode(String name) {
        ShootingMode mode = ShootingMode.valueOf(name);
        synchronized (this.lock) {
            if (this.cameraSettings != null) {
                this.cameraSettings.setExposureProgramMode(mode);
            }
        }
    }

    /** The movie shooting mode by MovieShootingMode name, coded as parseMovieShootingMode reads it. */
    public final void setShootingMode(String name) {
        long code;
        switch (MovieShootingMode.valueOf(name)) {
            case SDR: code = 0x101; break;
            case HDR: code = 0x201; break;
            case CINE_EI: code = 0x301; break;
            case CINE_EI_QUICK: code = 0x302; break;
            case CUSTOM: code = 0x401; break;
            case FLEXIBLE_ISO: code = 0x501; break;
            default: code = 1; break;
        }
        setLong(CameraPropertyCode.MovieShootingMode, code);
    }

    /** The gamut and gamma of the movie shooting mode by ColorGamut name, coded as parseColorGamut reads it; BT_709 has no code there and is not sent. */
    public final void setColorGamut(String name) {
        ColorGamut gamut = ColorGamut.valueOf(name);
        if (gamut == ColorGamut.BT_709) {
            LOG.warn("<setColorGamut> no code for {}", gamut);
            return;
        }
        setLong(CameraPropertyCode.MovieShootingModeColorGamut, (gamut == ColorGamut.S_GAMUT3_S_LOG3 ? SLogGammaCode.S_GAMUT3_S_LOG3 : SLogGammaCode.S_GAMUT3_CINE_S_LOG3).code);
    }

    /** The picture profile by PictureProfile name, coded as parsePictureProfile reads it: off 0, PP1 to PP11 1 to 11, PP LUT1 to LUT4 65 to 68. */
    public final void setPictureProfile(String name) {
        int ordinal = PictureProfile.valueOf(name).ordinal();
        setLong(CameraPropertyCode.PictureProfile, ordinal <= PictureProfile.PP_11.ordinal() ? ordinal : 64 + ordinal - PictureProfile.PP_11.ordinal());
    }

    /** The zoom setting by ZoomType name, coded as parseZoomMode reads it (optical only 1 to digital 4); Undefined is not sent. */
    public final void setZoomSetting(String name) {
        ZoomType type = ZoomType.valueOf(name);
        if (type == ZoomType.Undefined) {
            return;
        }
        setLong(CameraPropertyCode.ZoomSetting, type.ordinal());
    }

    /** The cinematic vlog mood by Theme name, coded as parseColorTheme reads it (CinematicVlogMoodValue: auto 1 to forest 4). */
    public final void setCinematicVlogMood(String name) {
        setLong(CameraPropertyCode.CinematicVlogMood, CinematicVlogMoodValue.values()[Theme.valueOf(name).ordinal() + 1].code);
    }

    /** The exposure control type by ExposureControlMode name, coded as parseFlexibleExpMode reads it (P/A/S/M 1, flexible 2); Undefined is not sent. */
    public final void setExposureControlType(String name) {
        ExposureControlMode mode = ExposureControlMode.valueOf(name);
        if (mode == ExposureControlMode.Undefined) {
            return;
        }
        setLong(CameraPropertyCode.ExposureCtrlType, mode.ordinal());
    }

    /**
     * The AE level offset of the user base look being edited (ListItemSelectListener's option): a
     * fraction, laid out as the store reads fractions (toFraction: denominator in the high 32 bits,
     * numerator in the low 32).
     */
    public final void setUserBaseLookAeLevelOffset(ExposureValue offset) {
        setLong(CameraPropertyCode.UserBaseLookAELevelOffset, offset.denominator << 32 | offset.numerator & 0xffffffffL);
    }

    /**
     * A monitor LUT on or off, by the name ConstantNames.onOffName gives ("ON", "OFF"), for slot 1
     * (all lines) or slots 2 to 4 (LUT 1 to 3), the slots of MovieMode's order; the store sends on
     * as 2 and off as 1.
     */
    public final void setMonitorLutSetting(int slot, String name) {
        CameraPropertyCode code;
        switch (slot) {
            case 1: code = CameraPropertyCode.MonitorLUTSettingAllLine; break;
            case 2: code = CameraPropertyCode.MonitorLUTSetting1; break;
            case 3: code = CameraPropertyCode.MonitorLUTSetting2; break;
            case 4: code = CameraPropertyCode.MonitorLUTSetting3; break;
            default: LOG.warn("<setMonitorLutSetting> no LUT slot {}", slot); return;
        }
        int setting = "ON".equals(name) ? 1 : "OFF".equals(name) ? 2 : 0;
        if (setting == 0) {
            LOG.warn("<setMonitorLutSetting> unknown value {}", name);
            return;
        }
        synchronized (this.lock) {
            if (this.cameraSettings != null) {
                this.cameraSettings.setMonitorLutSetting(code, setting);
            }
        }
    }

    public final void setSceneFileIndex(long index) {
        setLong(CameraPropertyCode.SceneFileIndex, index);
    }

    public final void setDigitalExtenderMagnification(long value) {
        setLong(CameraPropertyCode.DigitalExtenderMagnificationSetting, value);
    }

    /**
     * IRIS_F_MODE and IRIS_T_MODE, sent only when the monitor's iris mode differs from the
     * camera's: the iris mode setting switches to its other state, the two states that
     * getIrisModeSetting reads (1 and 2, coded by EnableStatusCodec.irisModeCode).
     */
    public final void setIrisMode() {
        synchronized (this.lock) {
            if (this.cameraSettings != null) {
                int next = this.cameraSettings.getIrisModeSetting() == 2 ? 2 : 3;
                this.cameraSettings.setLongProperty(CameraPropertyCode.IrisModeSetting, EnableStatusCodec.irisModeCode(next));
            }
        }
    }

    /** A user base look by the camera's own value (as PRESET_BASELOOK sends a preset's). */
    public final void setUserBaseLook(long value) {
        setLong(CameraPropertyCode.BaseLookValue, value);
    }

    /**
     * The cinematic vlog look by StatusValue name, laid out as the int-held tables (the first
     * constant, Invalid, is not sent; the next ones 1, 2, ...).
     */
    public final void setCinematicVlogLook(String name) {
        StatusValue look = StatusValue.valueOf(name);
        if (look == StatusValue.Invalid) {
            LOG.warn("<setCinematicVlogLook> no code for {}", look);
            return;
        }
        setLong(CameraPropertyCode.CinematicVlogLook, EnableStatusCodec.code(look.ordinal() + 1, StatusValue.values().length));
    }

    /** The input gamma of the user base look being edited, by SLogGammaMode name, coded as SLogGammaCode. */
    public final void setUserBaseLookInput(String name) {
        setLong(CameraPropertyCode.UserBaseLookInput, SLogGammaCode.valueOf(name).code);
    }

    /**
     * The output gamma of the user base look being edited (control 65): the list sends a
     * CineGammaMode name (ListItemSelectListener kind 1, the second options), coded by the gamma
     * numbers CameraStatusPictureProfileValue gives the same names (Undefined 1 ... HLG3 16).
     */
    public final void setUserBaseLookOutput(String name) {
        setLong(CameraPropertyCode.UserBaseLookOutput, CineGammaMode.valueOf(name).ordinal() + 1);
    }

    /**
     * After a new video stream is selected (control 103), the device callback recomputes the
     * monitor status from this manager's connector status and tells its listeners, so the stream
     * rows show the selected stream's settings.
     */
    public final void refreshStreamSettings() {
        SlotStatusUpdater listener = this.callback;
        ConnectorStatus status = this.connectorStatus;
        if (listener != null && status != null) {
            listener.onDeviceChanged(status);
        }
    }

    /**
     * A later property descriptions answer (asked again on the camera's property change event,
     * CameraEventHandler kind 3) reaches readChanges, so the monitor follows the camera and the
     * drives follow it (a card put in or taken out shows in the clip list).
     */
    private void watchStatus(final CameraPropertyStore store) {
        RemoteControlSession session = store.ptpIpClient;
        if (session == null || session.session == null) {
            return;
        }
        Config properties = session.session.propertyCache;
        synchronized (properties) {
            properties.listeners.add(new ResultListener() {
                @Override
                public void onMapUpdated(LinkedHashMap changed) {
                    readChanges(store, changed);
                }

                @Override
                public void onEvent3(PtpResponseCode code) {
                    LOG.warn("<property change read failed> {}", code);
                }
            });
        }
    }

    /**
     * The camera's changed properties go into its property store (the session's cache updates
     * only the properties it already holds), the drives (updateDrives) and the connector status
     * (readStatus) are read again from the store and the device callback tells the screens, as
     * refreshStreamSettings does, so the monitor's slot times read the new drives. A closed
     * reader's store changes nothing.
     */
    public final void readChanges(CameraPropertyStore store, LinkedHashMap changed) {
        synchronized (this.lock) {
            if (this.cameraSettings != store) {
                return;
            }
        }
        ConnectorStatus status = this.connectorStatus;
        if (status == null) {
            return;
        }
        // The store's property map is the session's property cache (onInitialized), which the
        // session's reader walks under the cache's lock while it takes the camera's next changes.
        Object cache = store.ptpIpClient != null && store.ptpIpClient.session != null ? store.ptpIpClient.session.propertyCache : store;
        synchronized (store) {
            synchronized (cache) {
                store.propertyMap.putAll(changed);
            }
        }
        updateDrives(store);
        synchronized (ConnectorStatus.class) {
            readStatus(status, store);
        }
        // The device callback reads the camera device's status, which a camera reached without
        // one (unpaired) does not have.
        if (status.cameraDeviceStatus != null) {
            refreshStreamSettings();
        }
    }

    /**
     * Reads what the monitor shows of the camera into the connector status: whether the camera
     * records (and has a recording state at all, which is when it can record), its exposure
     * compensation in the PTP unit (1/1000 EV), its f-number, with the values each takes, and its ISO.
     */
    public void readStatus(ConnectorStatus status, CameraPropertyStore store) {
        CameraDeviceStatus device = status.cameraDeviceStatus;
        if (device != null) {
            device.recording = isRecording(store);
            device.recordingEnabled = store.isEnabled(CameraPropertyCode.MovieRecordingState);
        }
        if (status.monitorStatus == null || status.monitorStatus.cameraStatus == null) {
            return;
        }
        Ev ev = status.monitorStatus.cameraStatus.ev;
        Long bias = store.getCurrentValue(CameraPropertyCode.ExposureBiasCompensation);
        ev.value = bias != null ? bias : 0L;
        ev.currentValue = ev.value;
        ev.valueList = store.getAvailableValues(CameraPropertyCode.ExposureBiasCompensation);
        ev.isAvailable = store.isSettable(CameraPropertyCode.ExposureBiasCompensation);
        // The PTP f-number counts in 1/100 (280 is F2.8).
        IrisValueStatus iris = status.monitorStatus.cameraStatus.iris.irisValueStatus;
        Long fNumber = store.getCurrentValue(CameraPropertyCode.FNumber);
        iris.value = fNumber != null ? fNumber / 100.0 : 0.0;
        iris.valueList = store.getAvailableValues(CameraPropertyCode.FNumber);
        iris.enabled2 = store.isSettable(CameraPropertyCode.FNumber);
        // The iris mode (getIrisModeSetting: 1 Auto, 2 Manual; 0 without the setting), settable or not.
        IrisAutoSetting irisMode = status.monitorStatus.cameraStatus.iris.autoSetting;
        irisMode.value = store.isEnabled(CameraPropertyCode.IrisModeSetting) ? store.getIrisModeSetting() : 0;
        irisMode.isAvailable = store.isSettable(CameraPropertyCode.IrisModeSetting);
        // The ISO (AUTO reads as 0), valid while the camera reports one.
        NumValue iso = status.monitorStatus.cameraStatus.gain.isoValue.isoValue;
        iso.value = getIsoSensitivity(store).value;
        iso.valid = store.isEnabled(CameraPropertyCode.ISOSensitivity);
        // The ISO values the camera offers, as its ISO is read (the wheel's list).
        LinkedList isoValues = new LinkedList();
        for (Object value : store.getAvailableValues(CameraPropertyCode.ISOSensitivity)) {
            isoValues.add(CameraPropertyStore.toCapacityInfo(IsoSpeed.fromValue((Long) value)));
        }
        status.monitorStatus.cameraStatus.gain.isoValue.valueList = isoValues;
        // The gain's mode (getGainControlSetting: 1 Auto, 2 Manual; 0 without the setting), its
        // unit (1 ISO, 2 dB), the gain in dB (set and current, as the ISO's two values; the status
        // copy reads value from the first) and the exposure index, in EI mode while the camera has one.
        CameraGainStatus gain = status.monitorStatus.cameraStatus.gain;
        gain.mode.mode = store.isEnabled(CameraPropertyCode.GainControlSetting) ? store.getGainControlSetting() : 0;
        gain.type.gainType = getGainUnit(store);
        readNumber(gain.dbValue.minValue, store, CameraPropertyCode.GaindBValue);
        readNumber(gain.dbValue.maxValue, store, CameraPropertyCode.GaindBCurrentValue);
        gain.dbValue.value = gain.dbValue.minValue.value;
        Long exposureIndex = store.getCurrentValue(CameraPropertyCode.ExposureIndex);
        gain.eiGain.value = exposureIndex != null ? exposureIndex : 0L;
        gain.eiGain.isAvailable = store.isEnabled(CameraPropertyCode.ExposureIndex);
        // The gains and exposure indexes the camera offers (the dB and EI wheels' lists).
        gain.dbValue.valueList = store.getAvailableValues(CameraPropertyCode.GaindBValue);
        gain.eiGain.valueList = store.getAvailableValues(CameraPropertyCode.ExposureIndex);
        readRateStatus(status.monitorStatus.cameraStatus, store);
    }

    /**
     * The FPS, ND and image stabilization of the camera, each with the values it takes and
     * usable while it can be set: the S&Q frame rate, the ND filter value (its low word: the
     * setting sends bit 32 along) with its mode (1 Auto, 2 Manual, the flag ND_MODE sends; 0
     * without the setting) and the movie steady shot with its level.
     */
    private static void readRateStatus(CameraSettingsStatus camera, CameraPropertyStore store) {
        RecordingCropState rate = camera.fps.sAndQFrameRate;
        Long fps = store.getCurrentValue(CameraPropertyCode.SANDQFrameRate);
        rate.value = fps != null ? fps : 0L;
        rate.valueList = store.getAvailableValues(CameraPropertyCode.SANDQFrameRate);
        rate.enabled2 = store.isSettable(CameraPropertyCode.SANDQFrameRate);
        camera.fps.isAvailableSAndQFrameRate = rate.enabled2;
        CameraStatusNDValue nd = camera.nd.value;
        Long ndValue = store.getCurrentValue(CameraPropertyCode.NDFilterValue);
        nd.value = ndValue != null ? ndValue & 0xFFFFFFFFL : 0L;
        nd.valueList = store.getAvailableValues(CameraPropertyCode.NDFilterValue);
        nd.enabled2 = store.isSettable(CameraPropertyCode.NDFilterValue);
        Long ndMode = store.getCurrentValue(CameraPropertyCode.NDFilterModeSetting);
        camera.nd.mode.primary = ndMode != null && store.isEnabled(CameraPropertyCode.NDFilterModeSetting) ? (int) (ndMode & 0xFFFF) : 0;
        SteadyShotStatus steadyShot = camera.imageStabilization.steadyShot;
        Long mode = store.getCurrentValue(CameraPropertyCode.ImageStabilizationSteadyShotMovie);
        steadyShot.value = mode != null ? CameraPropertyStore.parseSteadyShotMode(mode) : StabilizationMode.Off;
        LinkedList modes = new LinkedList();
        for (Object value : store.getAvailableValues(CameraPropertyCode.ImageStabilizationSteadyShotMovie)) {
            modes.add(CameraPropertyStore.parseSteadyShotMode((Long) value));
        }
        steadyShot.valueList = modes;
        steadyShot.enabled2 = store.isSettable(CameraPropertyCode.ImageStabilizationSteadyShotMovie);
        CameraStatusISLevelMode level = camera.imageStabilization.levelMode;
        Long levelValue = store.getCurrentValue(CameraPropertyCode.ImageStabilizationLevelMovie);
        level.value = levelValue != null ? CameraPropertyStore.parseSimpleLevel(levelValue) : LevelMode.Off;
        LinkedList<LevelMode> levels = new LinkedList<>();
        for (Object value : store.getAvailableValues(CameraPropertyCode.ImageStabilizationLevelMovie)) {
            levels.add(CameraPropertyStore.parseSimpleLevel((Long) value));
        }
        level.valueList = levels;
        level.enabled2 = store.isSettable(CameraPropertyCode.ImageStabilizationLevelMovie);
    }

    /** A number of the camera (0 while it has none), valid while the camera reports it enabled. */
    private static void readNumber(NumValue number, CameraPropertyStore store, CameraPropertyCode code) {
        Long value = store.getCurrentValue(code);
        number.value = value != null ? value : 0L;
        number.valid = store.isEnabled(code);
    }

    /** The camera's gain unit (CameraGainTypeStatus.gainType): its GainUnitSetting, 2 dB, else 1 ISO. */
    public int getGainUnit(CameraPropertyStore store) {
        Long unit = store.getCurrentValue(CameraPropertyCode.GainUnitSetting);
        return unit != null && (unit & 0xff) == 2 ? 2 : 1;
    }

    /** The ISO the monitor shows: the camera's ISO setting. */
    public CameraGainIso getIsoSensitivity(CameraPropertyStore store) {
        return store.getIsoInfo(CameraPropertyCode.ISOSensitivity);
    }

    /** The dynamic range optimizer by DroMode name, coded as parseDroMode reads it. */
    public final void setDynamicRangeOptimizer(String name) {
        setParsed(CameraPropertyCode.DynamicRangeOptimizer, name, 17, DeviceNameUtil::droCode, CameraPropertyStore::parseDroMode);
    }

    /** The exposure metering mode by MeteringMode name, coded as parseMeteringMode reads it. */
    public final void setExposureMeteringMode(String name) {
        setParsed(CameraPropertyCode.ExposureMeteringMode, name, 11, CodeTables::toMeteringCode, CameraPropertyStore::parseMeteringMode);
    }

    /** The cinematic vlog setting, by the name of the enable value (ControlCodes.valueName): on or off. */
    public final void setCinematicVlogSetting(String name) {
        setFlag(CameraPropertyCode.CinematicVlogSetting, ControlCodes.valueName(3).equals(name));
    }

    /** The auto power off temperature by its value's decimal name (the status keeps the camera's value). */
    public final void setAutoPowerOffTemperature(String name) {
        try {
            setLong(CameraPropertyCode.AutoPowerOFFTemperature, Long.parseLong(name));
        } catch (NumberFormatException e) {
            LOG.warn("<setAutoPowerOffTemperature> not a value: {}", name);
        }
    }

    /**
     * Sends the raw value (codeOf of int enum value 2 to count, value 1 being Undefined) that the
     * property's parser reads as the named value; a name no value parses to is logged and not sent.
     */
    private void setParsed(CameraPropertyCode code, String name, int count, IntUnaryOperator codeOf, Function<Long, ?> parse) {
        for (int n = 2; n <= count; n++) {
            long raw = codeOf.applyAsInt(n);
            if (String.valueOf(parse.apply(raw)).equals(name)) {
                setLong(code, raw);
                return;
            }
        }
        LOG.warn("<setParsed> no code of {} for {}", code, name);
    }

    private void setLong(CameraPropertyCode code, long value) {
        synchronized (this.lock) {
            if (this.cameraSettings != null) {
                this.cameraSettings.setLongProperty(code, value);
            }
        }
    }

    // On/off settings are sent as the camera's uint16 flag (on 2, off 1); a button is pressed and
    // released.

    public final void setNdFilter(boolean on) {
        setFlag(CameraPropertyCode.NDFilter, on);
    }

    public final void setNdFilterMode(boolean on) {
        setFlag(CameraPropertyCode.NDFilterModeSetting, on);
    }

    /** Auto (on) or Manual, in the table getGainControlSetting reads (raw 1 Auto, 2 Manual). */
    public final void setGainControlSetting(boolean on) {
        setLong(CameraPropertyCode.GainControlSetting, EnableStatusCodec.gainControlCode(on ? 2 : 3));
    }

    public final void setWhiteBalanceModeSetting(boolean on) {
        setFlag(CameraPropertyCode.WhiteBalanceModeSetting, on);
    }

    public final void setHighResolutionSSSetting(boolean on) {
        setFlag(CameraPropertyCode.HighResolutionSSSetting, on);
    }

    /** One-push AWB: the AWB button property is pressed (2) and released (1). */
    public final void resetAwb() {
        synchronized (this.lock) {
            if (this.cameraSettings != null) {
                this.cameraSettings.toggleUint16Flag(CameraPropertyCode.AWB);
            }
        }
    }

    public final void setHighResolutionSSAdjust(boolean plus) {
        press(plus ? CameraOperation.HighResolutionSSAdjustPlus : CameraOperation.HighResolutionSSAdjustMinus);
    }

    public final void setZoomOperation(boolean plus) {
        press(plus ? CameraOperation.ZoomOperationPlus : CameraOperation.ZoomOperationMinus);
    }

    /** Recording is switched on and off by the same movie-record operation. */
    public final void startRecording() {
        isMovieRecOperable();
    }

    public final void stopRecording() {
        isMovieRecOperable();
    }

    /** Presses and releases the movie-record toggle; a timeout with no refusal counts as done. */
    public boolean isMovieRecOperable() {
        synchronized (this.lock) {
            return this.cameraSettings != null && this.cameraSettings.pressAndRelease(CameraOperation.MovieRecToggle, true);
        }
    }

    private void setFlag(CameraPropertyCode code, boolean on) {
        synchronized (this.lock) {
            if (this.cameraSettings != null) {
                this.cameraSettings.setUint16Flag(code, on);
            }
        }
    }

    private void press(CameraOperation operation) {
        synchronized (this.lock) {
            if (this.cameraSettings != null) {
                this.cameraSettings.pressAndRelease(operation, false);
            }
        }
    }

    /** White balance presets by Kind name; CameraCommandTask sends the preset's code. */
    public final void setWhiteBalance(String name) {
        send(FocalLengthProperty.WhiteBalance, new ObjectValue(Kind.valueOf(name)));
    }

    /** The white balance switch by MemoryMode name: Preset, MemoryA or MemoryB, as parseMemorySlot reads them. */
    public final void setWhiteBalanceSwitch(String name) {
        MemoryMode mode = MemoryMode.valueOf(name);
        setLong(CameraPropertyCode.WhiteBalanceSwitch, MemorySlotCode.values()[mode.ordinal()].code);
    }

    /** The shutter mode by SpeedOrAngle name, coded as parseSpeedOrAngle reads it (speed 2, angle 3). */
    public final void setShutterMode(String name) {
        boolean angle = SpeedOrAngle.valueOf(name) == SpeedOrAngle.Angle;
        setLong(CameraPropertyCode.ShutterMode, ShutterModeCodec.shutterModeCode(angle ? 3 : 2));
    }

    /** The ECS (high resolution) shutter speed goes to the command queue's slot like the other speeds. */
    public final void setShutterEcsNumber(double speed) {
        send(FocalLengthProperty.HighResolutionShutterSpeed, new CameraParamValue(speed));
    }

    public final void sendBaseSensitivity(String name) {
        send(FocalLengthProperty.GainBaseSensitivity, new ObjectValue(GainSensitivity.valueOf(name)));
    }

    public final void sendBaseIso(String name) {
        send(FocalLengthProperty.GainBaseIsoSensitivity, new ObjectValue(GainSensitivity.valueOf(name)));
    }

    // The values below go to the command queue's slot of their kind; CameraCommandTask encodes
    // and sends them on its next run. A step is one step up or down.

    public final void setIrisF(double fNumber) {
        send(FocalLengthProperty.FNumber, new CameraParamValue(fNumber));
    }

    public final void setIrisT(double tNumber) {
        send(FocalLengthProperty.TNumber, new CameraParamValue(tNumber));
    }

    public void setColorTemperature(double colorTemperature) {
        send(FocalLengthProperty.ColorTemp, new CameraParamValue((long) colorTemperature));
    }

    public final void setColorTemperatureStep(boolean up) {
        send(FocalLengthProperty.ColorTempStep, new CameraParamValue(up ? 1 : -1));
    }

    public final void setTint(double tint) {
        send(FocalLengthProperty.Tint, new CameraParamValue((long) tint));
    }

    public final void setWhiteBalanceTintStep(boolean up) {
        send(FocalLengthProperty.TintStep, new CameraParamValue(up ? 1 : -1));
    }

    public final void setBiaxialFineTuningGmDirection(long value) {
        send(FocalLengthProperty.BiaxialFineTuningGMDirection, new AutoSendLongValue(value));
    }

    public final void setBiaxialFineTuningAbDirection(long value) {
        send(FocalLengthProperty.BiaxialFineTuningABDirection, new AutoSendLongValue(value));
    }

    /**
     * Both axes of the white balance fine tuning at once, as a point of the grid (the horizontal
     * amber-blue axis, the vertical green-magenta axis), in the queue's BiaxialFineTuning slot:
     * CameraCommandTask sends the green-magenta direction first.
     */
    public final void setBiaxialFineTuningDirection(long abValue, long gmValue) {
        send(FocalLengthProperty.BiaxialFineTuning, new DualValue(gmValue, abValue));
    }

    public final void setFocusVelocity(double speed) {
        send(FocalLengthProperty.Focus, new CameraParamValue(speed));
    }

    public final void setZoomVelocity(double speed) {
        send(FocalLengthProperty.Zoom, new CameraParamValue(speed));
    }

    public final void setShutterAngle(long angle) {
        send(FocalLengthProperty.ShutterAngle, new CameraParamValue(angle));
    }

    public final void setShutterSlow(long frames) {
        send(FocalLengthProperty.ShutterSlowFrames, new CameraParamValue(frames));
    }

    public final void setShutterEcsNumberStep(boolean up) {
        send(FocalLengthProperty.ShutterEcsNumberStep, new CameraParamValue(up ? 1 : -1));
    }

    public final void setShutterContinuousSpeedNumber(long number) {
        send(FocalLengthProperty.ShutterContinuousSpeedNumber, new CameraParamValue(number));
    }

    public final void setShutterContinuousAngleNumber(long number) {
        send(FocalLengthProperty.ShutterContinuousAngleNumber, new CameraParamValue(number));
    }

    public final void setExposureBiasCompensation(long compensation) {
        send(FocalLengthProperty.ExposureBiasCompensation, new ObjectValue(compensation));
    }

    public final void setNdValue(long value) {
        send(FocalLengthProperty.NdFilterValue, new CameraParamValue(value));
    }

    public final void setNdOpticalDensity(double density) {
        send(FocalLengthProperty.NdFilterOpticalDensity, new CameraParamValue(density));
    }

    public final void setGainDb(long gain) {
        send(FocalLengthProperty.GainDb, new CameraParamValue(gain));
    }

    public final void setGainIso(CameraGainIso iso) {
        send(FocalLengthProperty.IsoSensitivity, new ObjectValue(iso));
    }

    public final void setEiGain(long exposureIndex) {
        send(FocalLengthProperty.ExposureIndex, new CameraParamValue(exposureIndex));
    }

    public final void sendBaseIsoSwitch(long value) {
        send(FocalLengthProperty.BaseIsoSwitchEi, new CameraParamValue(value));
    }

    public final void setDualGain(boolean enabled) {
        send(FocalLengthProperty.DualGain, new BooleanValue(enabled));
    }

    public final void send(FocalLengthProperty kind, CommandValue value) {
        EventSender queue = this.commandQueue;
        if (queue != null) {
            queue.updateSlot(kind, value);
        }
    }

    // ---- ClipListBuilder's hooks, as the camera manager fills them (CameraLiveViewSettings narrows them) ----

    @Override
    public boolean isActive() {
        return this.active;
    }

    /** Presses the movie-record button without releasing it. */
    @Override
    public boolean isCancelled() {
        synchronized (this.lock) {
            return this.cameraSettings != null && this.cameraSettings.setFocusControl(CameraOperation.MovieRec, false);
        }
    }

    /**
     * File transfer (ConnectionManager2.fillCommunicationInfo's ShootingFlags.isClosed, the
     * "fileTransfer" of SupportedFunctions, the job list screen's JOBLIST mode): the camera's
     * session takes the FTP job list (SDIO_GetFtpJobList).
     */
    @Override
    public boolean isRecording() {
        RemoteControlSession session;
        synchronized (this.sessionLock) {
            session = this.ptpSession;
        }
        return session != null && session.session != null && session.session.supportsOperation(PtpOperationCode.SDIO_GetFtpJobList);
    }

    /** Movie recording state codes 1 and 3 (of 255, 0, 1, 2, 3) are the recording ones. */
    public boolean isRecording(CameraPropertyStore store) {
        Long state = store.getCurrentValue(CameraPropertyCode.MovieRecordingState);
        if (state == null) {
            return false;
        }
        long code = state & 0xff;
        return code == 1 || code == 3;
    }

    /**
     * Remote clip browse (ConnectionManager2.fillCommunicationInfo's ShootingFlags.hasPending, the
     * "remoteClipBrowse" of SupportedFunctions, the global menu's BROWSE): the camera plays its clips
     * back remotely (isClipPlaybackSupported).
     */
    @Override
    public boolean isPaused() {
        return isClipPlaybackSupported();
    }

    /**
     * The camera lists a media slot's clip index (Media SLOTn ProfileUrl), the list the clip browser
     * reads (ClipLoader.collectProjectClips). CameraLiveViewSettings offers no clip playback.
     */
    public boolean isClipPlaybackSupported() {
        synchronized (this.lock) {
            CameraPropertyStore store = this.cameraSettings;
            for (CameraPropertyCode[] slot : SLOT_CODES) {
                if (store != null && store.isOperationSupported(slot[2])) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Focus mode: 0x02 is written back as is, any other mode as 0x05. */
    @Override
    public void reset() {
        synchronized (this.lock) {
            CameraPropertyStore store = this.cameraSettings;
            if (store != null) {
                int focusMode = store.getFocusModeNow() != 0x02 ? 0x05 : 0x02;
                store.setLongProperty(CameraPropertyCode.FocusMode, EnableStatusCodec.encodeFocusMode(focusMode));
            }
        }
    }

    /** The shutter mode setting: Auto, or the step mode for any other ShutterModeType name. */
    @Override
    public void setTitle(String name) {
        boolean isAuto = ShutterModeType.valueOf(name) == ShutterModeType.Auto;
        synchronized (this.lock) {
            if (this.cameraSettings != null) {
                this.cameraSettings.setLongProperty(CameraPropertyCode.ShutterModeSetting, ShutterModeSettingCodec.toCode(isAuto ? 2 : 3));
            }
        }
    }

    /** The shutter speed goes to the command queue's slot (Double seconds or a Long code). */
    @Override
    public void setTag(Object shutterSpeed) {
        send(FocalLengthProperty.ShutterSpeed, new ObjectValue(shutterSpeed));
    }

    /** The position key setting, by PriorityMode name; an unknown name is logged. */
    @Override
    public void setProjectPath(String name) {
        for (PriorityMode mode : PriorityMode.values()) {
            if (mode.toString().equals(name)) {
                synchronized (this.lock) {
                    if (this.cameraSettings != null) {
                        this.cameraSettings.setPositionKeySetting(mode);
                    }
                }
                return;
            }
        }
        LOG.error("<positionKeySetting> FAILED[PositionKeySetting.parse.({})]", name);
    }

    /**
     * The S&Q mode, by OnOffState name (CameraControlTask's S_AND_Q_MODE): the exposure program
     * switches to the first S&Q target of the current one that the camera can set, as in
     * CameraLiveViewSettings; an unknown name or no target is logged.
     */
    @Override
    public void setStatus(String name) {
        boolean known = false;
        for (OnOffState state : OnOffState.values()) {
            known |= state.toString().equals(name);
        }
        if (!known) {
            LOG.error("<sAndQMode> FAILED[SAndQMode.parse.({})]", name);
            return;
        }
        synchronized (this.lock) {
            CameraPropertyStore store = this.cameraSettings;
            if (store == null) {
                return;
            }
            Long program = store.getCurrentValue(CameraPropertyCode.ExposureProgramMode);
            ShootingMode current = program != null ? CameraPropertyStore.parseExposureProgram(program) : ShootingMode.Undefined;
            LinkedList<ShootingMode> settable = store.getSettableExposureModes();
            for (ShootingMode candidate : CameraLiveViewSettings.getSAndQModeTargets(current)) {
                if (settable.contains(candidate)) {
                    store.setExposureProgramMode(candidate);
                    return;
                }
            }
        }
        LOG.error("<sAndQMode> FAILED[No switch target.({})]", name);
    }

    /** ClipListBuilder's double hook is the color temperature (CameraLiveViewSettings narrows setColorTemperature). */
    @Override
    public void setDuration(double colorTemperature) {
        setColorTemperature(colorTemperature);
    }

    /** ClipListBuilder's source path is the camera's live-view URL (CameraLiveViewSettings narrows getLiveViewUrl). */
    @Override
    public String getSourcePath() {
        return getLiveViewUrl();
    }

    /** The live-view image quality, by LiveviewImageQualityType name; an unknown name is logged. */
    @Override
    public void setProjectName(String name) {
        LiveviewImageQualityType type = LiveviewImageQualityType.parse(name);
        if (type == null) {
            LOG.error("<liveviewImageQuality> FAILED[LiveviewImageQuality.parse.({})]", name);
            return;
        }
        synchronized (this.lock) {
            if (this.cameraSettings != null) {
                this.cameraSettings.setLongProperty(CameraPropertyCode.LiveviewImageQuality, EnableStatusCodec.encodeLiveviewQuality(type.ordinal() != 1 ? 2 : 3));
            }
        }
    }

    // ---- what CameraLiveViewSettings builds on ----

    /** The camera's live-view URL: the one it reports, else the one the manager was built with. */
    public String getLiveViewUrl() {
        synchronized (this.lock) {
            CameraPropertyStore store = this.cameraSettings;
            if (store != null && store.isEnabled(CameraPropertyCode.LiveViewUrl)) {
                String url = store.getStringValue(CameraPropertyCode.LiveViewUrl);
                if (url != null && !url.isEmpty()) {
                    return url;
                }
            }
        }
        return this.defaultLiveViewUrl;
    }

    /**
     * The camera's media slots as DriveInfo entries. This manager keeps no slot table of its own:
     * the slots of a camera reached through the wireless module come in the module's drive status
     * (SlotStatusUpdater.updateSlots); CameraLiveViewSettings reads them from the store.
     */
    public LinkedList<DriveInfo> getMediaSlotInfos(CameraPropertyStore store) {
        return new LinkedList<>();
    }

    /**
     * The camera reports the remaining shooting time of a media slot (MediaSLOT1-3 Remaining
     * shooting time): the monitor then shows each slot's time (SlotStatusUpdater.updateSlots).
     */
    public final boolean supportsRemainingTime() {
        synchronized (this.lock) {
            CameraPropertyStore store = this.cameraSettings;
            return store != null && (store.isOperationSupported(CameraPropertyCode.MediaSLOT1RemainingShootingTime)
                    || store.isOperationSupported(CameraPropertyCode.MediaSLOT2RemainingShootingTime)
                    || store.isOperationSupported(CameraPropertyCode.MediaSLOT3RemainingShootingTime));
        }
    }

    /** The camera reports the recording time of its media (Recording Time). */
    public final boolean supportsMediaTime() {
        synchronized (this.lock) {
            CameraPropertyStore store = this.cameraSettings;
            return store != null && store.isOperationSupported(CameraPropertyCode.RecordingTime);
        }
    }

    /**
     * The recording format the monitor shows (SlotStatusUpdater's recording entry 2): the codec
     * name of the movie file format and the name of the recording frame rate (with rounded, "60p"
     * rather than "59.94p"), read from the camera's property store. A property the camera does not
     * report keeps VideoInfo's "-". The resolution stays unknown (-1): no file tells the layout of
     * the recording resolution property.
     */
    public static VideoInfo parseRecordingFormat(boolean rounded, CameraPropertyStore store) {
        VideoInfo info = new VideoInfo();
        Long codec = store.getCurrentValue(CameraPropertyCode.FileFormatMovie);
        if (codec != null) {
            info.mCodec = RecordingFormats.getCodecName(CameraPropertyStore.parseMovieCodec(codec), AppInitializer.appContext);
        }
        Long frameRate = store.getCurrentValue(CameraPropertyCode.RecordingFrameRateSetting);
        if (frameRate != null) {
            info.mFps = RecordingFormats.getFrameRateName(CameraPropertyStore.parseVideoFrameRate(frameRate), rounded, AppInitializer.appContext);
        }
        return info;
    }

    /**
     * What the native Veric receiver needs to receive the camera's monitoring stream
     * (VericMonitorReceiver.start): this device's IPv4 address on the network that reaches the
     * camera, the camera's address, and the monitoring cipher key and IV the camera reports (PTP
     * strings of one byte a character). Null while the camera is not open or this device has no
     * such address.
     */
    public StartReceivingInfo buildTxInfo() {
        CameraPropertyStore store;
        synchronized (this.lock) {
            store = this.cameraSettings;
        }
        String myAddress = localIpv4Address(this.networkInterface);
        if (store == null || myAddress == null) {
            LOG.warn("<buildTxInfo> no settings or no local address");
            return null;
        }
        StartReceivingInfo info = new StartReceivingInfo();
        info.myIpAddress = myAddress;
        info.txIpAddress = this.settingData.ipAddress;
        String key = store.getStringValue(CameraPropertyCode.MonitoringCipherKey);
        String iv = store.getStringValue(CameraPropertyCode.MonitoringCipherIV);
        info.cipherKeyBytes = key != null ? CameraPropertyStore.encodeEvenBytes(key) : null;
        info.cipherIvBytes = iv != null ? CameraPropertyStore.encodeEvenBytes(iv) : null;
        return info;
    }

    /**
     * The site-local IPv4 address of the named interface, or, when it has none, of the first active
     * interface (NetworkInterfaceMonitor's rule); null when there is none.
     */
    static String localIpv4Address(String interfaceName) {
        try {
            java.util.ArrayList<java.net.NetworkInterface> candidates = new java.util.ArrayList<>();
            if (interfaceName != null) {
                java.net.NetworkInterface named = java.net.NetworkInterface.getByName(interfaceName);
                if (named != null) {
                    candidates.add(named);
                }
            }
            Collections.addAll(candidates, NetworkInterfaceMonitor.getActiveInterfaces());
            for (java.net.NetworkInterface candidate : candidates) {
                for (java.net.InetAddress address : Collections.list(candidate.getInetAddresses())) {
                    if (address instanceof java.net.Inet4Address && address.isSiteLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (java.net.SocketException e) {
            LOG.warn("<localIpv4Address> {}", e.getMessage());
        }
        return null;
    }

    /**
     * The monitoring deliveries the camera offers (Monitoring Available Veric Format), each with
     * whether it can be chosen: every listed format can.
     */
    public List buildMonitoringDeliveryList(CameraPropertyStore store) {
        LinkedList<Pair<VideoMonitoringFormat, Boolean>> list = new LinkedList<>();
        if (store != null) {
            for (Object format : store.getMonitoringFormats()) {
                list.add(new Pair<>((VideoMonitoringFormat) format, Boolean.TRUE));
            }
        }
        return list;
    }

    /** The Veric level a requested live-view quality asks for (the constants of the same name). */
    public static VericLevel targetPictureSize(ConnectionTarget target) {
        switch (target) {
            case High:
                return VericLevel.VericHigh;
            case Middle:
                return VericLevel.VericMiddle;
            case Low:
                return VericLevel.VericLow;
            case VeryLowWithHighFps:
                return VericLevel.VericVeryLowWithHighFps;
            default:
                return null;
        }
    }

    /**
     * The Veric level of a delivery format: its quality level (int-held 1 to 6, 1 undefined) in
     * VericLevel's order; null when unset.
     */
    public static VericLevel entryPictureSize(VideoMonitoringFormat format) {
        int level = format.qualityLevel;
        return level >= 1 && level <= VericLevel.values().length ? VericLevel.values()[level - 1] : null;
    }

    /** Whether the camera's settings list (buildSettingsList) names the key. */
    public boolean isSettingAvailable(String key, CameraPropertyStore store) {
        return store != null && buildSettingsList(store).contains(key);
    }

    /** The settings and modes the camera offers, kept in the store's pendingItems. */
    public List<String> buildSettingsList(CameraPropertyStore store) {
        return store != null && store.pendingItems != null ? store.pendingItems : Collections.emptyList();
    }

    /** Veric playback is offered when the camera's settings list names it. */
    public boolean isVericPlaybackSupported() {
        synchronized (this.lock) {
            return isSettingAvailable("Veric PlaybackMode", this.cameraSettings);
        }
    }

    /** Monitoring delivery (Veric) is offered when the camera lists its Veric formats. */
    public boolean isMonitoringDeliverySupported(CameraPropertyStore store) {
        return store != null && store.isOperationSupported(CameraPropertyCode.MonitoringAvailableVericFormat);
    }

    /** The range's minimum and maximum, or null when the camera gives no range. */
    public static Pair<Long, Long> toLongPair(RangeValue range) {
        return range != null ? new Pair<>(range.minimum, range.maximum) : null;
    }

    /**
     * The URL with its host and port replaced by the tunnel's destination (the camera's side of the
     * tunnel); a URL that does not parse is returned unchanged.
     */
    public static String replaceTunnelHost(String url, String host, int port, SshClient.TunnelInfo info) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        try {
            URI uri = new URI(url);
            return new URI(uri.getScheme(), uri.getUserInfo(), host, port, uri.getPath(), uri.getQuery(), uri.getFragment()).toString();
        } catch (URISyntaxException e) {
            LOG.warn("<replaceTunnelHost> {}", e.getMessage());
            return url;
        }
    }

    /**
     * A clip's thumbnail from the camera (ThumbnailLoadTask): the image at its thumbnail URI, read
     * with the clip's credentials as ClipXmlLoadTask reads its metadata, and turned upright by its
     * EXIF orientation (rotateByExif). Null when the clip has no thumbnail URI or the data does not
     * decode; a failed download throws, and the task then marks the clip failed.
     */
    public final Bitmap loadThumbnail(MediaClip clip) throws IOException {
        if (!clip.hasThumbnailUri()) {
            return null;
        }
        HttpConnection connection = new HttpConnection(ByteStrings.encodeUrl(clip.getThumbnailUri()), clip.getUserName(), clip.getPassword());
        try (InputStream input = connection.getInputStream()) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
            byte[] bytes = output.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap == null ? null : rotateByExif(new ByteArrayInputStream(bytes), bitmap);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Sends clips (ClipInfo, as ClipSelector and TransferState.transferClips build them) to one of
     * the camera's FTP servers (serviceId: InfoTask's target, a SelectFTPServerID value) into
     * directory (null: the server's own): the camera gets one FTP job a clip and transfers the
     * clips itself (SendTask). FAILED without a property store.
     */
    public final ShootMode sendItems(String serviceId, java.util.ArrayList items, String directory) {
        CameraPropertyStore store;
        synchronized (this.lock) {
            store = this.cameraSettings;
        }
        if (store == null) {
            LOG.warn("<sendItems> no settings");
            return ShootMode.FAILED;
        }
        return mapStatusCode(store.addFtpJobs(Long.parseLong(serviceId), items, directory));
    }

    /**
     * The outcome of an FTP job list control as the job list screen shows it (SyncTask ->
     * JobListFragment.showConnectionError): SUCCESS when the camera accepted it, DEVICE_BUSY when it
     * answered DeviceBusy, FAILED otherwise (a timeout or no session included).
     */
    public static ShootMode mapStatusCode(FtpJobControlResult result) {
        if (result.success) {
            return ShootMode.SUCCESS;
        }
        return result.responseCode == PtpResponseCode.DeviceBusy ? ShootMode.DEVICE_BUSY : ShootMode.FAILED;
    }
}
