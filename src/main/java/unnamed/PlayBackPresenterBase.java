package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ProgressImage;

/**
 * The clip player's view (MonitorPlayBackPresenter): its controls (layout_monitor_playback) are
 * added to the host's player container, and the views the presenter fills are kept: the position
 * bar (clipInfoView), the clip's name and "current / total" count, and the issue overlay with its
 * spinner and error text. content is the session whose clip plays.
 */
public abstract class PlayBackPresenterBase {
    public final AppContext context;
    public final Object content;
    public final ViewCallbackAdapter callback;
    public final ConstraintLayout container;
    public final PlayerSeekBar clipInfoView;
    public final TextView nameText;
    public final TextView countText;
    public final View errorOverlay;
    public final ProgressImage progressImage;
    public final View errorView;
    public final TextView errorText;

    public PlayBackPresenterBase(AppContext context, CheckableSession session, ViewCallbackAdapter callback, ConstraintLayout container) {
        this.context = context;
        this.content = session;
        this.callback = callback;
        this.container = container;
        View controls = LayoutInflater.from(context).inflate(R.layout.layout_monitor_playback, container, false);
        container.addView(controls);
        this.clipInfoView = controls.findViewById(R.id.playback_seek_bar);
        this.nameText = controls.findViewById(R.id.playback_clip_name);
        this.countText = controls.findViewById(R.id.playback_clip_count);
        this.errorOverlay = controls.findViewById(R.id.playback_error_overlay);
        this.progressImage = controls.findViewById(R.id.playback_progress);
        this.errorView = controls.findViewById(R.id.playback_error_view);
        this.errorText = controls.findViewById(R.id.playback_error_text);
    }

    /** The screen is left: playback stops; true when the leave was taken here. */
    public abstract boolean is();

    /** Whether the host shows the player full screen. */
    public abstract boolean isFullBrightness();

    /** The presenter lets go of the controller's listener. */
    public abstract void save();
}
