/*
 * Background task whose work step refreshes the settings of the instance obtained from state and
 * returns the refresh's result.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class MainActivityTask2 extends BackgroundTask {
	public MainActivityTask2(MainActivity mainActivity, BaseDeviceFragment pd) {
		super(mainActivity, pd);
	}

	@Override
	public final Object doInBackground() {
		return state.getInstance(null).settings.refresh();
	}
}
