package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The screens the connected cameras offer now (connect, monitoring, browse, job list), as the
 * global menu lists them; a device screen leaves for the connector screen when its own mode is
 * not among them. settings says whether the log entries count, as for the global menu.
 */
public final class DeviceQuery extends BackgroundTask {
    public boolean settings;

    public DeviceQuery(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public final Object doInBackground() {
        return MenuItemFactory.createMenuItems(this.state, this.settings);
    }
}
