/*
 * Loads clip data and returns it, together with the name of the selected drive entry, as a
 * ClipResult. On a connected camera it scans the drive status entries for a selected one. It then
 * loads clips through ClipLoader, either with the general loader when driveKey is null or for the
 * one storage that driveKey names. driveKey, useCache and forceReload are read only inside
 * doInBackground, so they must be set before the task runs.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class DriveLoadTask extends BackgroundTask {
    static {
        int level = LoggerFactory.LEVEL;
        LoggerFactory.getLogger(DriveLoadTask.class.getName());
    }
    public String driveKey;
    public boolean useCache;
    public boolean forceReload;


    public DriveLoadTask(MainActivity weakAvoider, BaseDeviceFragment weakTarget) {
        super(weakAvoider, weakTarget);
    }

    @Override
    public Object doInBackground() {
        ConnectionManager2 state = this.state;
        final HashSet selectedClipIds = new HashSet<>();
        CameraDevice2 findConnectCameraReformatWrapper = state.findConnectedSettings();
        // Without a connected camera the selected set stays empty.
        if (findConnectCameraReformatWrapper != null && findConnectCameraReformatWrapper.isConnected()) {
            ClipListBuilder cameraController = state.getCameraPtpManager();
            cameraController.getClass();
            Iterator iterator = cameraController.metadata.wirelessModuleStatus.driveStatus.entries.iterator();

            while (iterator.hasNext()) {
                ProjectInfo trackInfo = (ProjectInfo)iterator.next();
                if (trackInfo.selected) {
                    selectedClipIds.add(trackInfo.name);
                    // Breaks at the first selected entry, so the set holds at most one name.
                    break;
                }
            }
        }

        String key = this.driveKey;
        Context context = this.context;
        HashMap clipMap;
        if (key == null) {
            clipMap = ClipLoader.loadClips(context, state, this.forceReload, this.useCache);
        } else {
            ClipLoader.LOG.debug("load : driveKey = ".concat(key));
            clipMap = new HashMap<>();
            switch (key) {
                case "extslota":
                case "extslotb":
                    clipMap = ClipLoader.loadClipMap(context, state, key);
                    break;
                case "localstorage":
                    clipMap.putAll(ClipLoader.loadLocalStorageClips(context));
                    break;
                // Any other key leaves clipMap empty instead of failing.
                default:
                    break;
            }
        }

        return new ClipResult(selectedClipIds, clipMap);
    }

}
