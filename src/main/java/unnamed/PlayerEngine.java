package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The engine under a VideoPlayer: the platform's MediaPlayer, the surface it draws on and the wish
 * to play (setPlaying, kept while the media opens or a seek runs, applied once it can be). It is
 * used on the thread that made it (checkThread), where MediaPlayer also calls it back. The surface
 * comes from a SurfaceView's holder, whose events surfaceCallback (a VideoSurfaceCallback) hands on
 * while useSurfaceHolder is set.
 */
public final class PlayerEngine implements MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    public static final Logger2 LOG = LoggerFactory.getLogger(PlayerEngine.class.getName());

    /** The size of the video as the engine shows it, and the rotation still to apply to it. */
    public static final class VideoFormat {
        public final int width;
        public final int height;
        public final int rotation;

        public VideoFormat(int width, int height, int rotation) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }

        @Override
        public String toString() {
            return width + "x" + height + " rotation=" + rotation;
        }
    }

    public final VideoPlayer player;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final Looper looper = Looper.myLooper();
    public final VideoSurfaceCallback surfaceCallback = new VideoSurfaceCallback();
    public SurfaceHolder surfaceHolder;
    public boolean useSurfaceHolder;
    public Surface surface;
    public int surfaceWidth;
    public int surfaceHeight;
    public VideoFormat videoFormat;
    public boolean playWhenReady;
    public boolean prepared;
    public boolean seeking;
    public boolean released;

    public PlayerEngine(VideoPlayer player) {
        this.player = player;
        surfaceCallback.renderer = this;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    /**
     * Opens the media; MediaPlayer then prepares it in the background. A path that is not HTTP is
     * a file. An HTTP path is the camera's: the user name and password that come with it (the
     * controller's referer and cookie) answer the camera's Basic or Digest challenge, as the
     * program's other requests to the camera do (HttpRequestParams); that probe runs on a thread
     * of its own and the media opens back on this one.
     */
    public void open(Context context, MediaInfo info) throws IOException {
        checkThread();
        if (!info.path.startsWith("http")) {
            mediaPlayer.setDataSource(info.path);
            mediaPlayer.prepareAsync();
            return;
        }
        Handler handler = new Handler(looper);
        new Thread(() -> {
            Map<String, String> headers;
            try {
                headers = new HttpRequestParams(info.path, "GET", info.referer, info.cookie).getAuthorizationHeaders(10000, 10000);
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
                headers = new HashMap<>();
            }
            Map<String, String> authorization = headers;
            handler.post(() -> {
                if (released) {
                    return;
                }
                try {
                    mediaPlayer.setDataSource(context, Uri.parse(info.path), authorization);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    LOG.error(e.getMessage(), e);
                    player.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }, "PlayerEngine open").start();
    }

    /** The engine is used only on the thread that made it. */
    public void checkThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Lets go of the holder whose surface the engine followed. */
    public void clearSurfaceHolder() {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
            surfaceHolder = null;
        }
        useSurfaceHolder = false;
    }

    /** The surface the video is drawn on; null draws nowhere. */
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (!released) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void setSurfaceSize(int width, int height) {
        if (width != surfaceWidth || height != surfaceHeight) {
            LOG.debug("surface size " + width + "x" + height);
            surfaceWidth = width;
            surfaceHeight = height;
        }
    }

    /** Plays or pauses now when the media is open and no seek runs; else once that is over. */
    public void setPlaying(boolean playing) {
        playWhenReady = playing;
        if (!prepared || seeking || released) {
            return;
        }
        if (playing) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** An exact seek shows the very frame; a fast one the key frame before it (while scrubbing). */
    public void seekTo(long millis, boolean exact) {
        seeking = true;
        mediaPlayer.seekTo(millis, exact ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    public long getPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public void release() {
        clearSurfaceHolder();
        if (!released) {
            released = true;
            mediaPlayer.release();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // MediaPlayer reports the size as shown, already turned by the file's rotation.
        if (videoFormat == null && mp.getVideoWidth() > 0 && mp.getVideoHeight() > 0) {
            videoFormat = new VideoFormat(mp.getVideoWidth(), mp.getVideoHeight(), 0);
        }
        player.onPrepared();
        setPlaying(playWhenReady);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (width > 0 && height > 0) {
            videoFormat = new VideoFormat(width, height, 0);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        seeking = false;
        player.onSeekComplete();
        setPlaying(playWhenReady);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.onEnded();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.onError(what, extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            player.onFirstFrame();
        }
        return false;
    }
}
