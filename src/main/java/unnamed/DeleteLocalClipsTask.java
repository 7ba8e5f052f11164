/*
 * Deletes the local copies of clips from the media store and sorts each clip into removed,
 * remaining or unprocessed. It then signals the main thread and clip listeners, and when
 * includeSelection is set it reloads clips along with the selected drive name. Callers must set
 * clips and includeSelection before the task runs. Clips that are ListDelegateItem instances end
 * up in none of the three lists.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class DeleteLocalClipsTask extends BackgroundTask {

    public DeleteLocalClipsTask(MainActivity activity, BaseDeviceFragment panel) {
        super(activity, panel);
    }

    public List clips;
    public boolean includeSelection;

    @Override
    public final Object doInBackground()  {
        Context context = this.context;
        ConnectionManager2 state = this.state;
        CameraFocusStateReader ptpManager = state.getWirelessPtpManager(null);

        ArrayList removed = new ArrayList();
        ArrayList remaining = new ArrayList();
        ArrayList unprocessed = new ArrayList();

        for (MediaClip clip : (List<MediaClip>) this.clips) {
            // After cancellation, each clip still to be checked goes to unprocessed and is not
            // touched.
            if (cancelled) {
                unprocessed.add(clip);
                continue;
            }
            if (!(clip instanceof ListDelegateItem)) {
                if (clip.hasLocalPath()) {
                    LocalStorageProxyConfig local = (LocalStorageProxyConfig) clip;
                    Logger2 log = VideoUtils.logger;
                    String uriStr = local.clipUri;
                    String name = local.getFileName(true);
                    String dir = MonitorConstants.DCIM_MONITOR_DIR;
                    // The clip is found by its file name in the DCIM monitor directory, and the
                    // URI that lookup finds is deleted.
                    boolean deleted = MediaStoreUtils.deleteUri(context, MediaStoreUtils.findVideoUri(context, name, dir));
                    // A clip that can no longer be found counts as deleted
                    if (!deleted && MediaStoreUtils.findVideoUri(context, local.getFileName(true), dir) == null) {
                        log.warn("failed to delete but clip not found");
                        deleted = true;
                    }

                    if (deleted) {
                        // A deleted clip's fallbackValue key is dropped from the clip cache, which
                        // is saved right away; a null key throws NullPointerException here.
                        String key = local.fallbackValue;
                        LocalClipCache cache = LocalClipCache.INSTANCE;
                        key.getClass();
                        LocalClipCache.clipMap.remove(key);
                        cache.save();
                        log.warn("delete local clip uri=".concat(uriStr));
                    } else {
                        log.error("failed to delete local clip".concat(uriStr));
                    }

                    if (deleted) {
                        removed.add(clip);
                    } else {
                        remaining.add(clip);
                    }
                } else if (clip.getDriveKey().startsWith("int")) {
                    if (ptpManager != null) {
                        clip.getDriveKey();
                        clip.getFileName(false);
                    }
                    remaining.add(clip);
                } else {
                    remaining.add(clip);
                }
            }
        }

        mode = 2;
        postOnMainThread();

        boolean isFirstLocal = true;
        List clips2 = this.clips;
        // Only the first clip decides this. For [local, remote] it is true; for an empty or null
        // list it is false, and fromGallery is always its negation.
        if (clips2 == null || clips2.isEmpty() || !((MediaClip) clips2.get(0)).hasLocalPath()) {
            isFirstLocal = false;
        }

        boolean fromGallery = !isFirstLocal;
        ClipChangeNotifier reportStatus = ClipChangeNotifier.INSTANCE;
        reportStatus.notifyChanged(fromGallery, isFirstLocal);

        ClipResult selection;
        if (includeSelection) {
            // This holds at most one name, and none unless a connected camera is found.
            HashSet projectNames = new HashSet();
            CameraDevice2 last = state.findConnectedSettings();
            if (last != null && last.isConnected()) {
                ClipListBuilder connector = state.getCameraPtpManager();
                Iterator it = connector.metadata.wirelessModuleStatus.driveStatus.entries.iterator();
                while (it.hasNext()) {
                    ProjectInfo p = (ProjectInfo) it.next();
                    // Only the first selected drive's name is collected.
                    if (p.selected) {
                        projectNames.add(p.name);
                        break;
                    }
                }
            }
            // The clip reload receives the same local and gallery flags sent to the notifier.
            HashMap map = ClipLoader.loadClips(context, state, isFirstLocal, fromGallery);
            selection = new ClipResult(projectNames, map);
        } else {
            selection = ClipResult.empty();
        }

        return new DeleteResult(removed, remaining, unprocessed, selection);
    }

    static {
        int logLevel = LoggerFactory.logLevel;
        LoggerFactory.getLogger(DeleteLocalClipsTask.class.getName());
    }

}
