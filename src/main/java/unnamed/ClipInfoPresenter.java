package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The view of the clip player (PlayerClipInfoFragment): the player layout inflated into the
 * fragment's player frame. playerContainer holds the playback surface and its transport buttons,
 * which MonitorPlayBackPresenter (playbackPresenter) builds there; contentView is the area above
 * it that the insets listener (DispatchingCallback kind 3) moves below the status bar. Expanded,
 * the player fills the screen and contentView is hidden.
 */
public final class ClipInfoPresenter extends BaseFunctionView implements PlayBackHost {
    public final CheckableSession sessionModel;
    public final ViewCallbackAdapter playerCallback;
    public final ConstraintLayout playerContainer;
    public final View contentView;
    public MonitorPlayBackPresenter playbackPresenter;

    public ClipInfoPresenter(AppContext context, FrameLayout frameLayout, CheckableSession sessionModel, ViewCallbackAdapter playerCallback, PresenterFragment fragment) {
        super(context, frameLayout, R.layout.layout_player_clip_info, fragment);
        this.sessionModel = sessionModel;
        this.playerCallback = playerCallback;
        this.playerContainer = frameLayout.findViewById(R.id.player_container);
        this.contentView = frameLayout.findViewById(R.id.player_content_view);
    }

    public void showExpanded() {
        sessionModel.expanded = true;
        contentView.setVisibility(View.GONE);
    }

    @Override
    public boolean isExpanded() {
        return sessionModel.isExpanded();
    }

    public void showCollapsed() {
        sessionModel.expanded = false;
        contentView.setVisibility(View.VISIBLE);
    }
}
