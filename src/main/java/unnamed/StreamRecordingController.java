/*
 * Controls a recording session and its audio capture for a view model. startRecording checks
 * storage and frame size, builds a MuxerRecorder with a buffer pool, file writer and video and
 * audio encoders, stores it in session and runs it on a new thread. stopRecording logs the event,
 * records it in state while state is 1, stops the recorder and clears session. Audio capture goes
 * through the shared AudioCaptureRegistry, which runs one capture thread at a time.
 * toggleRecording starts a once-per-second timer task, or asks the encoder fragment to stop and
 * cancels the timer.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.util.Size;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;

public final class StreamRecordingController extends BaseViewModel {
   
    public MultiRoleHandler audioConfig;
    public AudioManager audioManager;
    public MonitorFragment encoder;
    public boolean enabled;
    public MuxerRecorder session;
    /**
     * stopRecording replaces this with the stop event only while it is 1, so the first stop reason
     * after that is kept and later stops do not overwrite it.
     */
    public volatile int state;
    /**
     * startRecording creates a new timer when newTimer is true; toggleRecording schedules on it
     * and later cancels and clears it.
     */
    public Timer timer;
    /**
     * Whole seconds from System.nanoTime while the timer task runs, and 0 after a stop.
     */
    public long startTime;

    /**
     * Starting records startTime and schedules task 7 every 1000 ms, with no delay; if there is no
     * timer, only startTime changes. Stopping sends a non-immediate stop request with an empty
     * reason to the encoder fragment, then cancels the timer and resets startTime.
     */
    public static final void toggleRecording(StreamRecordingController streamRecordingController, boolean start) {
        if (start) {
            streamRecordingController.getClass();
            // nanoTime counts on a monotonic clock with no link to wall-clock time, so only
            // differences between such values are meaningful.
            streamRecordingController.startTime = System.nanoTime() / 1000000000;
            ActionTimerTask watchdogTask = new ActionTimerTask(7, streamRecordingController);
            Timer timer = streamRecordingController.timer;
            if (timer != null) {
                timer.scheduleAtFixedRate(watchdogTask, 0L, 1000L);
                return;
            }
            return;
        }
        StreamStopRequest stopRequest = new StreamStopRequest();
        MonitorFragment monitorFragment = streamRecordingController.encoder;
        monitorFragment.getClass();
        stopRequest.fragment = monitorFragment;
        stopRequest.immediate = false;
        stopRequest.reason = "";
        // Makes the request's field writes visible before it is handed to stopSession.
        VarHandle.storeStoreFence();
        monitorFragment.stopSession(stopRequest);
        Timer timer = streamRecordingController.timer;
        if (timer != null) {
            // A cancelled Timer rejects new tasks, so the field is cleared, and the next start
            // needs newTimer set to schedule again.
            timer.cancel();
        }
        streamRecordingController.timer = null;
        streamRecordingController.startTime = 0L;
    }

    public StreamRecordingController(ConnectorDependencies dependencies, Context context) {
        super(dependencies, context);
    }

    /**
     * Interrupts the active capture thread and increments registry.mode, then asks each registered
     * buffer callback to flush its samples while holding the listener list's monitor.
     */
    public static void stopAudioCapture() {
        AudioCaptureRegistry registry = AudioCaptureRegistry.INSTANCE;
        AudioCaptureRegistry.LOGGER.log("stopAudioRecording!");
        AudioRecordThread audioRecordThread = registry.activeListener;
        if (audioRecordThread != null) {
            audioRecordThread.interrupt();
            // mode is the value handed to the next AudioRecordThread, so a thread started later
            // gets a different value than the one interrupted here.
            registry.mode++;
        }
        registry.activeListener = null;
        synchronized (registry.listeners) {
            Iterator it = ((ArrayList) registry.listeners).iterator();
            while (it.hasNext()) {
                ((BufferCallback) it.next()).flushSamples();
            }
        }
    }

    @Override
    public final void onStart() {
        // Audio capture starts only when the controller is enabled and capture is available.
        if (this.enabled) {
            if (CameraAvailabilityMonitor.isAudioCaptureAvailable()) {
                startAudioRecording();
            }
        }
    }

    @Override
    public final void removeFinished() {
        // When enabled and a session is running, the fragment may first take an automatic
        // snapshot; audio capture and recording then stop with event 5 (BACKGROUND), before the
        // base class cleanup runs.
        if (this.enabled) {
            if (this.session != null) {
                MonitorFragment monitorFragment = this.encoder;
                if (monitorFragment.isStopAssistEnabled()) {
                    monitorFragment.showSnapshotSubscriptionPrompt(false);
                    monitorFragment.takeAutoSnapshot();
                }
            }
            stopAudioCapture();
            stopRecording(5);
        }
        super.removeFinished();
    }

    public final boolean isRunning() {
        return this.session != null;
    }

    /** The name MonitorController and MonitorFragment use for isRunning. */
    public final boolean isRecording() {
        return isRunning();
    }

    /** Whether audio is captured with the recording: the controller is enabled and capture is available (as onStart checks). */
    public final boolean isAudioEnabled() {
        return this.enabled && CameraAvailabilityMonitor.isAudioCaptureAvailable();
    }

    /** The name MonitorController uses for startRecording. */
    public final void toggle(Size size, int fps, boolean newTimer, Boolean start) {
        startRecording(size, fps, newTimer, start);
    }

    /**
     * A null start toggles: it starts when idle and stops when running. false stops with event 1
     * (NONE). A second start while running does nothing. Storage and size are checked before
     * anything is allocated, and newTimer replaces the watchdog timer.
     */
    public final void startRecording(Size size, int fps, boolean newTimer, Boolean start) {
        boolean shouldStart = start != null ? start.booleanValue() : !isRunning();
        if (!shouldStart) {
            stopRecording(1);
            return;
        }
        if (this.session != null) {
            return;
        }
        String directory = StorageUtil.getRecordingDirectory();
        // A full recording directory shows dialog 3 and a null size shows dialog 2; both return
        // with session still null.
        if (StorageUtil.isStorageFull(directory)) {
            this.encoder.showDialog(3, true);
            return;
        }
        if (size == null) {
            this.encoder.showDialog(2, true);
            return;
        }
        if (newTimer) {
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
            }
            this.timer = new Timer();
        }
        Context context = this.context;
        VideoFileWriter fileWriter = new VideoFileWriter();
        fileWriter.resolver = context.getContentResolver();
        // Locale.US keeps the timestamp digits in ASCII, whatever the device locale, so the file
        // name has the form yyyyMMdd_HHmmss.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        long currentTimeMillis = System.currentTimeMillis();
        fileWriter.fileName = "" + dateFormat.format(new Date(currentTimeMillis));
        VarHandle.storeStoreFence();
        int width = size.getWidth();
        int height = size.getHeight();
        MuxerRecorder recorder = new MuxerRecorder();
        recorder.recorderController = this;
        ComponentHolder bufferPool = new ComponentHolder();
        bufferPool.primary = new ArrayList<>();
        bufferPool.secondary = new ArrayList<>();
        bufferPool.context = new ArrayList<>();
        // Preallocate 100 direct buffers of 8 KiB each
        for (int index = 0; index < 100; index++) {
            ((ArrayList) bufferPool.secondary).add(ByteBuffer.allocateDirect(8192));
        }
        VarHandle.storeStoreFence();
        recorder.bufferPool = bufferPool;
        MuxerRecorder.LOG.logValues("RecordingController:width:{}, height:{}, fps:{}.", Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(fps));
        // A new recorder starts unstarted, with zero bytes written, no near-full warning and stop
        // reason NONE.
        recorder.trackIndexMap = new HashMap();
        recorder.started = false;
        recorder.writtenBytes = 0L;
        recorder.nearFullWarned = false;
        recorder.stopReason = ComponentRole.NONE;
        recorder.fileWriter = fileWriter;
        EncoderControlData encoderControlData = new EncoderControlData();
        encoderControlData.isWriteStart = false;
        encoderControlData.isIFrameRequest = false;
        encoderControlData.audioStatus = new TimeRange();
        encoderControlData.videoStatus = new TimeRange();
        recorder.sessionState = encoderControlData;
        DispatchingCallback dispatchingCallback = new DispatchingCallback(8);
        dispatchingCallback.target = recorder;
        VarHandle.storeStoreFence();
        encoderControlData.callback = dispatchingCallback;
        // The storage figure is read once, when recording starts.
        recorder.storageLimit = StorageUtil.getCurrentStorage();
        VideoSettings videoConfig = new VideoSettings();
        videoConfig.width = width;
        videoConfig.height = height;
        videoConfig.frameRate = fps;
        // Only the height picks the bit rate: 1080 gives 12,000,000, 720 gives 9,000,000, and any
        // other height, 2160 for example, gives 6,000,000; width and fps play no part.
        if (height == 1080) {
            videoConfig.bitRate = 12000000;
        } else if (height == 720) {
            videoConfig.bitRate = 9000000;
        } else {
            videoConfig.bitRate = 6000000;
        }
        VideoEncoder videoEncoder = new VideoEncoder(recorder);
        videoEncoder.ptsOffset = -1L;
        videoEncoder.settings = videoConfig;
        VarHandle.storeStoreFence();
        recorder.videoEncoder = videoEncoder;
        AacRecorder audioEncoder = new AacRecorder(recorder);
        audioEncoder.lastTimestamp = -1L;
        recorder.audioEncoder = audioEncoder;
        VarHandle.storeStoreFence();
        // session is set before the thread starts, so isRunning is already true and a second start
        // returns early.
        this.session = recorder;
        RecorderRunnable recorderRunnable = new RecorderRunnable(0);
        recorderRunnable.recorder = recorder;
        VarHandle.storeStoreFence();
        // The recorder runs on its own thread, and this method returns without waiting for it.
        new Thread(recorderRunnable).start();
    }

    public final void startAudioRecording() {
        AudioDeviceInfo audioDeviceInfo;
        // Flag 1 is AudioManager.GET_DEVICES_INPUTS, so only input devices are listed.
        AudioDeviceInfo[] devices = this.audioManager.getDevices(1);
        // When HDMI input is preferred, the first device of type 9 is chosen; otherwise the first
        // of type 11 or 22 is. If nothing matches, the device is null.
        if (CameraAvailabilityMonitor.isHdmiInputPreferred()) {
            Iterator it = Arrays.asList(devices).iterator();
            while (true) {
                if (!it.hasNext()) {
                    audioDeviceInfo = null;
                    break;
                }
                AudioDeviceInfo candidate = (AudioDeviceInfo) it.next();
                if (candidate.getType() == 9) {
                    audioDeviceInfo = candidate;
                    break;
                }
            }
        } else {
            Iterator it = Arrays.asList(devices).iterator();
            while (true) {
                if (!it.hasNext()) {
                    audioDeviceInfo = null;
                    break;
                }
                audioDeviceInfo = (AudioDeviceInfo) it.next();
                int type = audioDeviceInfo.getType();
                if (type == 11 || type == 22) {
                    break;
                }
            }
        }
        MultiRoleHandler multiRoleHandler = this.audioConfig;
        AudioCaptureRegistry registry = AudioCaptureRegistry.INSTANCE;
        // One capture thread at a time: if one is already active, the device just chosen is not
        // used.
        if (registry.activeListener != null) {
            return;
        }
        AudioCaptureRegistry.LOGGER.log("startAudioRecording!");
        registry.handler = multiRoleHandler;
        // The handler is set before the thread starts, and the thread receives the registry's
        // current mode.
        AudioRecordThread audioRecordThread = new AudioRecordThread(registry, registry.mode, audioDeviceInfo);
        registry.activeListener = audioRecordThread;
        audioRecordThread.start();
    }

    public final void stopRecording(int event) {
        String eventName;
        // Event 0 is rejected: throw null raises a NullPointerException before anything is logged.
        if (event == 0) {
            throw null;
        }
        switch (event) {
            case 1:
                eventName = "NONE";
                break;
            case 2:
                eventName = "UNEXPECTED_EVENT";
                break;
            case 3:
                eventName = "STORAGE_FULL";
                break;
            case 4:
                eventName = "ENCODER_ERROR";
                break;
            case 5:
                eventName = "BACKGROUND";
                break;
            // Any code above 5, or a negative code, is logged as "null".
            default:
                eventName = "null";
                break;
        }
        MediaUtils.getTagFor(this).log("stopRecording, event = ".concat(eventName));
        // The session is checked and cleared under the controller's lock, so for each session only
        // the first stop call stops the recorder; later calls only log.
        synchronized (this) {
            if (this.session != null) {
                if (this.state == 1) {
                    this.state = event;
                }
                MuxerRecorder muxerRecorder = this.session;
                if (muxerRecorder != null) {
                    muxerRecorder.stop();
                }
                this.session = null;
            }
        }
    }
}
