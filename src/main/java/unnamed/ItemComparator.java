package unnamed;

import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

/**
 * Orders the import jobs of a list: the one transferring first, then those waiting, then the
 * finished ones (completed, failed, aborted); jobs of the same rank keep their places in the list
 * given, which is read when the comparator is made, so the list may be sorted in place.
 */
public final class ItemComparator implements Comparator<Object> {
    private final Map<Object, Integer> positions = new IdentityHashMap<>();

    public ItemComparator(List items) {
        for (int i = 0; i < items.size(); i++) {
            positions.put(items.get(i), i);
        }
    }

    private static int rank(Object job) {
        JoblistStatus status = ((JoblistData) job).getStatus();
        if (JoblistStatus.TRANSFERRING.equals(status)) {
            return 0;
        }
        return JoblistStatus.WAIT.equals(status) ? 1 : 2;
    }

    @Override
    public int compare(Object first, Object second) {
        int byRank = Integer.compare(rank(first), rank(second));
        return byRank != 0 ? byRank : Integer.compare(positions.get(first), positions.get(second));
    }
}
