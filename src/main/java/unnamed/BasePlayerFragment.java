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
 * controls that the screen builds on rootLayout.
 */
public abstract class BasePlayerFragment extends BaseFunctionView {
    /** The player layout's root, which the controls and the insets listener use. */
    public final ConstraintLayout rootLayout;
    public final BaseSession session;
    public final ViewCallbackAdapter playerCallback;
    public final PlayerSeekBarPresenter presenter;
    public final PlayerSeekBarPresenter playbackState;
    public final SeekBarView view;
    public PlayerControls controls;

    public BasePlayerFragment(AppContext context, FrameLayout frameLayout, BaseSession session, ViewCallbackAdapter playerCallback, PresenterFragment fragment) {
        super(context, frameLayout, R.layout.layout_player_seek_bar, fragment);
        this.rootLayout = frameLayout.findViewById(R.id.player_root);
        this.session = session;
        this.playerCallback = playerCallback;
        PlayerSeekBar seekBar = frameLayout.findViewById(R.id.player_seek_bar);
        this.presenter = new PlayerSeekBarPresenter(session, seekBar);
        this.playbackState = this.presenter;
        this.view = new SeekBarView(seekBar, this.presenter, this.presenter);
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
