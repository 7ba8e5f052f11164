package unnamed;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;

/**
 * The view of a transfer screen's clip player (PlayerSeekBarFragment in ClipTransferFragment): the
 * player layout inflated into the screen's player frame, with its seek bar. presenter (also
 * playbackState) plays the session's clip and takes the seek bar's drags; view hands the seek bar,
 * its seek controller and the clip's source to the clip-load result; controls are the transport
 * controls that the screen builds on rootLayout. The clip plays in the layout's video view through
 * its player (VideoPlayerController), made here as the session's device, whose reports this view
 * shows (StatusListener): the play state on the controls, the played frame on the seek bar, and
 * a failure as the end of the play with its message.
 */
public abstract class BasePlayerFragment extends BaseFunctionView implements StatusListener {
    /** The player layout's root, which the controls and the insets listener use. */
    public final ConstraintLayout rootLayout;
    public final BaseSession session;
    public final ViewCallbackAdapter playerCallback;
    public final PlayerSeekBarPresenter presenter;
    public final PlayerSeekBarPresenter playbackState;
    public final SeekBarView view;
    public PlayerControls controls;
    public final VideoSurfaceView videoView;
    public final VideoPlayerController player;

    public BasePlayerFragment(AppContext context, FrameLayout frameLayout, BaseSession session, ViewCallbackAdapter playerCallback, PresenterFragment fragment) {
        super(context, frameLayout, R.layout.layout_player_seek_bar, fragment);
        this.rootLayout = frameLayout.findViewById(R.id.player_root);
        this.session = session;
        this.playerCallback = playerCallback;
        PlayerSeekBar seekBar = frameLayout.findViewById(R.id.player_seek_bar);
        this.presenter = new PlayerSeekBarPresenter(session, seekBar);
        this.playbackState = this.presenter;
        this.view = new SeekBarView(seekBar, this.presenter, this.presenter);
        this.videoView = frameLayout.findViewById(R.id.player_video);
        // The player starts created (status 1) and follows the video view's surface.
        VideoPlayerController player = new VideoPlayerController();
        player.context = context;
        player.videoView = videoView;
        player.playbackSource = (TransferState) session;
        player.setListener(this);
        player.setStatus(1);
        SurfaceCallback surfaceCallback = new SurfaceCallback(2);
        surfaceCallback.owner = player;
        videoView.getHolder().addCallback(surfaceCallback);
        this.player = player;
        ((TransferState) session).device = player;
    }

    /** The screen leaves for good (the fragment's detach): the player lets go of the clip. */
    @Override
    public void onResume4() {
        player.disconnect();
    }

    /** The surface shows the clip: the black the view covers it with until then goes. */
    @Override
    public void onStart() {
        videoView.setBackground(null);
    }

    @Override
    public void onEnabledChanged(boolean playing) {
        controls.setPlaying(playing);
    }

    /** The played frame. */
    @Override
    public void onProgress(int frame) {
        view.seekBar.setCurrentPosition(frame);
    }

    /** The clip stands on its first frame, ready to play: the controls and the header's actions act on it now. */
    @Override
    public void onComplete() {
        controls.refresh();
        ((ClipTransferFragment) functionFragment).refreshActions();
    }

    /** The play failed: the screen ends with the message, as a clip that cannot be loaded does. */
    @Override
    public void onDeviceInfo(String message, String path, String referer, String cookie, boolean retryable) {
        session.setError(message);
        functionFragment.post(new DispatchRunnable2(27, functionFragment));
    }

    /** The controls show the clip playing (their button pauses it). */
    public final void showPlaying() {
        controls.setPlaying(true);
    }

    /** The controls show the clip paused (their button plays it). */
    public final void showPaused() {
        controls.setPlaying(false);
    }
}
