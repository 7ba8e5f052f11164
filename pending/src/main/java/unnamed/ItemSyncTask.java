/*
 * Background task that takes each camera from listConnectionSettings(true) and stores a copy of
 * that camera's current properties in the shared property store, then returns null.
 */
package unnamed;

import java.util.ArrayList;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class ItemSyncTask extends BackgroundTask {
	@Override
	public final Object doInBackground() {
		ArrayList<CameraDevice2> cameras = (ArrayList<CameraDevice2>) this.state
				.listConnectionSettings(true);
		for (CameraDevice2 cameraDevice : cameras) {
			ConnectionManager state = this.state;
			// The PropertyCache class lock is taken for each camera in turn, not around the whole
			// loop.
			synchronized (PropertyCache.class) {
				AppGlobals.propertyStore.put(cameraDevice, state.getEntry(cameraDevice).properties.copy(), false);
			}
		}
		return null;
	}
	public ItemSyncTask(MainActivity activity, BaseDeviceFragment items) {
		super(activity, items);
	}
}
