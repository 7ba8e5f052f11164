package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * What a clip load hands back, and what the clip browser keeps of it: the ids of the selected
 * projects (at most one) and the loaded clips by drive (each a map of resolution to clips). The
 * drive "localstorage" holds the phone's own clips; every other drive is the camera's.
 */
public final class ClipResult {
    public final HashSet selectedIds;
    public final HashMap clips;

    public ClipResult(HashSet selectedIds, HashMap clips) {
        this.selectedIds = selectedIds;
        this.clips = clips;
    }

    /** A result with no selection and no clips. */
    public static ClipResult empty() {
        return new ClipResult(new HashSet(), new HashMap());
    }

    /**
     * Replaces one side's drives with those of the given map: with local, the "localstorage"
     * drive; otherwise every camera drive. The other side's drives stay as they are.
     */
    public final void merge(boolean local, Map entries) {
        for (Iterator it = clips.keySet().iterator(); it.hasNext(); ) {
            if ("localstorage".equals(it.next()) == local) {
                it.remove();
            }
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) entries.entrySet()) {
            if ("localstorage".equals(entry.getKey()) == local) {
                clips.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
