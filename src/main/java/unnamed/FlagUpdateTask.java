/*
 * Background task that passes its enabled and active flags to ClipChangeNotifier.INSTANCE. Set
 * both fields before it runs; doInBackground returns null.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class FlagUpdateTask extends BackgroundTask {

    public FlagUpdateTask(MainActivity activity, BaseDeviceFragment listener) {
        super(activity, listener);
    }
    public boolean enabled;
    public boolean active;

    @Override public final Object doInBackground() {
        ClipChangeNotifier.INSTANCE.notifyChanged(enabled, active);
        return null;
    }
}
