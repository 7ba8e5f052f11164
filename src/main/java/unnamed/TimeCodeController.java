package unnamed;

import android.content.Context;

/**
 * The monitor's playback session (MonitorFragment.playbackState): the session MonitorController
 * sends its playback commands through, and whether the camera offers its playback mode
 * (MonitorFragment sets it from the camera's modes; the layouts' playback buttons follow it).
 */
public final class TimeCodeController extends BaseViewModel {
    public boolean available;

    public TimeCodeController(ConnectorDependencies manager, Context context) {
        super(manager, context);
    }
}
