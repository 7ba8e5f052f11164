/*
 * Keeps the state of a clip list screen and answers questions about it. The visible list comes
 * from clipCache, looked up first by storageType and then by folderId. getClips copies that list,
 * and the selection helpers iterate the copy, whose MediaClip elements stay shared with the cache.
 * onEvent stores the connection state and transfer session that getGridColumns,
 * isVericPlaybackMode and the external-storage checks read later, and requestTransfer needs
 * connectionState to be set by then. The executor reset and the send run as background tasks built
 * from the manager's activity and owner.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ClipSort;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ClipSortData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.TransferTarget;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class ClipSelector extends BaseViewModel {
    public static final Logger2 LOG;

    public boolean loading;
    /**
     * Null until onEvent runs; the external-storage checks treat null as not connected.
     */
    public CameraDevice2 connectionState;
    /**
     * Null until onEvent runs; getGridColumns then answers 1 and isVericPlaybackMode answers
     * false.
     */
    public ConnectorStatus transferSession;
    /**
     * First key into clipCache.clips. A value starting with "ext" switches on the camera-side
     * checks. It must not be null when those checks run, because they call startsWith on it.
     */
    public String storageType;
    public ProxyResolution folderId;
    public ClipResult clipCache;
    public ClipBrowserFragment clipFilter;
    public boolean selectionMode;

    /**
     * Builds one ClipInfo per clip, keeping input order and logging each clip first.
     */
    public static ArrayList transferClips(ArrayList clips) {
        ArrayList transferClips = new ArrayList();
        Iterator iter = clips.iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            // Every element must be a MediaClip, or this cast throws ClassCastException.
            MediaClip mediaClip = (MediaClip) obj;
            Logger2 logger = LOG;
            StringBuilder sb = new StringBuilder("transferClip clipName=");
            String fileName = mediaClip.getFileName(false);
            sb.append(fileName);
            sb.append(" pathList=");
            List list = mediaClip.transferUriList;
            sb.append(list);
            sb.append(" dur=");
            String dur = mediaClip.duration;
            sb.append(dur);
            sb.append(" totalChunkNum=");
            int chunkNum = mediaClip.getChunkCount();
            sb.append(chunkNum);
            logger.debug(sb.toString());
            String clipName = mediaClip.getFileName(false);
            String driveKey = mediaClip.getDriveKey();
            mediaClip.getChunkCount();
            // The chunk count appears only in the log line. ClipInfo gets the name, drive key,
            // duration string and transfer URI list read from the clip.
            ClipInfo transferClip = new ClipInfo(
                    clipName,
                    driveKey,
                    dur,
                    list);
            transferClips.add(transferClip);
        }
        return transferClips;
    }

    /**
     * Returns true only for a non-empty list whose elements are all ListDelegateItem instances:
     * the loop continues while each element matches and returns false at the first that does not.
     * Example: [ListDelegateItem, ListDelegateItem] gives true, [ListDelegateItem, other] gives
     * false on the second element, and null or empty gives false. A null element throws
     * NullPointerException from getClass.
     */
    public static boolean containsHighRes(List clips) {
        boolean contains = false;
        if (clips != null) {
            Iterator iterator = clips.iterator();
            do {
                if (!iterator.hasNext()) {
                    return contains;
                }
                Object obj = iterator.next();
                MediaClip mediaClip = (MediaClip) obj;
                mediaClip.getClass();
                contains = mediaClip instanceof ListDelegateItem;
            } while (contains);
        }
        return contains;
    }

    @Override
    public final void onEvent(CameraDevice2 connectionState, ConnectorStatus transferSession) {
        this.connectionState = connectionState;
        this.transferSession = transferSession;
    }

    /**
     * Starts an ExecutorResetTask on the manager's activity and owner, flagged as started, before
     * the base class finishes its own removal.
     */
    @Override
    public final void removeFinished() {
        ConnectorDependencies manager = this.manager;
        manager.getClass();
        MainActivity context = manager.activity;
        BaseDeviceFragment executorManager = manager.owner;
        BackgroundTask resetter = new ExecutorResetTask(context, executorManager);
        resetter.started = true;
        resetter.start();
        super.removeFinished();
    }

    /**
     * Copies the current list into a new ArrayList, which is empty when the lookup gives null, so
     * callers can change the list without touching the cache. The MediaClip objects in it are
     * still the cached ones.
     */
    public final ArrayList getClips() {
        ArrayList result = new ArrayList();
        List clips = getCurrentClips();
        if (clips != null) {
            result.addAll(clips);
        }
        return result;
    }

    public final List getCurrentClips() {
        // Throws NullPointerException if clipCache is null. Returns null both when the storage
        // type has no map and when the folder has no list.
        Map keyedClips = (Map) clipCache.clips.get(storageType);
        if (keyedClips == null) {
            return null;
        }
        return (List) keyedClips.get(folderId);
    }

    public final int getGridColumns() {
        ConnectorStatus session = transferSession;
        if (session != null) {
            return session.cameraDeviceStatus.display.columns;
        }
        return 1;
    }

    public final ArrayList getSelectedClips() {
        ArrayList selectedClips = new ArrayList();
        Iterator iterator = getClips().iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            MediaClip mediaClip = (MediaClip) obj;
            if (mediaClip.selected) {
                selectedClips.add(mediaClip);
            }
        }
        // Sorts twice: first by creation order with flag true, then by the stored sort preference,
        // which falls back to ClipSortData.getDefault(). The second flag is true only for sort
        // condition 1, so condition 0 passes false.
        ClipSort.execute("Order Created", true, selectedClips);
        ClipSortData defaultData = ClipSortData.getDefault();
        ClipSortData sortData =
                (ClipSortData) PreferenceStore.instance.get(PreferenceKey.CLIP_SORT, defaultData);
        String sortTarget = sortData.getSortTarget();
        int sortCondition = sortData.getSortCondition();
        boolean sortBy = sortCondition == 1;
        ClipSort.execute(sortTarget, sortBy, selectedClips);
        return selectedClips;
    }

    public final boolean isVericPlaybackMode() {
        ConnectorStatus session = transferSession;
        if (session != null) {
            MonitorStatus mode = session.monitorStatus;
            if (mode.monitorAvailability.contains(CameraMode.VERIC_PLAYBACK_MODE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when all of these hold: the storage is external, the camera is connected
     * and not in VERIC playback mode, at least one clip has a proxy clip, and containsHighRes is
     * false. A failed gate gives false without looking at the clips. Null or empty clips fail the
     * proxy test, so they also give false. Example: one clip with a proxy that is not a
     * ListDelegateItem, on connected external storage, gives true.
     */
    public final boolean shouldShowHighRes(List clips) {
        CameraDevice2 connectionState;
        boolean allHavePreview = storageType.startsWith("ext")
                && !isVericPlaybackMode()
                && (connectionState = this.connectionState) != null
                && connectionState.isConnected();
        if (allHavePreview) {
            boolean hasPreview = false;
            if (clips != null) {
                Iterator iterator = clips.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object obj = iterator.next();
                    MediaClip mediaClip = (MediaClip) obj;
                    MediaClip proxy = mediaClip.findProxyClip();
                    hasPreview = proxy != null;
                    if (hasPreview) {
                        break;
                    }
                }
            }
            if (!hasPreview || containsHighRes(clips)) {
                return false;
            }
        }
        return allHavePreview;
    }

    public final boolean isLocalStorage() {
        return "localstorage".equals(storageType);
    }

    public final boolean isCheckboxShown(MediaClip clip) {
        // Only external storage can hide a checkbox: there the clip shows one if either check
        // passes for a one-clip list. List.of throws NullPointerException on a null clip.
        if (storageType.startsWith("ext")) {
            LOG.info("isShowCheckbox : High-Res");
            List clipList = List.of(clip);
            boolean showProxy = isTransferTargetValid(clipList) || shouldShowHighRes(clipList);
            if (showProxy) {
                LOG.info("isShowCheckbox : return true");
                return true;
            }
            LOG.info("isShowCheckbox : return false");
            return false;
        }
        LOG.info("isShowCheckbox : return true");
        return true;
    }

    /**
     * Uses the same gate as shouldShowHighRes. It then needs at least one clip for which
     * TransferTargetMatcher.match returns non-null against the stored transfer target, which
     * defaults to MonitorConstants.DEFAULT_TRANSFER_TARGET. Null or empty clips give false.
     */
    public final boolean isTransferTargetValid(List clips) {
        CameraDevice2 connectionState;
        boolean allHaveHighRes = storageType.startsWith("ext")
                && !isVericPlaybackMode()
                && (connectionState = this.connectionState) != null
                && connectionState.isConnected();
        if (allHaveHighRes) {
            TransferTarget proxyTarget = MonitorConstants.DEFAULT_TRANSFER_TARGET;
            TransferTarget transferTarget =
                    (TransferTarget)
                            PreferenceStore.instance.get(PreferenceKey.TRANSFER_TARGET, proxyTarget);
            boolean matched = false;
            if (clips != null) {
                Iterator iter = clips.iterator();
                while (iter.hasNext()) {
                    Object clip = iter.next();
                    MediaClip mediaClip = (MediaClip) clip;
                    Object m = TransferTargetMatcher.match(mediaClip, transferTarget);
                    matched = m != null;
                    if (matched) {
                        break;
                    }
                }
            }
            if (!matched) {
                return false;
            }
        }
        return allHaveHighRes;
    }

    public final void setAllSelected(boolean selected) {
        Iterator iter = getClips().iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            MediaClip clip = (MediaClip) obj;
            // Clips whose checkbox is hidden keep their flag. Because getClips copies only the
            // list, the change lands on the cached MediaClip objects.
            if (isCheckboxShown(clip)) {
                clip.selected = selected;
            }
        }
    }

    public final void requestTransfer(
            UploadServiceInformation servicePackInfo, String parentId, ArrayList entries) {
        ConnectorDependencies manager = this.manager;
        manager.getClass();
        MainActivity context = manager.activity;
        BaseDeviceFragment executorManager = manager.owner;
        SendTask sender = new SendTask(context, executorManager);
        // The empty title and null source are defaults that the service id and parentId replace
        // just below.
        sender.title = "";
        sender.source = null;
        sender.items = new ArrayList();
        String servicePackName = servicePackInfo.serviceId;
        sender.title = servicePackName;
        sender.source = parentId;
        // Throws NullPointerException if onEvent has not yet supplied a connection state, before
        // any task is started.
        connectionState.getClass();
        sender.items = entries;
        ClipDeleteCallback finishListener = new ClipDeleteCallback(1);
        finishListener.owner = this;
        // The fence orders the owner write before the callback is stored on the sender, so code
        // that reads sender.callback sees the owner already set.
        VarHandle.storeStoreFence();
        sender.callback = finishListener;
        sender.mode = 2;
        sender.start();
    }

    public ClipSelector(ConnectorDependencies manager, Context callback) {
        super(manager, callback);
    }

    static {
        int level = LoggerFactory.level;
        LOG = LoggerFactory.getLogger(ClipSelector.class.getName());
    }
}
