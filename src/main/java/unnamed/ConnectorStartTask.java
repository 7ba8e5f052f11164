package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The connector screen's start when its page is shown (ConnectorFragment.onStartChecked runs it
 * with execute, on the main thread): the view model's onStart, its own start hook, which empties
 * the camera list when no camera stayed connected while the screen was stopped and brings the
 * supported-phone and HDMI/UVC states up to date.
 */
public final class ConnectorStartTask extends BackgroundTask {
    public ConnectorViewModel viewModel;

    public ConnectorStartTask(MainActivity activity, BaseDeviceFragment owner) {
        super(activity, owner);
    }

    @Override
    public Object doInBackground() {
        this.viewModel.onStart();
        return null;
    }
}
