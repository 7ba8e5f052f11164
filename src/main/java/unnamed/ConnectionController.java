package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Lists the cameras the connection manager knows: only the connected ones, or with includePending
 * also those still connecting or waiting, so a screen can tell whether a connection is open or
 * under way.
 */
public final class ConnectionController extends BackgroundTask {
    public boolean includePending;

    public ConnectionController(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public final Object doInBackground() {
        return this.state.listConnectionSettings(!this.includePending);
    }
}
