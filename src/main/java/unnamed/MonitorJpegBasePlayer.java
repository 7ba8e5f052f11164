/*
 * Drives a live monitor view from JPEG and HDMI/UVC preview frames. Work on each frame is queued
 * on single-thread executors for zebra, focus-map and gamma processing, and the overlay bitmaps
 * are read back from MonitorAssist caches. startMonitoring builds the three executors, a
 * ScaleSettings player carrying frameListener, the HDMI receiver start and a one-second watchdog
 * timer. stopMonitoring tears these down, and release then hands control to the subclass through
 * startStream. Each submit method first cancels the not-yet-started futures of its own kind, so
 * only the newest queued request of that kind is left to run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceView;

import com.draratro.promobile.external.jpegdecoder.JpegDecoder;
import com.draratro.promobile.external.monitorassist.MonitorAssist;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapType;
import kotlinx.coroutines.ExecutorsKt;

public abstract class MonitorJpegBasePlayer implements SurfaceListener {
    public static final Logger3 LOGGER;

    static {
        int level = LoggerFactory.level;
        LOGGER = LoggerFactory.getLogger(MonitorJpegBasePlayer.class.getName());
    }

    public final CameraController cameraController;

    public final PlayerSource playerSource;
    /**
     * Formats with two decimals and English symbols, so the separator is '.' in every locale; for
     * example 29.971 becomes "29.97".
     */
    public final DecimalFormat decimalFormat;
    public final byte[] initialJpeg;

    public String tag;
    public MonitorEvent callback;
    /**
     * Passed to each ScaleSettings that startMonitoring creates.
     */
    public final float scale;

    public SurfaceView surfaceView;

    /**
     * The current renderer. startMonitoring replaces it and stopMonitoring and release set it to
     * null, each time under stateLock.
     */
    public ScaleSettings player;
    public boolean focusMapEnabled;
    public int focusMapLevel;
    public FocusMapType focusMapType;
    public FocusMapPinP focusMapPin;

    public boolean zebraEnabled;
    public MonitorAssist.ZebraType zebraType;
    public int zebraHigh;
    public int zebraLow;

    public boolean falseColorEnabled;
    public MonitorAssist.FalseColorPattern falseColorPattern;
    public boolean elZoneEnabled;
    public boolean gammaAssistEnabled;
    public MonitorAssist.GammaAssistColorGamutType gamutType;

    public final boolean directDisabled;
    public final boolean hdmiEnabled;
    /**
     * True only when HDMI is enabled, CameraAvailabilityMonitor.isAvailable() is false, a USB
     * device with vendor id 1356 is attached whose first interface has class 1, and directDisabled
     * is false. startHdmiCapture recomputes it.
     */
    public boolean uvcDirect;

    public boolean receivingFrames;
    public boolean frameSkipped;

    /**
     * Incremented for every frame passed to executeZebraAsync. startMonitoring resets all three
     * counters.
     */
    public final FrameRateCounter frameStats;
    public final FrameRateCounter timingStats;
    public final FrameRateCounter jpegStats;

    /**
     * Runs zebra tasks and bitmap captures. It is null before startMonitoring and after
     * stopMonitoring.
     */
    public ExecutorService liveViewExecutor;
    public ExecutorService focusMapExecutor;
    public ExecutorService gammaExecutor;

    public Timer pollTimer;
    public Timer frameTimer;

    /**
     * stateLock guards player. The other four are taken around submits to and shutdowns of the
     * live-view, focus-map and gamma executors, and around the frame timer.
     */
    public final Object stateLock = new Object();
    public final Object executorLock = new Object();
    public final Object focusMapLock = new Object();
    public final Object gammaLock = new Object();
    public final Object timerLock = new Object();

    /**
     * Futures of submitted tasks, kept so that the next submit of the same kind can cancel any
     * that have not started.
     */
    public final LinkedList<Future<?>> zebraFutures;
    public final LinkedList<Future<?>> focusMapFutures;
    public final LinkedList<Future<?>> gammaFutures;

    /**
     * A single instance, registered with each new player and removed from the old one, so that
     * removal matches by identity.
     */
    public final PlayerFrameListener frameListener;

    /** The receiver's status code (4 disconnected, 5 resolution not supported), handed to the callback on publish. */
    public final Status status = new Status();

    /**
     * Holds the last code set with update until publish forwards it to callback.onReset, so
     * callback must be set before publish.
     */
    public final class Status {
        public int code;

        public void update(int code) {
            this.code = code;
        }

        public void publish() {
            callback.onReset(code);
        }
    }

    /**
     * Wires a CameraController for HDMI capture: a CallbackRouter back to this player, a
     * single-thread dispatcher wrapped for coroutines, a second executor and an image listener. It
     * then decides uvcDirect from the attached USB devices and allocates the counters and future
     * lists. No frame-work executor is created here; that waits for startMonitoring.
     */
    public MonitorJpegBasePlayer(PlayerSource playerSource, byte[] initialJpeg, float scale, boolean hdmiEnabled, boolean directDisabled) {
        Context appContext = AppInitializer.appContext;

        CallbackRouter router = new CallbackRouter(27);
        router.target = this;

        CameraController controller = new CameraController();
        controller.context = appContext;
        controller.controller = router;
        controller.cameraManager = (CameraManager) appContext.getSystemService(Context.CAMERA_SERVICE);
        // Every HDMI coroutine launched through controller.listener is dispatched on this one
        // thread.
        ExecutorService dispatchExecutor = Executors.newSingleThreadExecutor();
        controller.listener = ExecutorsKt.from(dispatchExecutor);
        controller.executor = Executors.newSingleThreadExecutor();
        FrameListener frameListener = new FrameListener(1);
        frameListener.payload = controller;
        controller.imageListener = frameListener;

        this.cameraController = controller;

        this.playerSource = playerSource;
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
        this.decimalFormat = new DecimalFormat("0.00", symbols);
        this.initialJpeg = initialJpeg;
        this.scale = scale;

        this.directDisabled = directDisabled;

        this.hdmiEnabled = hdmiEnabled;
        // The USB scan runs only with HDMI enabled and no camera reported available. The first
        // device with vendor id 1356 is taken and any later ones are ignored.
        if (hdmiEnabled && !CameraAvailabilityMonitor.isAvailable()) {
            Context context = AppInitializer.appContext;
            Object service = context.getSystemService(Context.USB_SERVICE);
            UsbManager usbManager = (UsbManager) service;
            Collection<UsbDevice> devices = usbManager.getDeviceList().values();
            UsbDevice matchedDevice = null;
            for (UsbDevice device : devices) {
                if (device.getVendorId() == 1356) {
                    matchedDevice = device;
                    break;
                }
            }
            // For example, a matching device whose first interface has class 2 gives false, and so
            // does any match when directDisabled is true.
            boolean direct = (matchedDevice != null)
                    && (matchedDevice.getInterface(0).getInterfaceClass() == 1)
                    && !directDisabled;
            this.uvcDirect = direct;
        } else {
            this.uvcDirect = false;
        }

        boolean isDirect = uvcDirect;
        LOGGER.debug("[HDMI_UVC] HDMI/UVC[{}], UVCDirect[{}]", hdmiEnabled, isDirect);

        this.frameStats = new FrameRateCounter();
        this.timingStats = new FrameRateCounter();
        this.jpegStats = new FrameRateCounter();
        this.zebraFutures = new LinkedList<>();
        this.focusMapFutures = new LinkedList<>();
        this.gammaFutures = new LinkedList<>();

        PlayerFrameListener listenerRef = new PlayerFrameListener();
        listenerRef.config = this;
        this.frameListener = listenerRef;
    }

    /**
     * Decodes a JPEG to YUV with JpegDecoder and calls deleteInstance on every return path.
     * Returns null if createInstance fails or getYuv yields null. For subsampling other than 4:2:2
     * it returns the full buffer with mY, mU and mV left null, and executeFocusMapAsync rejects
     * that result.
     */
    public static JpegDecodedInfo decodeJpeg(byte[] jpegData) {
        long start = System.nanoTime();
        JpegDecoder decoder = new JpegDecoder();
        boolean success = decoder.createInstance(jpegData);
        if (!success) {
            LOGGER.error("failed to decode jpeg");
            decoder.deleteInstance();
            long end = System.nanoTime();
            String diff = MonitorConstants.DCIM_MONITOR_DIR;
            return null;
        }

        byte[] yuv = decoder.getYuv();
        long step = System.nanoTime();

        if (yuv == null) {
            LOGGER.error("failed to get YUV");
            decoder.deleteInstance();
            long end = System.nanoTime();
            String diff = MonitorConstants.DCIM_MONITOR_DIR;
            return null;
        }

        byte[] yPlane = null;
        byte[] uPlane = null;
        byte[] vPlane = null;
        JpegDecoder.SubSampling subSampling = decoder.getYuvSubSampling();
        int height = decoder.getHeight();
        int width = decoder.getWidth();

        // For 4:2:2 the planes lie Y, then U, then V, and each chroma plane is half the luma size.
        // For example, 640x480 gives Y at bytes 0..307199, U at 307200..460799 and V at
        // 460800..614399.
        if (subSampling == JpegDecoder.SubSampling.Samp_422) {
            int size = width * height;
            int offsetUV = size / 2;

            yPlane = Arrays.copyOfRange(yuv, 0, size);
            int uStart = size;
            int uEnd = uStart + offsetUV;
            uPlane = Arrays.copyOfRange(yuv, uStart, uEnd);

            int vEnd = uEnd + offsetUV;
            vPlane = Arrays.copyOfRange(yuv, uEnd, vEnd);
        } else {
            LOGGER.error("failed to parse YUV. unsupported subsampling.");
        }

        step = System.nanoTime();
        decoder.deleteInstance();
        long end = System.nanoTime();

        String diff = MonitorConstants.DCIM_MONITOR_DIR;

        JpegDecodedInfo decodedInfo = new JpegDecodedInfo();
        decodedInfo.mYuv = yuv;
        decodedInfo.mY = yPlane;
        decodedInfo.mU = uPlane;
        decodedInfo.mV = vPlane;
        decodedInfo.mHeight = height;
        decodedInfo.mWidth = width;
        decodedInfo.mSubSampling = subSampling;

        return decodedInfo;
    }

    /**
     * Queues zebra work for one frame on the live-view executor, dropping any zebra task still
     * waiting, then restarts a 33 ms PollingTask timer. Every call cancels that timer first, so
     * PollingTask fires only once no frame has arrived for 33 ms, and then about 30 times a
     * second. With no executor the frame is still counted and the timer cancelled, but nothing is
     * queued.
     */
    public final void executeZebraAsync(byte[] jpegData, MetadataPacket packet, PreviewFrame callback) {
        frameStats.increment();
        cancelFrameTimer();
        synchronized (executorLock) {
            if (liveViewExecutor != null) {
                for (Future<?> future : zebraFutures) {
                    // cancel(false) lets a running task finish; only tasks that have not started
                    // are skipped.
                    future.cancel(false);
                }
                zebraFutures.clear();

                ExecutorService executor = liveViewExecutor;
                ZebraAsyncTask task = new ZebraAsyncTask(1);
                task.owner = this;
                task.bytes = jpegData;
                task.metaData = packet;
                task.callback = callback;
                Future<?> future = executor.submit(task);
                zebraFutures.add(future);

                // Cancelled again under executorLock because a concurrent call may have started a
                // timer after the first cancel. Without this, overwriting frameTimer would leave
                // that timer running and unreachable.
                cancelFrameTimer();
                synchronized (timerLock) {
                    Timer timer = new Timer();
                    frameTimer = timer;
                    PollingTask pollingTask = new PollingTask(this);
                    timer.schedule(pollingTask, 33L, 33L);
                }
            }
        }
    }

    /**
     * The HDMI/UVC capture's frame (FrameListener, with no JPEG and no metadata): queued as every
     * frame is, by executeZebraAsync.
     */
    public final void onPreviewFrame(byte[] jpegData, MetadataPacket packet, PreviewFrame frame) {
        executeZebraAsync(jpegData, packet, frame);
    }

    /**
     * Uses the same replace-the-pending pattern for focus-map drawing on focusMapExecutor.
     * decodedInfo must not be null. A null packet or a missing Y plane, such as from a non-4:2:2
     * decode, is logged and nothing is queued. The two flags go to the task's recording and
     * useZebra fields.
     */
    public final void executeFocusMapAsync(JpegDecodedInfo decodedInfo, MetadataPacket packet, boolean applyFocusMap, boolean applyFalseColor) {
        if (packet == null) {
            LOGGER.error("executeFocusMapAsync FAILED[metaData is null]");
        } else if (decodedInfo.mY == null) {
            LOGGER.error("executeFocusMapAsync FAILED[yuv parse]");
        } else {
            synchronized (focusMapLock) {
                if (focusMapExecutor != null) {
                    for (Future<?> future : focusMapFutures) {
                        future.cancel(false);
                    }
                    focusMapFutures.clear();

                    ExecutorService executor = focusMapExecutor;
                    DrawFocusMapTask task = new DrawFocusMapTask();
                    task.monitor = this;
                    task.frame = packet;
                    task.recording = applyFocusMap;
                    task.params = decodedInfo;
                    task.useZebra = applyFalseColor;
                    Future<?> future = executor.submit(task);
                    focusMapFutures.add(future);
                }
            }
        }
    }

    /**
     * Queues gamma work for one JPEG and its packet after cancelling gamma tasks that have not
     * started. Does nothing when gammaExecutor is null.
     */
    public final void executeGammaAsync(byte[] jpegData, MetadataPacket packet) {
        synchronized (gammaLock) {
            if (gammaExecutor != null) {
                for (Future<?> future : gammaFutures) {
                    future.cancel(false);
                }
                gammaFutures.clear();

                ExecutorService executor = gammaExecutor;
                SwitchTask task = new SwitchTask(5);
                task.firstArg = this;
                task.secondArg = jpegData;
                task.thirdArg = packet;
                Future<?> future = executor.submit(task);
                gammaFutures.add(future);
            }
        }
    }

    /**
     * Picks one cache by fixed priority: false color, then El zone, then gamma assist, otherwise
     * the normal cache. For example, with false color and gamma assist both enabled, the
     * false-color cache is returned.
     */
    public final MonitorAssist.ReferencedBitmap selectActiveCache() {
        if (falseColorEnabled) {
            return MonitorAssist.getBitmapFalseColorCache();
        }
        if (elZoneEnabled) {
            return MonitorAssist.getBitmapElZoneCache();
        }
        if (gammaAssistEnabled) {
            return MonitorAssist.getBitmapGammaAssistCache();
        }
        return MonitorAssist.getBitmapNormalCache();
    }

    /**
     * Stops monitoring, clears the player and live-view executor, then hands over to the subclass
     * via startStream.
     */
    @Override
    public final void release() {
        stopMonitoring();
        synchronized (stateLock) {
            this.player = null;
            this.liveViewExecutor = null;
        }
        startStream();
    }

    @Override
    public final void setCallback(MonitorEvent callback) {
        LOGGER.trace("register Callback");
        this.callback = callback;
    }

    @Override
    public final void startHdmiCapture(VideoFrameRateConfig videoFrameRate) {
        if (hdmiEnabled) {
            boolean direct = false;
            if (!CameraAvailabilityMonitor.isAvailable()) {
                Context context = AppInitializer.appContext;
                Object service = context.getSystemService(Context.USB_SERVICE);
                UsbManager usbManager = (UsbManager) service;
                Collection<UsbDevice> devices = usbManager.getDeviceList().values();

                UsbDevice matchedDevice = null;
                for (UsbDevice device : devices) {
                    if (device.getVendorId() == 1356) {
                        matchedDevice = device;
                        break;
                    }
                }

                if (matchedDevice != null
                        && matchedDevice.getInterface(0).getInterfaceClass() == 1
                        && !directDisabled) {
                    direct = true;
                }
            }
            this.uvcDirect = direct;

            boolean isDirect = uvcDirect;
            LOGGER.debug("[HDMI_UVC] HDMI/UVC[{}], UVCDirect[{}]", hdmiEnabled, isDirect);
            CameraController controller = cameraController;
            CoroutineLauncher.launch(
                    Checks.createScope(controller.listener),
                    new ReceiverRestartCoroutine(videoFrameRate, controller, null, 0)
            );
        }
    }

    @Override
    public final void setSurface(Surface surface) {
        if (hdmiEnabled) {
            CameraController controller = cameraController;
            CoroutineLauncher.launch(
                    Checks.createScope(controller.listener),
                    new SessionStep(controller, surface, null)
            );
        }
    }

    @Override
    public final Pair<Bitmap, String> captureBitmap() {
        AtomicReference<Bitmap> resultRef = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        boolean submitted = false;

        synchronized (executorLock) {
            if (liveViewExecutor != null) {
                SwitchTask task = new SwitchTask(4);
                task.firstArg = this;
                task.secondArg = resultRef;
                task.thirdArg = latch;
                liveViewExecutor.submit(task);
                submitted = true;
            }
        }

        if (!submitted) {
            return null;
        }

        try {
            latch.await();
            return new Pair<>(resultRef.get(), tag);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void startMonitoring(VideoFrameRateConfig videoFrameRate) {
        LOGGER.info("Motion Jpeg Monitoring Start.");

        if (liveViewExecutor != null) {
            liveViewExecutor.shutdown();
        }
        if (focusMapExecutor != null) {
            focusMapExecutor.shutdown();
        }
        if (gammaExecutor != null) {
            gammaExecutor.shutdown();
        }
        liveViewExecutor = Executors.newSingleThreadExecutor();
        focusMapExecutor = Executors.newSingleThreadExecutor();
        gammaExecutor = Executors.newSingleThreadExecutor();

        synchronized (stateLock) {
            if (player != null) {
                player.removeFrameListener(frameListener);
                player.executor.shutdownNow();
            }
            // Only surfaceView, callback and scale reach the new player. Values set through
            // setScale, setZoom or setHighlight on the previous player are not carried over.
            ScaleSettings settings = new ScaleSettings(surfaceView, callback, scale);
            player = settings;
            PlayerFrameListener listener = this.frameListener;
            // register the frame listener once
            synchronized (settings.frameListeners) {
                settings.frameListeners.remove(listener);
                settings.frameListeners.add(listener);
            }
        }

        LOGGER.info("[Network Performance Log]:LiveView started");
        notifyHdmiStart(videoFrameRate);

        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
        frameStats.reset();
        timingStats.reset();
        jpegStats.reset();

        pollTimer = new Timer();
        // The watchdog runs every 1000 ms after a 1000 ms delay. scheduleAtFixedRate times runs
        // from the start, so a delayed run is followed by catch-up runs.
        ActionTimerTask watchdog = new ActionTimerTask(5, this);
        pollTimer.scheduleAtFixedRate(watchdog, 1000L, 1000L);
    }

    @Override
    public final void stopMonitoring() {
        stopHdmi();

        synchronized (stateLock) {
            if (player != null) {
                player.removeFrameListener(frameListener);
                player.executor.shutdownNow();
                player = null;
            }
        }

        synchronized (executorLock) {
            if (liveViewExecutor != null) {
                // Uses shutdown, not shutdownNow, so a capture task already queued by
                // captureBitmap still gets to run.
                liveViewExecutor.shutdown();
                liveViewExecutor = null;
            }
        }

        synchronized (focusMapLock) {
            if (focusMapExecutor != null) {
                // This last task is queued behind any pending focus-map work and still runs after
                // shutdown.
                DispatchRunnable task = new DispatchRunnable(23);
                task.target = this;
                focusMapExecutor.submit(task);
                focusMapExecutor.shutdown();
                focusMapExecutor = null;
            }
        }

        synchronized (gammaLock) {
            if (gammaExecutor != null) {
                gammaExecutor.shutdown();
                gammaExecutor = null;
            }
        }

        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }

        cancelFrameTimer();
        LOGGER.trace("MonitorJpegBasePlayer clean.");
    }

    @Override
    public final void setScale(Float factor) {
        synchronized (stateLock) {
            if (player != null) {
                player.scaleFactor = factor;
            }
        }
    }

    @Override
    public final void setZoom(float factor) {
        synchronized (stateLock) {
            if (player != null) {
                player.rotation = factor;
            }
        }
    }

    @Override
    public final void setHighlight(boolean enabled) {
        synchronized (stateLock) {
            if (player != null) {
                player.flip = enabled;
            }
        }
    }

    @Override
    public final void setFocusMap(boolean enabled, FocusMapType type, int level, FocusMapPinP pin) {
        this.focusMapEnabled = enabled;
        this.focusMapLevel = level;
        this.focusMapType = type;
        this.focusMapPin = pin;
    }

    @Override
    public final MonitorAssist.ReferencedBitmap getNormalBitmap() {
        return MonitorAssist.getBitmapNormal();
    }

    @Override
    public final MonitorAssist.ReferencedBitmap getActiveBitmap() {
        return selectActiveCache();
    }

    @Override
    public final MonitorAssist.ReferencedBitmap getFocusMapBitmap() {
        return MonitorAssist.getBitmapFocusMapCache();
    }

    @Override
    public final MonitorAssist.ReferencedBitmap getZebraBitmap() {
        return MonitorAssist.getBitmapZebraCache();
    }

    @Override
    public final void setZebra(boolean enabled, MonitorAssist.ZebraType type, int high, int low) {
        this.zebraEnabled = enabled;
        this.zebraType = type;
        this.zebraHigh = high;
        this.zebraLow = low;
    }

    @Override
    public final void setFalseColor(boolean enabled, MonitorAssist.FalseColorPattern pattern) {
        this.falseColorEnabled = enabled;
        this.falseColorPattern = pattern;
    }

    @Override
    public final void setElZone(boolean enabled) {
        this.elZoneEnabled = enabled;
    }

    @Override
    public final void setGammaAssist(boolean enabled) {
        this.gammaAssistEnabled = enabled;
    }

    @Override
    public final void setGamutType(MonitorAssist.GammaAssistColorGamutType type) {
        this.gamutType = type;
    }

    @Override
    public final void setSurfaceView(SurfaceView surfaceView) {
        LOGGER.trace("Set SurfaceView");
        this.surfaceView = surfaceView;
    }

    @Override
    public final void onFrameData(ConnectionTarget target) {
        onFrame(target);
    }

    @Override
    public final void refreshHdmi() {
        if (hdmiEnabled) {
            CameraController controller = cameraController;
            CoroutineLauncher.launch(
                    Checks.createScope(controller.listener),
                    new CoroutineTask(controller, null, 1)
            );
        }
    }

    @Override
    public final void notifyRedraw() {
        if (hdmiEnabled) {
            MonitorEvent temp = callback;
            temp.onReset(4);
        }
    }

    @Override
    public final void redrawFrames() {
        synchronized (stateLock) {
            if (player != null) {
                Executor executor = player.executor;
                Executor runner = executor;
                runner.execute(new FrameDrawTask(player, null, null, null, true, true, null));
                runner = executor;
                runner.execute(new FrameDrawTask(player, null, null, null, true, true, null));
            }
        }
    }

    @Override
    public final void pause() {
        LOGGER.trace("Motion Jpeg pause.");
        stopMonitoring();
    }

    /**
     * Launches ReceiverRestartCoroutine with 1, where startHdmiCapture passes 0. Unlike that
     * method, it leaves uvcDirect unchanged.
     */
    public void notifyHdmiStart(VideoFrameRateConfig videoFrameRate) {
        if (hdmiEnabled) {
            CameraController controller = cameraController;
            CoroutineLauncher.launch(
                    Checks.createScope(controller.listener),
                    new ReceiverRestartCoroutine(videoFrameRate, controller, null, 1)
            );
        }
    }

    public void stopHdmi() {
        if (hdmiEnabled) {
            CameraController controller = cameraController;
            CoroutineLauncher.launch(
                    Checks.createScope(controller.listener),
                    new HdmiStopCoroutine(controller, null)
            );
        }
        // The caches are cleared even when HDMI is disabled.
        MonitorAssist.clearCaches();
    }

    /**
     * Does nothing when no timer exists. It runs before each new frame timer and from
     * stopMonitoring.
     */
    public final void cancelFrameTimer() {
        synchronized (timerLock) {
            if (frameTimer != null) {
                frameTimer.cancel();
                frameTimer.purge();
                frameTimer = null;
            }
        }
    }

    public abstract boolean isReady();
    /**
     * Subclass hook run at the end of release, after monitoring has stopped.
     */
    public abstract void startStream();

    /**
     * Receives every onFrameData call unchanged.
     */
    public abstract void onFrame(ConnectionTarget target);
}
