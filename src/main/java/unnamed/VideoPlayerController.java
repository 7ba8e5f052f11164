/*
 * Drives one video playback through an integer status that only setStatus assigns, logging each
 * transition. showMessage stores the media path, referer and cookie. startPlayer and createPlayer
 * then build a VideoPlayer from that info plus playbackSource and the stored range, passing this
 * controller to it. prepare, onReadyForPlay and onSurfaceChanged are the interface callbacks that
 * advance the status; onReadyForPlay moves it to 6 and starts playback. connect and release play
 * or pause and flip the playing flag, while stop and disconnect destroy the player. Events go out
 * to the StatusListener in surfaceView, which setListener never leaves null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class VideoPlayerController extends AbstractRemoteControl implements PlayerControl {
    public Context context;
    /**
     * Receives all outgoing events; methods call it without null checks, so setListener must run
     * before any of them.
     */
    public StatusListener surfaceView;
    public VideoSurfaceView videoView;
    public String mediaFilePath;
    public String mediaReferer;
    public String mediaCookie;
    public VideoPlayer player;
    /**
     * setRange stores the range start here and the end in videoHeight; createPlayer falls back to
     * 0 and to the source's int value minus 1 when they are null.
     */
    public Integer videoWidth;
    public Integer videoHeight;
    public TransferState playbackSource;
    /**
     * Set by connect and cleared by release even when their status check then skips the player
     * call; resume toggles on it.
     */
    public boolean playing;
    public int status;
    public static final Logger2 LOG = LoggerFactory.getLogger(VideoPlayerController.class.getName());


    @Override
    public void disconnect() {
        LOG.info("release");
        int status = this.status;
        if (StringUtils2.statusMatches(8, status)) {
            return;
        }
        try {
            VideoPlayer player = this.player;
            if (player != null) {
                player.destroy();
                this.player = null;
            }
        } catch (Exception exception) {
            LOG.error(exception.getMessage(), exception);
        } finally {
            setStatus(8);
        }
    }

    @Override
    public void connect() {
        LOG.info("play");
        try {
            // The flag and the listener change before the status check, so outside status 6 the
            // request is only remembered; onReadyForPlay calls connect again once status 6 is
            // reached.
            playing = true;
            this.surfaceView.onEnabledChanged(true);
            if(!StringUtils2.statusMatches(status, 6)) {
                return;

            }
            this.player.play();
        } catch (Exception exception) {
            LOG.error(exception.getMessage(), exception);
        }
    }

    @Override
    public void release() {
        Logger2 logger2 = LOG;
        logger2.info("pause");
        try {
            // Like connect, the flag and the listener change before the status check; outside
            // status 6 only a warning is logged.
            playing = false;
            this.surfaceView.onEnabledChanged(false);
            if (StringUtils2.statusMatches(status, 6)) {
                VideoPlayer player = this.player;
                PlayerEngine engine = player.engine;
                // Player state groups 5 and 7 move the player to state 6; groups 4 and 6 share the
                // block below, which moves it to state 5; any other group leaves the player as it
                // is.
                int group = StringUtils2.getGroup(player.state);
                if (group != 4) {
                    if (group == 5) {
                        player.setState(6);
                        engine.setPlaying(false);
                        return;
                    }
                    if (group != 6) {
                        if (group != 7) {
                            return;
                        }
                        player.setState(6);
                        engine.setPlaying(false);
                        return;
                    }
                }
                // Raw state 7 is captured before setState overwrites it; only then does the pause
                // also seek to getLastPosition() + 1.
                boolean seekToLastPosition = player.state == 7;
                player.setState(5);
                engine.setPlaying(false);
                if (seekToLastPosition) {
                    VideoPlayer.LOG.debug("pause seekToLastPosition");
                    player.seekTo(player.getLastPosition() + 1);
                }
                return;
            }
            logger2.warn("Pause error PlayerStatus:" + LogUtils.playerStateName(status));
        } catch (Exception exception) {
            logger2.error(exception.getMessage(), exception);
        }
    }

    @Override
    public void beginScrub() {
        LOG.info("beginScrub");
        VideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            videoPlayer.setScrubbing(true);
        }
    }

    @Override
    public void endScrub() {
        LOG.info("endScrub");
        VideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            videoPlayer.setScrubbing(false);
        }
    }

    @Override
    public void setListener(StatusListener mediaRemoteControlSurfaceViewCallback) {
        // A null listener is replaced by a NoOpDeviceCallbacks, so surfaceView stays non-null.
        if (mediaRemoteControlSurfaceViewCallback != null) {
            surfaceView = mediaRemoteControlSurfaceViewCallback;
        } else {
            surfaceView = new NoOpDeviceCallbacks(24);
        }
    }

    @Override
    public void resume() {
        LOG.info("togglePlay");
        try {
                // Calls release while playing and connect otherwise; both catch their own
                // exceptions.
                boolean z = playing;
            if (z) {
                release();
            } else {
                connect();
            }
        } catch (Exception exception) {
            LOG.error(exception.getMessage(), exception);
        }
    }

    @Override
    public void setRange(int start, int end) {
        // Kept for players created later; a player that already exists also gets the range written
        // into its MediaInfo.
        videoWidth = start;
        videoHeight = end;
        VideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            MediaInfo mediaInfo = videoPlayer.info;
            mediaInfo.rangeStart = start;
            mediaInfo.rangeEnd = end;
        }
    }

    @Override
    public boolean isReady() {
        VideoPlayer videoPlayer = player;
        // False with no player; otherwise true when the player's state matches 8 or 6.
        return videoPlayer != null && (StringUtils2.statusMatches(8, videoPlayer.state) || StringUtils2.statusMatches(6, videoPlayer.state));
    }

    @Override
    public boolean isActive() {
        return playing;
    }


    @Override
    public void refresh() {
        VideoPlayer videoPlayer = player;
        if (videoPlayer != null) {
            // For a player in state group 5 or 7, pendingSeek is reset to -1; other groups and a
            // null player are left alone.
            int matchedGroup = StringUtils2.getGroup(videoPlayer.state);
            if (matchedGroup == 5 || matchedGroup == 7) {
                videoPlayer.pendingSeek = -1;
            }
        }
    }


    @Override
    public void pause() {
        release();
    }

    @Override
    public void showMessage(String mMediaFilePath, String mediaReferer, String mediaCookie) {
        LOG.info("setMediaInfo mediaFilePath=" + mMediaFilePath);
        // Only status groups 0 and 2 accept new media, and the path is passed through
        // ByteStrings.encodeUrl first. The player starts at once when status matches 3; otherwise
        // status becomes 2, so a later startPlayer can build it.
        switch (StringUtils2.getGroup(this.status)) {
            case 0:
            case 2:
                this.mediaFilePath = ByteStrings.encodeUrl(mMediaFilePath);
                this.mediaReferer = mediaReferer;
                this.mediaCookie = mediaCookie;
                if (!StringUtils2.statusMatches(this.status, 3)) {
                    setStatus(2);
                    return;
                }
                startPlayer();
                return;
            default:
                LOG.warn("Error Player Status:" + LogUtils.playerStateName(status));
                return;
        }
    }

    public void createPlayer() {
        TransferState playbackSource = this.playbackSource;
        try {
            // Status is set to 4 before construction, so a failure here is only logged and leaves
            // status at 4 with no player.
            setStatus(4);
            // Referer and cookie are passed only for paths starting with "http", and empty strings
            // otherwise. With a source int value of 100 and no range set, MediaInfo gets the range
            // 0 to 99.
            VideoPlayer player = new VideoPlayer(this.context, new MediaInfo(
                    this.mediaFilePath,
                    this.mediaFilePath.startsWith("http") ? this.mediaReferer : "",
                    this.mediaFilePath.startsWith("http") ? this.mediaCookie : "",
                    playbackSource.buildSource().getFirstDigest(),
                    playbackSource.buildSource().isEnabled(),
                    videoWidth != null ? videoWidth.intValue() : 0,
                    videoHeight != null ? videoHeight.intValue() : playbackSource.buildSource().getIntValue() - 1,
                    playbackSource.buildSource().getIntValue(),
                    playbackSource.timestamp,
                    playbackSource.buildSource().getKey()), this);
            this.player = player;
            player.start();
        } catch (Exception exception) {
            LOG.error(exception.getMessage(), exception);
        }
    }

    @Override
    public void selectItem(int i) {
        try {
            // A missing player or a failed seek is only logged.
            player.seekTo(i);
        } catch (Exception exception) {
            LOG.error(exception.getMessage(), exception);
        }
    }

    public void startPlayer() {
        Logger2 logger2 = LOG;
        logger2.info("startPlayer mMediaFilePath=" + this.mediaFilePath);
        try {
            int group = StringUtils2.getGroup(status);
            // Only status groups 1 and 2 may create a player; other groups log a warning.
            if (!(group == 1 || group == 2)) {
                logger2.warn("StartPlayer error Status:" + LogUtils.playerStateName(status));
                return;
            }
            createPlayer();
        } catch (Exception exception) {
            logger2.error(exception.getMessage(), exception);
        }
    }

    @Override
    public void prepare() {
        int group = StringUtils2.getGroup(this.status);
        // Runs only in status group 3; in any other group it logs and returns without touching the
        // status.
        if (group != 3) {
            Logger2 logger = LOG;
            logger.info("onPrepare Illegal Status:" + LogUtils.playerStateName(this.status));
            return;
        }
        VideoPlayer player = this.player;
        VideoSurfaceView videoView = this.videoView;
        PlayerEngine engine = player.engine;
        // The view and surface setup below runs only while the player's own state is in group 2,
        // but status moves to 5 either way.
        if (StringUtils2.getGroup(player.state) == 2) {
            engine.checkThread();
            PlayerEngine.VideoFormat format = engine.videoFormat;
            int width;
            int height;
            if (format != null && (width = format.width) > 0 && (height = format.height) > 0) {
                int rotation = format.rotation;
                float ratioWidth;
                float ratioHeight;
                // A rotated video swaps its width and height
                if (rotation != 90 && rotation != 270) {
                    ratioWidth = width;
                    ratioHeight = height;
                } else {
                    ratioWidth = height;
                    ratioHeight = width;
                }
                // Example: 1920×1080 at rotation 90 gives 1080/1920 = 0.5625, and at rotation 0
                // about 1.78; without a view the ratio is computed but not applied.
                if (videoView != null) {
                    videoView.setVideoWidthHeightRatio(ratioWidth / ratioHeight);
                }
            } else {
                VideoPlayer.LOG.info("setClipRatio: videoFormat not ready: " + format);
            }
            // player.delayedRunnable runs on the main looper 2500 ms later, whatever thread this
            // callback arrives on.
            new Handler(Looper.getMainLooper()).postDelayed(player.delayedRunnable, 2500L);
            engine.checkThread();
            SurfaceHolder holder;
            if (videoView == null) {
                holder = null;
            } else {
                holder = videoView.getHolder();
            }
            engine.checkThread();
            // A null holder detaches the engine from any surface. Otherwise the engine takes the
            // holder and registers its surfaceCallback. It uses the surface and frame size only
            // when the surface is already valid, falling back to null and 0×0.
            if (holder == null) {
                engine.checkThread();
                engine.clearSurfaceHolder();
                engine.setSurface(null);
                engine.setSurfaceSize(0, 0);
            } else {
                engine.clearSurfaceHolder();
                engine.useSurfaceHolder = true;
                engine.surfaceHolder = holder;
                holder.addCallback(engine.surfaceCallback);
                Surface surface = holder.getSurface();
                if (surface != null && surface.isValid()) {
                    engine.setSurface(surface);
                    Rect surfaceFrame = holder.getSurfaceFrame();
                    engine.setSurfaceSize(surfaceFrame.width(), surfaceFrame.height());
                } else {
                    engine.setSurface(null);
                    engine.setSurfaceSize(0, 0);
                }
            }
            // The player moves to state 4 only after the surface setup above.
            player.setState(4);
        }
        setStatus(5);
    }

    public void setStatus(int i) {
        Logger2 logger = LOG;
        logger.debug("PlayerStatus " + LogUtils.playerStateName(this.status) + " -> " + LogUtils.playerStateName(i));
        // The only place status is assigned; the debug log names both the old and the new state.
        this.status = i;
    }

    @Override
    public void onSurfaceChanged() {
        this.surfaceView.onStart();
    }

    @Override
    public void onReadyForPlay() {
        // Accepted only in status group 4. Status moves to 6 and the listener is told; then
        // connect can pass its status-6 check and play.
        int group = StringUtils2.getGroup(this.status);
        if (group != 4) {
            LOG.info("onPrepare Illegal Status:" + LogUtils.playerStateName(this.status));
            return;
        }
        LOG.info("onReadyForPlay play");
        setStatus(6);

        this.surfaceView.onComplete();
        connect();
    }

    @Override
    public void stop(boolean z) {
        // Status groups 6 and 7 return early. Otherwise status becomes 7, the player is destroyed
        // and dropped, and the listener gets the clip_transfer_fragment string with the stored
        // path, referer, cookie and z. The listener is then disabled.
        int group = StringUtils2.getGroup(this.status);
        if (group == 6 || group == 7) {
            LOG.debug("Already stopped.");
            return;
        }
        setStatus(7);
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.destroy();
        }
        this.player = null;
        this.surfaceView.onDeviceInfo(this.context.getString(R.string.clip_transfer_fragment), this.mediaFilePath, this.mediaReferer, this.mediaCookie, z);
        this.surfaceView.onEnabledChanged(false);
    }

    @Override
    public void setVolume(int i) {
        // Forwards the value unchanged to the listener's onProgress.
        this.surfaceView.onProgress(i);
    }
}
