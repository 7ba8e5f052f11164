package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Where the browser stood when it opened the player: its clip cache, storage and folder, the
 * selected clips, the list's scroll position, the device tab shown (anchorKey, anchorValue) and
 * the loaded flags of both sides. The browser builds it when a clip is played; handed back under
 * "PlayerResumeData", it puts the browser back there on its next start, and needReload asks it to
 * load the list again afterwards.
 */
public final class ResumeData implements Serializable {

    public final ClipResult storageInfo;
    public final String storageId;
    public final List selectedClips;
    public final int listPosition;
    public final String anchorKey;
    public final String anchorValue;
    public final ProxyResolution currentPath;
    public final boolean remoteLoaded;
    public final boolean localLoaded;
    public final boolean needReload;

    public ResumeData(ClipResult storageInfo, String storageId, List selectedClips, int listPosition, String anchorKey,
            String anchorValue, ProxyResolution currentPath, boolean remoteLoaded, boolean localLoaded, boolean needReload) {
        this.storageInfo = storageInfo;
        this.storageId = storageId;
        this.selectedClips = selectedClips;
        this.listPosition = listPosition;
        this.anchorKey = anchorKey;
        this.anchorValue = anchorValue;
        this.currentPath = currentPath;
        this.remoteLoaded = remoteLoaded;
        this.localLoaded = localLoaded;
        this.needReload = needReload;
    }
}
