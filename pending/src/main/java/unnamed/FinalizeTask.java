/*
 * Background task that asks the connection of the state's reader to finalize the targets list,
 * reading targets when it runs; it returns the mapped ResultCode and sends a completion notice
 * only on SUCCESS.
 */
package unnamed;

import java.util.LinkedList;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class FinalizeTask extends BackgroundTask {

    public LinkedList targets;

    public FinalizeTask(MainActivity activity,BaseDeviceFragment caller) {
        super(activity,caller);
    }

    @Override
    public final Object doInBackground() {
        CameraFocusStateReader reader = this.state.getReader(null);
        ResultCode result = CameraFocusStateReader.mapStatusCode(reader.connection.executeFinalize(false, this.targets));
        if (result == ResultCode.SUCCESS) {
            FinalizeNotifier notifier = new FinalizeNotifier();
            notifier.notifyCompleted();
        }
        return result;
    }
}
