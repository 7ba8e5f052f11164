package unnamed;

import android.content.Context;

/**
 * The monitor screen's framing frame session (MonitorFragment.framingFramePresenter): it holds how
 * the framing frame is drawn (framingState, loaded from the preferences when the screen is made),
 * which the screen applies on each status and the framing dialog shows.
 */
public final class SceneController extends BaseViewModel {
    public FramingState framingState;

    public SceneController(ConnectorDependencies owner, Context context) {
        super(owner, context);
    }
}
