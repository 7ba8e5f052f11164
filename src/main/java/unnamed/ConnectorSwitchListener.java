/*
 * Reacts to events by sending a device screen back to the connector screen, with a Bundle flag
 * that says why. The kind chosen at construction picks the event: kind 0 handles a request to
 * return to the previous app, and every other kind handles a network change. perform handles
 * finishing the app.
 */
package unnamed;

import java.util.function.Consumer;

import android.os.Bundle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class ConnectorSwitchListener implements Consumer, CancellableJob {
    public BaseDeviceFragment host;
    public final int kind;

    public ConnectorSwitchListener(int i) {
        this.kind = i;
    }

    /**
     * Shows the connector with "finish app" set when a host is attached; the result is false in
     * every case.
     */
    public boolean perform() {
        BaseDeviceFragment baseDeviceFragment = host;
        Logger2 logger = MainActivity.log;
        if (baseDeviceFragment != null) {
            BaseDeviceFragment.LOG.info("move to connect by finish app.");
            Bundle bundle = new Bundle();
            bundle.putBoolean("finish app", true);
            baseDeviceFragment.showScreen(ContentsType.CONNECTOR, bundle);
        }
        return false;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseDeviceFragment remoteFragment = host;
                Logger2 logger = BaseDeviceFragment.LOG;
                // On the connector itself, the activity is asked to finish instead of opening the
                // connector again.
                if (!(remoteFragment instanceof ConnectorFragment)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("launch previous app", true);
                    remoteFragment.showScreen(ContentsType.CONNECTOR, bundle);
                    break;
                } else {
                    ((MainActivity) remoteFragment.getActivity()).finishIfLinkedCreatorsApp();
                    break;
                }
            default:
                remoteFragment = host;
                // obj must be a BackgroundTaskResult. Any network change returns to the connector.
                BackgroundTaskResult cameraState2 = (BackgroundTaskResult) obj;
                logger = BaseDeviceFragment.LOG;
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("network changed", true);
                remoteFragment.showScreen(ContentsType.CONNECTOR, bundle2);
                break;
        }
    }
}
