/*
 * A background task that empties the stored device authentication list, both the in-memory map and
 * its saved preference entry.
 */
package unnamed;

import java.util.HashMap;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class AuthListClearTask extends BackgroundTask {

	public AuthListClearTask(MainActivity activity, BaseDeviceFragment fragment) {
		super(activity, fragment);
	}

	@Override
	public final Object doInBackground() {
		AuthListStore store = this.state.deviceAuthStore;
		store.entries = new HashMap<>();
		PreferenceStore.remove(PreferenceKey.DEVICE_AUTHENTICATION_LIST_DATA);
		return null;
	}
}
