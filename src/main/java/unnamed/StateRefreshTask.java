package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Reads the connected camera and the status its connection keeps again and hands them to the
 * screen state it is run for (parent, a ScreenState), as MonitorFragment does when the monitor
 * lock changes or the screen turns; the result is the same ConnectionResult ConnectionQueryTask
 * gives.
 */
public final class StateRefreshTask extends BackgroundTask {
    public StateRefreshTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public Object doInBackground() {
        ConnectionResult result = ConnectionQueryTask.query(this.state);
        this.parent.onEvent(result.device, result.details);
        return result;
    }
}
