/*
 * Keeps a playback state machine for one VericPlayer session and turns incoming events into player
 * commands. sendEvent drives every transition: under lock it reads the event and the current
 * PlayerState, may call open, closeAsync, playAsync, pauseAsync or seekAsync, and then tells
 * stateListener when the state changed. open builds and configures a fresh session, and the
 * methods ending in Async hand work to VericPlayer.executor. Replies from the player come back as
 * further events, mostly event 10 with CHANGE_STATUS or OK, which carry pending steps forward.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaSync;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceView;

import jp.co.draratro.playmemoriesmobile.proremote.VericInterfaceAndroidExtension;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;

/**
 * Drives playback through PlayerState transitions. Within this class only sendEvent assigns state.
 * Every player command is submitted to VericPlayer.executor, so no method here waits for the
 * player.
 */
public final class PlaybackController {
    public static final Logger2 LOG;

    static {
        LOG = LoggerFactory.getLogger(PlaybackController.class.getName());
    }

    /**
     * Replaced by open and null until the first open; while it is null, every Async method submits
     * nothing.
     */
    public VericPlayer session;
    /**
     * The listener that sendEvent passes to open, which registers it with the new session.
     */
    public PlaybackEventSink source;
    /**
     * Passed to open, which hands it to VericInterfaceAndroidExtension and VericLogConfigurator.
     */
    public AppContext context;
    /**
     * Needed before an open can proceed; when it is null, an open event waits in WAIT_SURFACE.
     */
    public SurfaceView surfaceView;
    /**
     * Holds the last contents info from event 4, kept even when that event changes nothing, so
     * later reopen and restart paths use the newest value.
     */
    public ContentsInfo trackInfo;
    /**
     * Must be non-null before the first sendEvent, since its category and ordinal are read at
     * once; guarded by lock.
     */
    public PlayerState state;
    /**
     * Set by open to the listener it registered; not read in this class.
     */
    public PlaybackEventSink mediaSource;
    /**
     * Told of each changed state while lock is still held, so a listener thread that reads the
     * state blocks until sendEvent returns.
     */
    public DispatchingCallback stateListener;
    /**
     * Removed from the holder by detachSurface; not registered in this class.
     */
    public SurfaceCallback surfaceCallback;
    /**
     * The position sent by every seek in sendEvent except the restart-from-start seek, which sends
     * 0. It is not assigned in this class.
     */
    public int seekPosition;
    /**
     * Chooses the resume variants of the set-position states when a position event arrives.
     */
    public boolean resumeOnReady;
    /**
     * okReceived and surfaceReady are the two signals a close waits for: event 10 with OK and
     * event 9 with SUCCESS.
     */
    public boolean okReceived;
    public boolean surfaceReady;
    /**
     * Must be set before sendEvent or getCurrentState is called; all transitions and state reads
     * synchronize on it.
     */
    public Object lock;

    /**
     * Removes the callback before dropping the reference so the old holder no longer reports here;
     * does nothing when already detached.
     */
    public final void detachSurface() {
        if (this.surfaceView != null) {
            this.surfaceView.getHolder().removeCallback(this.surfaceCallback);
            this.surfaceView = null;
        }
    }

    public final void closeAsync() {
        // Clearing the flags first means values set during an earlier close do not carry over into
        // this one.
        this.surfaceReady = false;
        this.okReceived = false;
        if (this.session != null) {
            final VericPlayer session = this.session;
            final ExecutorService executor = VericPlayer.executor;
            // closeAsync submits task code 1, while pauseAsync uses 0 and playAsync uses 2.
            final PlaybackCommandTask task = new PlaybackCommandTask(1);
            task.playbackReceiver = session;
            executor.submit(task);
        }
    }

    public final PlayerState getCurrentState() {
        PlayerState state;
        // Uses the same lock as sendEvent, so a read waits for any transition in progress and sees
        // its result.
        synchronized (this.lock) {
            state = this.state;
        }
        return state;
    }

    /** DispatchTask2's name for getCurrentState. */
    public final PlayerState getState() {
        return getCurrentState();
    }

    public final void open(final AppContext context, final ContentsInfo contentsInfo, final PlaybackEventSink playbackListener, final SurfaceView surfaceView) {
        if (this.session != null) {
            this.session = null;
        }
        // Builds a new session from scratch: queues, locks, three handler threads and default
        // buffering values. It then wires the decoder output through MediaSync to the view's
        // surface.
        final VericPlayer session = new VericPlayer();
        session.videoDecoder = null;
        session.audioDecoder = null;
        session.startTime = 0L;
        session.released = false;
        session.pendingVideo = new LinkedList<>();
        session.pendingAudio = new LinkedList<>();
        session.videoCodecLock = new Object();
        session.audioCodecLock = new Object();
        session.videoInfoLock = new Object();
        session.audioInfoLock = new Object();
        session.metadataLock = new Object();
        session.ptsLock = new Object();
        session.pausedPosition = 0L;
        session.playbackActive = false;
        // Callbacks posted through this handler run on the main thread.
        session.handler = new Handler(Looper.getMainLooper());
        session.bufferCount = 60;
        session.bufferingTime = 2000L;
        session.releaseBuffers = false;
        session.bufferingPct = 0;
        session.lastAudioTime = 1L;
        session.videoFrameIndex = 0L;
        session.videoQueue = new HandlerQueue();
        session.audioQueue = new HandlerQueue();
        session.outputQueue = new HandlerQueue();
        session.audioThread = new HandlerThread("audio-decode");
        session.videoThread = new HandlerThread("video-decode");
        session.syncThread = new HandlerThread("meta-timecode");
        session.metadataMap = new LruCache(200, 0.75f, false);
        // Thirteen rates from 96000 down to 7350 Hz; any code that reads a rate by its position
        // depends on this order.
        session.sampleRates = new ArrayList<Integer>(Arrays.asList(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350));
        session.pendingLock = new Object();
        session.syncLock = new Object();
        session.readyVideoFrames = new LinkedList<>();
        VericPlayer.LOG.info("[test]const VericPlayBackReceiver()");
        session.receivers = new LinkedList<>();
        VericPlayer.LOG.info("[test]surfaceView:" + surfaceView);
        // surfaceView is dereferenced here, so callers must pass a non-null view.
        VericPlayer.LOG.info("[test]surface:" + surfaceView.getHolder().getSurface());
        session.mediaSync = new MediaSync();
        // setSurface must come before createInputSurface. The decoder then renders into the input
        // surface, and MediaSync forwards the frames to the view.
        session.mediaSync.setSurface(surfaceView.getHolder().getSurface());
        session.surface = session.mediaSync.createInputSurface();
        session.videoBufferInfo = new MediaCodec.BufferInfo();
        session.audioBufferInfo = new MediaCodec.BufferInfo();
        try {
            // If no HEVC decoder can be created, videoDecoder stays null and the configure block is
            // skipped. The session is still installed and the starter still queued.
            session.videoDecoder = MediaCodec.createDecoderByType("video/hevc");
        } catch (IOException ex) {
            VericPlayer.LOG.info("[test]error media codec");
        }
        if (session.videoDecoder != null) {
            // Configured as a decoder (flags 0) with no crypto, sized by MonitorConstants, and
            // drawing into the MediaSync input surface.
            final MediaFormat videoFormat = MediaFormat.createVideoFormat("video/hevc", MonitorConstants.IMAGE_WIDTH, MonitorConstants.IMAGE_HEIGHT);
            session.videoDecoder.configure(videoFormat, session.surface, null, 0);
            session.videoDecoder.start();
            // The frame-rendered listener receives the session; passing a null handler leaves the
            // choice of callback thread to MediaCodec.
            final FrameRenderedCallback frameCallback = new FrameRenderedCallback();
            frameCallback.player = session;
            session.videoDecoder.setOnFrameRenderedListener(frameCallback, null);
        }
        final ConnectionManager2 stringUtil = ConnectionManager2.instance;
        // When no device is connected, the session's owner stays null.
        final CameraDevice2 device = stringUtil.findConnectedSettings();
        if (device != null) {
            session.owner = stringUtil.findCommunicationData(device).pipeline.mCommunicationModule;
        }
        else {
            session.owner = null;
        }
        final PlaybackEventListener progressListener = new PlaybackEventListener();
        progressListener.player = session;
        session.listener = progressListener;
        // Both are configured from the context on every open.
        VericInterfaceAndroidExtension.setAppContext(context);
        VericLogConfigurator.configure(context);
        this.session = session;
        this.mediaSource = playbackListener;
        final VericPlayer registered = this.session;
        // The receivers list was created empty above, so after removing and adding, the listener
        // is its only entry.
        synchronized (registered.receivers) {
            registered.receivers.remove(playbackListener);
            registered.receivers.add(playbackListener);
        }
        final VericPlayer configured = this.session;
        // Repeats the buffering defaults already set above on the same object.
        configured.bufferCount = 60;
        configured.bufferingTime = 2000L;
        // The cast applies before the division, so the rate is truncated: 29970 gives 29 and 59940
        // gives 59.
        final int frameRate = (int)contentsInfo.framesPerThousandSeconds / 1000;
        // Packs slotId above bit 24 and fileId into the low 24 bits: slotId 2 with fileId 5 gives
        // 0x02000005. A fileId of 2^24 or more overlaps the slot bits.
        final int slotAndFileId = contentsInfo.slotId << 24 | contentsInfo.fileId;
        final long contentsId = contentsInfo.contentsId;
        final ExecutorService executor = VericPlayer.executor;
        final VericPlaybackStarter vericPlaybackStarter = new VericPlaybackStarter();
        vericPlaybackStarter.host = configured;
        vericPlaybackStarter.contentsId = contentsId;
        vericPlaybackStarter.slotAndFileId = slotAndFileId;
        vericPlaybackStarter.frameRate = frameRate;
        // The starter is submitted only after the session is installed and its listener
        // registered.
        executor.submit(vericPlaybackStarter);
    }

    public final void pauseAsync() {
        if (this.session != null) {
            final VericPlayer session = this.session;
            VericPlayer.LOG.log("VericPlayBackReceiver pauseAsync.");
            final ExecutorService executor = VericPlayer.executor;
            final PlaybackCommandTask task = new PlaybackCommandTask(0);
            task.playbackReceiver = session;
            executor.submit(task);
        }
    }

    public final void playAsync() {
        if (this.session != null) {
            final VericPlayer session = this.session;
            final ExecutorService executor = VericPlayer.executor;
            final PlaybackCommandTask task = new PlaybackCommandTask(2);
            task.playbackReceiver = session;
            executor.submit(task);
        }
    }

    /**
     * Handles one event under lock in three stages: error replies first, then open, close and
     * restart requests, then every other event keyed by the current state's ordinal. value.equals
     * is called for event 10, for event 9 in the close-finishing states, and for request events in
     * the FAILED check, so value must be non-null in those cases.
     */
    public final void sendEvent(final int event, final Object value) {
        synchronized (this.lock) {
            // Kept so that stateListener is told only when the state actually changes.
            final PlayerState previousState = this.state;
            PlaybackController.LOG.info("[test]sendEvent:Event=" + EventNames.nameOf(event) + ", value=" + value);
            // Failed requests are ignored while the state's category is 1.
            final boolean isRequestFailed = this.state.category != 1 && EventNames.isRequest(event) && value.equals("FAILED");
            boolean isEventNgReceived;
            if (event == 10 && value.equals("NG")) {
                isEventNgReceived = true;
            }
            else {
                isEventNgReceived = false;
            }
            if (isRequestFailed || isEventNgReceived) {
                PlaybackController.LOG.info("[test]sendEvent:ErrorCase isRequestFailed=" + isRequestFailed + ", isEventNgReceived=" + isEventNgReceived);
                // Before anything is opened, an error changes nothing.
                if (this.state != PlayerState.UNINITIALIZED && this.state != PlayerState.WAIT_SURFACE) {
                    // During a close, a failed event 9 ends it at once. An NG reply ends it only
                    // if surfaceReady is already set; otherwise the NG counts as the OK half, and
                    // any pending reopen or restart is dropped.
                    if (this.state == PlayerState.CLOSE_REQUESTING || this.state == PlayerState.CLOSE_REQUESTING_REOPEN_NEED || this.state == PlayerState.CLOSE_REQUESTING_RESTART_NEED) {
                        if (event == 9) {
                            this.detachSurface();
                            this.state = PlayerState.UNINITIALIZED;
                        }
                        else if (event == 10) {
                            if (this.surfaceReady) {
                                this.detachSurface();
                                this.state = PlayerState.UNINITIALIZED;
                            }
                            else {
                                this.okReceived = true;
                                this.state = PlayerState.CLOSE_REQUESTING;
                            }
                        }
                    }
                    else {
                        // In any other open state, the error starts a close.
                        this.closeAsync();
                        this.state = PlayerState.CLOSE_REQUESTING;
                    }
                }
                PlaybackController.LOG.info("[test]sendEvent: mCurrentState=" + this.state);
                if (this.state != previousState) {
                    this.stateListener.onPlaybackStateChanged(this.state);
                }
                return;
            }
            // Event 1 closes, event 4 opens with the ContentsInfo in value (null means close), and
            // event 16 restarts. Each of these returns before the per-state switch.
            int isCloseEvent = ((event == 1) ? 1 : 0);
            boolean isOpenEvent;
            if (event == 4) {
                // A null contents info is handled as a close request
                if ((this.trackInfo = (ContentsInfo)value) != null) {
                    isOpenEvent = true;
                }
                else {
                    isOpenEvent = false;
                    isCloseEvent = 1;
                }
            }
            else {
                isOpenEvent = false;
            }
            final boolean isRestartEvent = event == 16;
            if (isOpenEvent || isCloseEvent != 0 || isRestartEvent) {
                if (isOpenEvent) {
                    // Opening from UNINITIALIZED waits in WAIT_SURFACE if no surface is attached.
                    // From other category-1 states, the session is closed with a reopen recorded
                    // as needed. In any other state, the event only updates trackInfo.
                    if (this.state == PlayerState.UNINITIALIZED) {
                        if (this.surfaceView == null) {
                            this.state = PlayerState.WAIT_SURFACE;
                        }
                        else {
                            this.open(this.context, this.trackInfo, this.source, this.surfaceView);
                            this.state = PlayerState.OPEN_REQUESTING;
                        }
                    }
                    else if (this.state != PlayerState.WAIT_SURFACE && this.state.category == 1) {
                        this.closeAsync();
                        this.state = PlayerState.CLOSE_REQUESTING_REOPEN_NEED;
                    }
                }
                else if (isCloseEvent != 0) {
                    // StringUtils2.toIndex maps the category to a switch index. At index 0,
                    // WAIT_SURFACE has nothing open and returns straight to UNINITIALIZED, while
                    // other states send a close. Indexes 1 to 4 have a request in flight, so only
                    // a close-needed state is recorded for a later reply to act on, keeping the
                    // play-pending choice at index 4. Index 5 becomes plain CLOSE_REQUESTING.
                    switch (StringUtils2.toIndex(this.state.category)) {
                        case 0: {
                            if (this.state == PlayerState.WAIT_SURFACE) {
                                this.state = PlayerState.UNINITIALIZED;
                                break;
                            }
                            if (this.state == PlayerState.UNINITIALIZED) {
                                break;
                            }
                            this.closeAsync();
                            this.state = PlayerState.CLOSE_REQUESTING;
                            break;
                        }
                        case 1: {
                            this.state = PlayerState.OPEN_REQUESTING_CLOSE_NEED;
                            break;
                        }
                        case 2: {
                            this.state = PlayerState.PLAY_REQUESTING_CLOSE_NEED;
                            break;
                        }
                        case 3: {
                            this.state = PlayerState.PAUSE_REQUESTING_CLOSE_NEED;
                            break;
                        }
                        case 4: {
                            this.state = ((this.state.isPlayPending() ? PlayerState.PLAY_SET_POSITION_REQUESTING_CLOSE_NEED : PlayerState.SET_POSITION_REQUESTING_CLOSE_NEED));
                            break;
                        }
                        case 5: {
                            this.state = PlayerState.CLOSE_REQUESTING;
                            break;
                        }
                    }
                }
                else if (!this.state.isRestarting()) {
                    switch (StringUtils2.toIndex(this.state.category)) {
                        case 0: {
                            if (this.state == PlayerState.UNINITIALIZED) {
                                break;
                            }
                            if (this.state == PlayerState.WAIT_SURFACE) {
                                break;
                            }
                            // Outside the two idle states, a restart closes first; whether play
                            // was pending picks the PLAY_ variant.
                            this.closeAsync();
                            this.state = (this.state.isPlayPending() ? PlayerState.PLAY_CLOSE_REQUESTING_RESTART_NEED : PlayerState.CLOSE_REQUESTING_RESTART_NEED);
                            break;
                        }
                        // With a request in flight, the restart is only recorded as needed.
                        case 2: {
                            this.state = (this.state.isPlayPending() ? PlayerState.PLAY_PLAY_REQUESTING_RESTART_NEED : PlayerState.PLAY_REQUESTING_RESTART_NEED);
                            break;
                        }
                        case 3: {
                            this.state = (this.state.isPlayPending() ? PlayerState.PLAY_PAUSE_REQUESTING_RESTART_NEED : PlayerState.PAUSE_REQUESTING_RESTART_NEED);
                            break;
                        }
                        case 4: {
                            this.state = (this.state.isPlayPending() ? PlayerState.PLAY_SET_POSITION_REQUESTING_RESTART_NEED : PlayerState.SET_POSITION_REQUESTING_RESTART_NEED);
                            break;
                        }
                    }
                }
                PlaybackController.LOG.info("[test]sendEvent: mCurrentState=" + this.state);
                if (this.state != previousState) {
                    this.stateListener.onPlaybackStateChanged(this.state);
                }
                return;
            }
            // Cases are the ordinals of PlayerState
            switch (this.state.ordinal()) {
                // Most blocks wait for event 10 with CHANGE_STATUS, the reply to the request just
                // sent, and on it send the next queued command. Events arriving while a reply is
                // pending only change which follow-up is recorded.
                case 2: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.playAsync();
                        this.state = PlayerState.PLAY_REQUESTING;
                    }
                    break;
                }
                case 3: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.closeAsync();
                        this.state = PlayerState.CLOSE_REQUESTING;
                    }
                    break;
                }
                // Event 2 starts play and event 3 seeks to seekPosition.
                case 4: {
                    if (event == 2) {
                        this.playAsync();
                        this.state = PlayerState.PLAY_REQUESTING;
                        break;
                    }
                    if (event == 3) {
                        // If seekAsync throws, the state is left unchanged, and the exception
                        // leaves sendEvent wrapped in a RuntimeException, releasing the lock.
                        try {
                            this.seekAsync(this.seekPosition);
                            this.state = PlayerState.SET_POSITION_REQUESTING_RESUME;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                    break;
                }
                // Two states share this block: the reply moves to PLAYING, while event 13 or 14
                // only records that a replay is needed.
                case 5:
                case 11: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.state = PlayerState.PLAYING;
                        break;
                    }
                    if (event == 13 || event == 14) {
                        this.state = PlayerState.PLAY_REQUESTING_REPLAY_NEED;
                    }
                    break;
                }
                // Here the reply is followed by a pause, with the replay still marked as needed.
                case 6: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.pauseAsync();
                        this.state = PlayerState.PAUSE_REQUESTING_REPLAY_NEED;
                    }
                    break;
                }
                case 7: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.closeAsync();
                        this.state = PlayerState.CLOSE_REQUESTING;
                    }
                    break;
                }
                // A position event during the play request is remembered, with resumeOnReady
                // choosing the resume variant; nothing is sent until the reply.
                case 8: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.state = PlayerState.PLAYING;
                        break;
                    }
                    if (event == 3) {
                        if (this.resumeOnReady) {
                            this.state = PlayerState.PLAY_REQUESTING_SET_POSITION_RESUME_NEED;
                            break;
                        }
                        this.state = PlayerState.PLAY_REQUESTING_SET_POSITION_NEED;
                    }
                    break;
                }
                // On the reply, a pause is sent before the pending set-position. A later position
                // event can only upgrade the pending step to the resume variant.
                case 9: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.pauseAsync();
                        this.state = PlayerState.PAUSE_REQUESTING_SET_POSITION_NEED;
                        break;
                    }
                    if (event == 3 && this.resumeOnReady) {
                        this.state = PlayerState.PLAY_REQUESTING_SET_POSITION_RESUME_NEED;
                    }
                    break;
                }
                case 10: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.pauseAsync();
                        this.state = PlayerState.PAUSE_REQUESTING_SET_POSITION_RESUME_NEED;
                    }
                    break;
                }
                // Every command here sends a pause first and records in the new state what should
                // follow it. OK is the exception: it only changes state.
                case 12: {
                    if (event == 2) {
                        this.pauseAsync();
                        this.state = PlayerState.PAUSE_REQUESTING;
                        break;
                    }
                    if (event == 3) {
                        if (this.resumeOnReady) {
                            this.pauseAsync();
                            this.state = PlayerState.PAUSE_REQUESTING_SET_POSITION_RESUME_NEED;
                            break;
                        }
                        this.pauseAsync();
                        this.state = PlayerState.PAUSE_REQUESTING_SET_POSITION_NEED;
                        break;
                    }
                    if (event == 10 && value.equals("OK")) {
                        this.state = PlayerState.PAUSED_WAIT_PLAY_LAST;
                        break;
                    }
                    if (event == 13 || event == 14) {
                        this.pauseAsync();
                        this.state = PlayerState.PAUSE_REQUESTING_REPLAY_NEED;
                    }
                    break;
                }
                case 13:
                case 27: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.closeAsync();
                        this.state = PlayerState.CLOSE_REQUESTING;
                    }
                    break;
                }
                // This block and several later ones accept OK as well as CHANGE_STATUS as the
                // reply.
                case 14: {
                    if (event == 10 && (value.equals("CHANGE_STATUS") || value.equals("OK"))) {
                        this.seekAsync(this.seekPosition);
                        this.state = PlayerState.SET_POSITION_REQUESTING;
                    }
                    break;
                }
                case 15: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.state = PlayerState.STANDBY;
                    }
                    break;
                }
                // A position event arriving before the reply records the resume variant regardless
                // of resumeOnReady.
                case 16: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.state = PlayerState.STANDBY;
                        break;
                    }
                    if (event == 3) {
                        this.state = PlayerState.WAIT_SET_POSITION_RESUME;
                    }
                    break;
                }
                case 17: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.seekAsync(this.seekPosition);
                        this.state = PlayerState.SET_POSITION_REQUESTING_RESUME;
                    }
                    break;
                }
                case 18: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.playAsync();
                        this.state = PlayerState.PLAY_REQUESTING_FROM_WAIT;
                        break;
                    }
                    if (event == 3) {
                        if (this.resumeOnReady) {
                            this.state = PlayerState.WAIT_SET_POSITION_RESUME;
                            break;
                        }
                        this.state = PlayerState.WAIT_SET_POSITION;
                    }
                    break;
                }
                case 19: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.seekAsync(this.seekPosition);
                        this.state = PlayerState.SET_POSITION_REQUESTING_PAUSED;
                        break;
                    }
                    if (event == 3 && this.resumeOnReady) {
                        this.state = PlayerState.WAIT_SET_POSITION_RESUME;
                    }
                    break;
                }
                // With resumeOnReady set, event 2 restarts from position 0 instead of playing from
                // the current point.
                case 20: {
                    if (event == 2) {
                        if (this.resumeOnReady) {
                            this.seekAsync(0);
                            this.state = PlayerState.SET_POSITION_REQUESTING_FROM_START;
                            break;
                        }
                        this.playAsync();
                        this.state = PlayerState.PLAY_REQUESTING;
                        break;
                    }
                    if (event == 3) {
                        try {
                            this.seekAsync(this.seekPosition);
                            this.state = PlayerState.SET_POSITION_REQUESTING_RESUME;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                    break;
                }
                // Event 15 goes back to STANDBY without sending anything. Events 2, 3 and 14 all
                // seek to seekPosition and differ only in the state that follows.
                case 21: {
                    if (event == 15) {
                        this.state = PlayerState.STANDBY;
                        break;
                    }
                    if (event == 2) {
                        this.seekAsync(this.seekPosition);
                        this.state = PlayerState.SET_POSITION_REQUESTING;
                        break;
                    }
                    if (event == 3) {
                        if (this.resumeOnReady) {
                            this.seekAsync(this.seekPosition);
                            this.state = PlayerState.SET_POSITION_REQUESTING_RESUME;
                            break;
                        }
                        this.seekAsync(this.seekPosition);
                        this.state = PlayerState.SET_POSITION_REQUESTING_PAUSED;
                        break;
                    }
                    if (event == 14) {
                        this.seekAsync(this.seekPosition);
                        this.state = PlayerState.PLAY_SET_POSITION_REQUESTING;
                    }
                    break;
                }
                case 22: {
                    if (event == 10 && (value.equals("CHANGE_STATUS") || value.equals("OK"))) {
                        this.seekAsync(this.seekPosition);
                        this.state = PlayerState.SET_POSITION_REQUESTING_RESUME;
                    }
                    break;
                }
                case 23: {
                    if (event == 10 && (value.equals("CHANGE_STATUS") || value.equals("OK"))) {
                        this.seekAsync(this.seekPosition);
                        this.state = PlayerState.SET_POSITION_REQUESTING_PAUSED;
                        break;
                    }
                    if (event == 3 && this.resumeOnReady) {
                        this.state = PlayerState.PAUSE_REQUESTING_SET_POSITION_RESUME_NEED;
                    }
                    break;
                }
                case 24: {
                    if (event == 10 && (value.equals("CHANGE_STATUS") || value.equals("OK"))) {
                        this.seekAsync(this.seekPosition);
                        this.state = PlayerState.PLAY_SET_POSITION_REQUESTING;
                    }
                    break;
                }
                case 25: {
                    if (event == 10 && (value.equals("CHANGE_STATUS") || value.equals("OK"))) {
                        this.closeAsync();
                        this.state = PlayerState.CLOSE_REQUESTING;
                    }
                    break;
                }
                case 26: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.playAsync();
                        this.state = PlayerState.PLAY_REQUESTING_AFTER_POSITION_CHANGE;
                    }
                    break;
                }
                case 28: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.playAsync();
                        this.state = PlayerState.PLAY_REQUESTING;
                    }
                    break;
                }
                // Closing finishes only when both halves have arrived, in either order: an OK
                // reply and a successful event 9. Then the surface is detached and the machine
                // returns to idle.
                case 29: {
                    if (event == 10 && value.equals("OK")) {
                        this.okReceived = true;
                    }
                    else if (event == 9 && value.equals("SUCCESS")) {
                        this.surfaceReady = true;
                    }
                    if (this.surfaceReady && this.okReceived) {
                        this.detachSurface();
                        this.state = PlayerState.UNINITIALIZED;
                    }
                    break;
                }
                // Waits for the same pair of signals, but afterwards the controller waits for a
                // new surface instead of becoming idle.
                case 30: {
                    if (event == 10 && value.equals("OK")) {
                        this.okReceived = true;
                    }
                    else if (event == 9 && value.equals("SUCCESS")) {
                        this.surfaceReady = true;
                    }
                    if (this.surfaceReady && this.okReceived) {
                        this.detachSurface();
                        this.state = PlayerState.WAIT_SURFACE;
                    }
                    break;
                }
                // On the restart path, the reply to the outstanding request is followed by a close
                // that keeps the play-pending flag.
                case 31:
                case 32:
                case 36:
                case 37: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.closeAsync();
                        this.state = (this.state.isPlayPending() ? PlayerState.PLAY_CLOSE_REQUESTING_RESTART_NEED : PlayerState.CLOSE_REQUESTING_RESTART_NEED);
                    }
                    break;
                }
                case 33:
                case 38: {
                    if (event == 10 && (value.equals("CHANGE_STATUS") || value.equals("OK"))) {
                        this.closeAsync();
                        this.state = (this.state.isPlayPending() ? PlayerState.PLAY_CLOSE_REQUESTING_RESTART_NEED : PlayerState.CLOSE_REQUESTING_RESTART_NEED);
                    }
                    break;
                }
                // Once the close has both signals, the session is rebuilt with the stored
                // trackInfo, source and current surfaceView, which is not detached on this path.
                case 34:
                case 39: {
                    if (event == 10 && value.equals("OK")) {
                        this.okReceived = true;
                    }
                    else if (event == 9 && value.equals("SUCCESS")) {
                        this.surfaceReady = true;
                    }
                    if (this.surfaceReady && this.okReceived) {
                        this.open(this.context, this.trackInfo, this.source, this.surfaceView);
                        this.state = (this.state.isPlayPending() ? PlayerState.PLAY_OPEN_REQUESTING_BY_RESTART : PlayerState.OPEN_REQUESTING_BY_RESTART);
                    }
                    break;
                }
                // The reply leads to a seek to seekPosition, keeping the play-pending flag.
                case 35:
                case 40: {
                    if (event == 10 && value.equals("CHANGE_STATUS")) {
                        this.seekAsync(this.seekPosition);
                        this.state = (this.state.isPlayPending() ? PlayerState.PLAY_SET_POSITION_REQUESTING : PlayerState.SET_POSITION_REQUESTING);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            PlaybackController.LOG.info("[test]sendEvent: mCurrentState=" + this.state);
            // The listener runs inside the lock. A call back into sendEvent on the same thread
            // re-enters and runs a nested transition, while other threads wait.
            if (this.state != previousState) {
                this.stateListener.onPlaybackStateChanged(this.state);
            }
        }
    }

    /**
     * A seek is task code 3 carrying the position. With no session nothing is submitted, yet
     * callers still move to their seek states.
     */
    public final void seekAsync(final int position) {
        if (this.session != null) {
            final VericPlayer session = this.session;
            final ExecutorService executor = VericPlayer.executor;
            final IntArgTask task = new IntArgTask(3);
            task.target = session;
            task.value = position;
            executor.submit(task);
        }
    }

    /** The name MonitorPlayBackPresenter.stopPlayback sends its close (event 1) by. */
    public final void setFullBrightness(final int event, final Object value) {
        // Forwards unchanged, so callers get the same locking and transitions as sendEvent.
        this.sendEvent(event, value);
    }
}
