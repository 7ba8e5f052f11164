/*
 * Background task that sends the items, with title and source, through the wireless PTP manager
 * from state and returns the resulting ShootMode. Set all three fields before the task runs.
 */
package unnamed;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class SendTask extends BackgroundTask {
	public String title, source;
	public ArrayList items;

	public SendTask(MainActivity mainActivity, BaseDeviceFragment pd) {
		super(mainActivity, pd);
	}

	@Override
	public final Object doInBackground() {
		ShootMode result = state.getWirelessPtpManager(null).sendItems(title, items, source);
		return result;
	}
}
