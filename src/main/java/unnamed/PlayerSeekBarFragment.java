/*
 * Shows a seek-bar player view backed by a seek-bar presenter. onStart2 releases the presenter
 * before the base hook runs. refreshPlayer shows the geotag button, loads the session's clip
 * source into the seek bar and sets its display marks. It then syncs the presenter, moves to the
 * clip's start frame and starts playback.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;

public final class PlayerSeekBarFragment extends BasePlayerFragment {

    public PlayerSeekBarFragment(AppContext context, FrameLayout frameLayout, BaseSession session, ViewCallbackAdapter adapter, PresenterFragment presenter) {
        super(context, frameLayout, session, adapter, presenter);
    }

    @Override
    public final void onStart2() {
        ((PlayerSeekBarPresenter) presenter).release();
        super.onStart2();
    }

    public final void refreshPlayer() {
        this.rootLayout.findViewById(R.id.geotag_button).setVisibility(View.VISIBLE);
        PlayerSeekBarPresenter p = (PlayerSeekBarPresenter) this.presenter;
        BaseSession session = p.session;
        PlayerSeekBar bar = p.seekBar;
        // A NullPointerException at any step is logged and the remaining steps are skipped, but
        // the geotag button stays visible.
        try {
            bar.setClipInfo(((TransferState) session).buildSource());
            // As another version's player controller shows a clip played from its URI: the handle
            // on the played frame, the in/out marks only for a partial upload (which stays off).
            bar.setCurrentImageDisplay(true);
            bar.setInOutImageDisplay(false);
            p.syncState();
            // The session must be a TransferState; a ClassCastException here is not caught.
            bar.setCurrentPosition(((TransferState) session).clipStart.frameCount);
            p.startPlayback();
        } catch (NullPointerException e) {
            PlayerSeekBarPresenter.LOG.error(e.getMessage(), e);
        }
    }

    static {
        int logLevel = LoggerFactory.logLevel;
        LoggerFactory.getLogger(PlayerSeekBarFragment.class.getName());
    }
}
