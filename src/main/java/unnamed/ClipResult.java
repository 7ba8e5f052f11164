package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * What a clip load hands back: the ids of the selected projects (at most one) and the loaded
 * clips by drive.
 */
public final class ClipResult {
    public final HashSet selectedIds;
    public final HashMap clips;

    public ClipResult(HashSet selectedIds, HashMap clips) {
        this.selectedIds = selectedIds;
        this.clips = clips;
    }
}
