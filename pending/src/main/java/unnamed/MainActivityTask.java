/*
 * Background task bound to an activity and a fragment; its work is a single call to the inherited
 * owner's run, and it yields a null result.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class MainActivityTask extends BackgroundTask {

    public MainActivityTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public final Object doInBackground() {
        this.owner.run();
        return null;
    }
}
