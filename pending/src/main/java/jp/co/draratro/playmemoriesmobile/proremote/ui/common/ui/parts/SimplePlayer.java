/*
 * Plays one clip on a SurfaceView that builds its own layout inside a host FrameLayout. show()
 * inflates that layout, wires the play button and seek bar, and installs a PlayerUi, while
 * setClipInfo starts the Player. Two asynchronous events, onPlayerPrepared and surfaceCreated, may
 * arrive in either order. The status enum records which came first, and whichever arrives second
 * attaches the surface and moves to SURFACE_SETTING; onSurfaceReady then moves to STABLE and
 * starts playback. Player errors rebuild the whole view through show() while retries remain,
 * otherwise they are reported through RetryCallback, and surface destruction releases everything.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import log.Logger;
import log.LoggerFactory;

import clip.ClipInfo;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.TimeCode;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.BaseSurfaceView;

import player.Player;
import player.PlayerConfig;
import player.PlayerImpl;
import player.PlayerListener;

/**
 * Simple Video Player
 */
public class SimplePlayer extends BaseSurfaceView implements PlayerListener, View.OnClickListener, View.OnTouchListener, PlayerSeekBar.SeekBarListener {

    private static final Logger LOG = LoggerFactory.getLogger(SimplePlayer.class);
    /**
     * Placeholder used before show() installs the real UI and after release(), so player callbacks
     * can call playerUi without null checks.
     */
    private static final PlayerUi NO_OP_UI = new PlayerUi() {
        @Override
        public void hideLoading() { }

        @Override
        public void setPlayingState(final boolean playing) { }

        @Override
        public void setPosition(final TimeCode timeCode) { }
    };
    /**
     * Placeholder with the same role for retryCallback, so onPlayerError can notify without a null
     * check.
     */
    private static final RetryCallback NO_OP_RETRY_CALLBACK = new RetryCallback() {
        @Override
        public void onRetryRequired(final boolean requested) { }
    };

    /**
     * Created once by setClipInfo, and only when the config is valid; otherwise it stays null.
     */
    private Player player;
    private ClipInfo clipInfo;
    private FrameLayout baseLayout;
    /**
     * Rebuild attempts left, decremented on each retried error and handed to the fresh instance
     * that show() creates.
     */
    private int retryCounter;

    /**
     * Constructor.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public SimplePlayer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Registers the surface callback and sets status to CREATED before any clip is given.
        initPlayer();
        player = null;
        clipInfo = null;
        // Default of four attempts, overwritten by show() through setPlayerRetryCounter.
        retryCounter = 4;
    }

    /**
     * CREATED: neither event yet; PLAYER_PREPARED: player ready but no surface; SURFACE_CREATED:
     * surface but no prepared player; SURFACE_SETTING: attach requested, awaiting onSurfaceReady;
     * STABLE: controls active; RELEASED: after the surface is destroyed, and no handler leaves
     * this state.
     */
    private enum PlayerStatus {
        CREATED,
        PLAYER_PREPARED,
        SURFACE_CREATED,
        SURFACE_SETTING,
        STABLE,
        RELEASED
    }

    private PlayerStatus status;
    /**
     * Desired playback state; it starts true so playback begins by itself once STABLE is reached.
     */
    private boolean playing;
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) { }

        @Override
        public void surfaceCreated(final SurfaceHolder holder) {
            // The surface came first, so only record it; if the player was already prepared, this
            // is the second event and the surface is attached now. Other states are ignored so a
            // repeated callback never attaches twice.
            switch (status) {
                case CREATED:
                    setStatus(PlayerStatus.SURFACE_CREATED);
                    break;
                case PLAYER_PREPARED:
                    setStatus(PlayerStatus.SURFACE_SETTING);
                    player.attachSurface(SimplePlayer.this);
                    break;
                case SURFACE_CREATED:
                    // fall through
                case SURFACE_SETTING:
                    // fall through
                case STABLE:
                    // fall through
                case RELEASED:
                    // fall through
                default:
                    break;
            }
        }

        @Override
        public void surfaceDestroyed(final SurfaceHolder holder) {
            // Once released, every status-switched method below ignores input, because none of
            // them handles RELEASED.
            release();
        }
    };

    /**
     * Order matters: setClipInfo starts the player before the UI exists, so early callbacks hit
     * the no-op UI until setPlayerUi runs last.
     */
    public static final void show(final FrameLayout baseLayout, final ClipInfo clipInfo, final RetryCallback retryCallback, final int retryCounter) {
        Context context = baseLayout.getContext();
        // Clears the host, including any earlier player view being replaced on a retry.
        baseLayout.removeAllViews();
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_simpleplayer, null);
        SimplePlayer simplePlayer = (SimplePlayer) layout.findViewById(R.id.simpleplayer);
        simplePlayer.setBaseLayout(baseLayout);
        simplePlayer.setClipInfo(clipInfo);
        simplePlayer.setPlayerRetryCounter(retryCounter);

        ImageButton controllerPlay = (ImageButton) layout.findViewById(R.id.simpleplayer_controller_play);
        controllerPlay.setOnClickListener(simplePlayer);
        PlayerSeekBar controllerSeekbar = (PlayerSeekBar) layout.findViewById(R.id.simpleplayer_controller_seekbar);
        controllerSeekbar.setClipInfo(clipInfo);
        controllerSeekbar.setInOutImageDisplay(false);
        controllerSeekbar.d(simplePlayer);

        ImageView loading = (ImageView) layout.findViewById(R.id.simpleplayer_loading);
        // Centers the inflated player inside the host layout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        baseLayout.addView(layout, lp);

        simplePlayer.setRetryCallback(retryCallback);
        simplePlayer.setPlayerUi(new PlayerUiImpl(loading, controllerPlay, controllerSeekbar));
    }

    private void initPlayer() {
        status = PlayerStatus.CREATED;
        playing = true;
        getHolder().addCallback(surfaceCallback);
        playerUi = NO_OP_UI;
        retryCallback = NO_OP_RETRY_CALLBACK;
        // Pairs with onTouch, which consumes every touch on the surface.
        setOnTouchListener(this);
    }

    private void setStatus(final PlayerStatus status) {
        LOG.debug("Simple Player Status " + this.status + " -> " + status);
        this.status = status;
    }

    /**
     * Swapping in the placeholders first stops late player callbacks from touching the old views
     * or reporting retries; player is null here if no valid clip was set.
     */
    private void release() {
        playerUi = NO_OP_UI;
        retryCallback = NO_OP_RETRY_CALLBACK;
        setStatus(PlayerStatus.RELEASED);
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onLoadStarted() { }

    @Override
    public void onPositionChanged(final Player player, final int position) {
        // Converts the raw position through the player into a TimeCode, whose frame count then
        // drives the seek bar.
        TimeCode currentTimeCode = player.getTimeCodeAt(position);
        playerUi.setPosition(currentTimeCode);
    }

    @Override
    public void onPlayerPrepared(final Player player) {
        // Mirror of surfaceCreated: prepared first means only record it, and a surface that
        // already exists means attach now.
        switch (status) {
            case CREATED:
                setStatus(PlayerStatus.PLAYER_PREPARED);
                break;
            case SURFACE_CREATED:
                setStatus(PlayerStatus.SURFACE_SETTING);
                this.player.attachSurface(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSurfaceReady(final Player player) {
        // Only an attach in progress leads to STABLE. Playback starts only if playing is still
        // true; a pause before this point is ignored because pause acts only in STABLE.
        switch (status) {
            case SURFACE_SETTING:
                setStatus(PlayerStatus.STABLE);
                playerUi.hideLoading();
                if (playing) {
                    this.player.play();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerIdle(final Player player) { }

    /**
     * Example with four attempts: a retryable error leaves three and rebuilds. When shouldRetry is
     * false or no attempts remain, the callback receives false if attempts remain or the clip is
     * unavailable. So true is sent only when attempts are used up and the clip is still available.
     */
    @Override
    public void onPlayerError(final Player player, final boolean shouldRetry) {
        LOG.warn("SimplePlayer Error.　Reconnect=" + shouldRetry);
        boolean retry = true;

        // Reconnection attempt
        if (shouldRetry && retryCounter > 0) {
            retryCounter--;
            // Retry
            if (baseLayout != null) {
                // Without a base layout the counter is still decremented, but nothing is rebuilt
                // and no callback fires.
                SimplePlayer.show(baseLayout, clipInfo, retryCallback, retryCounter);
            }
            return;
        }

        if (retryCounter > 0) {
            retry = false;
        } else if (!clipInfo.isAvailable()) {
            retry = false;
        }
        retryCallback.onRetryRequired(retry);
    }

    @Override
    public void onPlaybackComplete(final Player player) {
        // At the end of the clip the player pauses and the button shows play; because playing is
        // cleared, the next toggle calls play.
        switch (status) {
            case STABLE:
                playing = false;
                playerUi.setPlayingState(false);
                this.player.pause();
                break;
            case PLAYER_PREPARED:
                // fall through
            case SURFACE_CREATED:
                // fall through
            case SURFACE_SETTING:
                // fall through
            case CREATED:
                // fall through
            case RELEASED:
                // fall through
            default:
                break;
        }
    }

    /**
     * Get Player retry counter
     *
     * @return int(counter left)
     */
    public int getPlayerRetryCounter() {
        return retryCounter;
    }

    /**
     * Pause playback
     */
    public void pause() {
        // Acts only once STABLE; before that the call has no effect and leaves playing unchanged.
        switch (status) {
            case STABLE:
                playing = false;
                playerUi.setPlayingState(false);
                player.pause();
                break;
            case PLAYER_PREPARED:
                // fall through
            case SURFACE_CREATED:
                // fall through
            case SURFACE_SETTING:
                // fall through
            case CREATED:
                // fall through
            case RELEASED:
                // fall through
            default:
                break;
        }
    }

    @Override
    public void onSeekTo(final int position) {
        // Builds a timecode at the clip's start frame and advances it by position frames, so the
        // seek bar's value is treated as a frame offset from the clip start.
        TimeCode seekTimeCode = new TimeCode(clipInfo.getStartFrame(), clipInfo.getEndFrameText());
        seekTimeCode.addFrames(position);
        player.seekTo(seekTimeCode.getFrameNumber());
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.simpleplayer_controller_play) {
            togglePlayback();
        }
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Returning true consumes every touch on the surface.
        return true;
    }

    @Override
    public void onPauseRequested() {
        pause();
    }

    /**
     * Start (resume) playback
     */
    public void play() {
        switch (status) {
            case STABLE:
                playing = true;
                playerUi.setPlayingState(true);
                player.play();
                break;
            case PLAYER_PREPARED:
                // fall through
            case SURFACE_CREATED:
                // fall through
            case SURFACE_SETTING:
                // fall through
            case CREATED:
                // fall through
            case RELEASED:
                // fall through
            default:
                break;
        }
    }

    private RetryCallback retryCallback;

    /**
     * Set RetryCallback
     *
     * @param callback the RetryCallback to notify events.
     */
    public void setRetryCallback(final RetryCallback callback) {
        // A null callback is ignored, keeping the previous one or the placeholder.
        if (callback != null) {
            this.retryCallback = callback;
        }
    }

    /**
     * Callback to retry Simple Player
     */
    public interface RetryCallback {
        /**
         * @param required is Retry needs
         */
        void onRetryRequired(boolean required);
    }

    private PlayerUi playerUi;

    /**
     * Set Player UI
     *
     * @param playerUi playerUi to attach
     */
    public void setPlayerUi(final PlayerUi playerUi) {
        // A null UI is ignored, keeping the previous one or the placeholder.
        if (playerUi != null) {
            this.playerUi = playerUi;
        }
    }

    public void setBaseLayout(final FrameLayout baseLayout) {
        this.baseLayout = baseLayout;
    }

    /**
     * Set ClipInfo to object and start playback
     *
     * @param clipInfo clip to play
     */
    public void setClipInfo(final ClipInfo clipInfo) {
        // Only the first call takes effect; while a player exists, later calls are ignored and
        // clipInfo is unchanged.
        if (player == null) {
            this.clipInfo = clipInfo;
            TimeCode timeCode = new TimeCode(clipInfo.getStartFrame(), clipInfo.getEndFrameText());
            // The frame count from the start frame to the end frame text is used as the clip
            // duration in the config.
            int duration = timeCode.getFrameCount();

            // The end frame text must parse as an integer, or Integer.parseInt throws
            // NumberFormatException; it is reduced by one to get the last frame.
            PlayerConfig config = new PlayerConfig(clipInfo.getContentUri(false, true), true, clipInfo.hasAudio(),
                    clipInfo.getClipName(), "", "00000000", clipInfo.getStartFrame(),
                    0, duration, duration, new TimeCode(Integer.parseInt(clipInfo.getEndFrameText()) - 1, "00000000", clipInfo.getStartFrame()).getFrameNumber(), clipInfo.getStorageId());
            // An invalid config leaves player null, so status never reaches STABLE, and play and
            // pause have no effect.
            if (config.isValid()) {
                player = new PlayerImpl(getContext(), config, this);
                player.start();
            }
        }
    }

    /**
     * Set Player retry counter
     *
     * @param counter number of retries left
     */
    public void setPlayerRetryCounter(final int counter) {
        retryCounter = counter;
    }

    /**
     * Toggle playback (play/pause)
     */
    public void togglePlayback() {
        // Branches on the desired state; before STABLE neither branch changes playing, so repeated
        // toggles do nothing.
        if (playing) {
            pause();
        } else {
            play();
        }
    }

    /**
     * Simple Player UIs
     */
    public interface PlayerUi {
        /**
         * Hide loading layout
         */
        void hideLoading();

        /**
         * Modify current playback state
         *
         * @param isPlaying isPlaying flag
         */
        void setPlayingState(boolean isPlaying);

        /**
         * Set current playback position.
         *
         * @param timeCode current position
         */
        void setPosition(TimeCode timeCode);
    }

    private static class PlayerUiImpl implements PlayerUi {
        private final ImageView loadingView;
        private final ImageButton playButton;
        private final PlayerSeekBar seekBar;

        PlayerUiImpl(final ImageView loadingView, final ImageButton playButton, final PlayerSeekBar seekBar) {
            this.loadingView = loadingView;
            this.playButton = playButton;
            this.seekBar = seekBar;
        }

        @Override
        public void hideLoading() {
            // INVISIBLE keeps the loading image's layout space, so the controls do not shift.
            loadingView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void setPlayingState(final boolean isPlaying) {
            playButton.setImageResource(isPlaying ? R.drawable.ic_icon_playback_pause : R.drawable.ic_icon_playback_play);
        }

        @Override
        public void setPosition(final TimeCode timeCode) {
            // The seek bar position is set in frames, taken from the timecode's frame count.
            seekBar.setCurrentPosition(timeCode.getFrameCount());
        }
    }
}
