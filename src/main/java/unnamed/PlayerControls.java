package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The transport controls of a transfer screen's clip player, on the player's root layout: the
 * play/pause button, which plays or pauses the clip, and the control row, which a tap on the
 * player shows or hides. They are enabled once the clip's metadata is loaded (refresh). target is
 * the screen (a PresenterFragment).
 */
public final class PlayerControls {
    public final PlayerSeekBarFragment player;
    public final AppContext context;
    public final TransferState state;
    public final ViewCallbackAdapter callback;
    public final Object target;
    public final View controlRow;
    public final Button playButton;

    public PlayerControls(PlayerSeekBarFragment player, AppContext context, TransferState state, ViewCallbackAdapter callback, ConstraintLayout rootLayout) {
        this.player = player;
        this.context = context;
        this.state = state;
        this.callback = callback;
        this.target = player.functionFragment;
        this.controlRow = rootLayout.findViewById(R.id.player_controls);
        this.playButton = rootLayout.findViewById(R.id.player_play_button);
        playButton.setOnClickListener(v -> togglePlayback());
        rootLayout.setOnClickListener(v -> toggleVisibility());
        refresh();
    }

    private void togglePlayback() {
        PlayerSeekBarPresenter presenter = player.presenter;
        if (presenter.isPlaying()) {
            presenter.release();
            player.showPaused();
        } else {
            presenter.startPlayback();
            player.showPlaying();
        }
    }

    /** The button shows what a tap does: pause while the clip plays, play otherwise. */
    public void setPlaying(boolean playing) {
        playButton.setText(playing ? R.string.player_pause : R.string.player_play);
    }

    /** The controls act only on a loaded clip. */
    public void refresh() {
        boolean ready = state.isReady();
        playButton.setEnabled(ready);
        player.view.seekBar.setAvailableSeekControl(ready);
        setPlaying(player.presenter.isPlaying());
    }

    public void toggleVisibility() {
        controlRow.setVisibility(controlRow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
