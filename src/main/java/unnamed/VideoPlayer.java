package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one clip's range (MediaInfo) through a PlayerEngine and tells its PlayerControl how it
 * goes. state is held as an int like the app's other enums (ordinal + 1):
 * 1 idle, 2 opening (start), 3 open (the control attaches the surface, prepare, and sets 4),
 * 4 going to the range's first frame, 5 seeking while paused, 6 paused on a frame, 7 playing,
 * 8 at the end of the range. Positions are frames of the clip. A seek asked while another one
 * runs waits in pendingSeek, and only the last one asked is made.
 */
public final class VideoPlayer {
    public static final Logger2 LOG = LoggerFactory.getLogger(VideoPlayer.class.getName());

    public final Context context;
    public final MediaInfo info;
    public final PlayerControl listener;
    public final PlayerEngine engine;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int state = 1;
    public int pendingSeek = -1;
    public int lastPosition;
    public boolean scrubbing;

    /**
     * Posted by the control 2.5 s after it attached the surface: a player still waiting for its
     * first frame then counts as ready where it stands.
     */
    public final Runnable delayedRunnable = () -> {
        if (state == 4) {
            LOG.info("first frame late: ready at " + lastPosition);
            pendingSeek = -1;
            becomeReady();
        }
    };

    /** While playing: the played frame goes to the control, and the range's end stops the play. */
    public final Runnable positionTask = new Runnable() {
        @Override
        public void run() {
            if (state != 7) {
                return;
            }
            int frame = info.toFrame(engine.getPosition());
            if (frame >= info.rangeEnd) {
                onEnded();
                return;
            }
            lastPosition = frame;
            listener.setVolume(frame);
            handler.postDelayed(this, Math.max(10L, info.toMillis(1)));
        }
    };

    public VideoPlayer(Context context, MediaInfo info, PlayerControl listener) {
        this.context = context;
        this.info = info;
        this.listener = listener;
        this.engine = new PlayerEngine(this);
        this.lastPosition = info.rangeStart;
    }

    /** Opens the media; the control hears of it in prepare once the engine has it. */
    public void start() throws Exception {
        LOG.info("start " + info.path);
        setState(2);
        engine.open(context, info);
    }

    public void setState(int state) {
        LOG.debug("VideoPlayer state " + this.state + " -> " + state);
        this.state = state;
        handler.removeCallbacks(positionTask);
        if (state == 7) {
            handler.post(positionTask);
        }
    }

    public int getLastPosition() {
        return lastPosition;
    }

    /** Plays from the frame shown; at the end of the range, from its start again. */
    public void play() {
        switch (state) {
            case 5:
                engine.setPlaying(true);
                return;
            case 6:
            case 8:
                if (lastPosition >= info.rangeEnd) {
                    setState(5);
                    seek(info.rangeStart);
                    engine.setPlaying(true);
                    return;
                }
                engine.setPlaying(true);
                setState(7);
                return;
            case 7:
                return;
            default:
                LOG.warn("play in state " + state);
        }
    }

    /**
     * Goes to a frame of the range. Before the first frame stands the frame waits; during a seek
     * it waits for that seek's end. A paused player seeks in state 5, a playing one plays on from
     * there.
     */
    public void seekTo(int frame) {
        frame = info.clamp(frame);
        if (state < 5 || engine.seeking) {
            pendingSeek = frame;
            return;
        }
        if (state == 6 || state == 8) {
            setState(5);
        }
        seek(frame);
    }

    private void seek(int frame) {
        lastPosition = frame;
        engine.seekTo(info.toMillis(frame), !scrubbing);
    }

    /** While scrubbing seeks go to key frames; when it ends the last frame asked is sought exactly. */
    public void setScrubbing(boolean scrubbing) {
        this.scrubbing = scrubbing;
        if (!scrubbing && (state == 5 || state == 6)) {
            seekTo(pendingSeek >= 0 ? pendingSeek : lastPosition);
        }
    }

    public void release() {
        LOG.info("release");
        handler.removeCallbacks(positionTask);
        handler.removeCallbacks(delayedRunnable);
        engine.release();
        state = 1;
    }

    /** The control is done with the player: the same teardown as release. */
    public void destroy() {
        release();
    }

    public void onPrepared() {
        setState(3);
        listener.prepare();
        // With its surface attached the player goes to the range's first frame (or the frame
        // asked meanwhile).
        if (state == 4) {
            int frame = pendingSeek >= 0 ? pendingSeek : info.rangeStart;
            pendingSeek = -1;
            seek(frame);
        }
    }

    public void onSeekComplete() {
        if (pendingSeek >= 0) {
            int frame = pendingSeek;
            pendingSeek = -1;
            seek(frame);
            return;
        }
        switch (state) {
            case 4:
                handler.removeCallbacks(delayedRunnable);
                becomeReady();
                return;
            case 5:
                if (engine.playWhenReady) {
                    engine.setPlaying(true);
                    setState(7);
                } else {
                    setState(6);
                }
                listener.setVolume(lastPosition);
                return;
            default:
        }
    }

    private void becomeReady() {
        setState(6);
        listener.setVolume(lastPosition);
        listener.onReadyForPlay();
    }

    public void onFirstFrame() {
        listener.onSurfaceChanged();
    }

    /** The end of the range (or of the media): paused on the range's last frame. */
    public void onEnded() {
        if (state != 7) {
            return;
        }
        engine.setPlaying(false);
        lastPosition = info.rangeEnd;
        setState(8);
        listener.setVolume(lastPosition);
    }

    public void onError(int what, int extra) {
        LOG.error("MediaPlayer error what=" + what + " extra=" + extra);
        handler.removeCallbacks(delayedRunnable);
        listener.stop(extra == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT);
    }
}
