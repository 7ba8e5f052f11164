package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

public final class JobList {

    public final ArrayList items;

    public final int limit;

    /**
     * Constructor.
     *
     * @param joblist joblist to manage
     * @param limit value kept in {@link #limit}
     */
    public JobList(AbstractList<JoblistData> joblist, int limit) {
        // One JobItem per entry, in the same order as the given list.
        items = new ArrayList<>();
        Iterator<JoblistData> iterator = joblist.iterator();
        while (iterator.hasNext()) {
            items.add(new JobItem(iterator.next()));
        }
        // Only stored here; nothing in this class enforces it.
        this.limit = limit;
    }

    /**
     * Retrieves the first item matching the given key, from this list.
     *
     * @param key key to search for
     * @return first matching item, or null if no matches are found.
     */
    public final JobItem findByKey(String key) {
        Iterator<JobItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            JobItem taskItem = iterator.next();
            if (key.equals(taskItem.getKey())) {
                return taskItem;
            }
        }
        return null;
    }

    /**
     * Indicates whether or not an "active" job is in list.
     *
     * @return true if one or more "active" jobs are present.
     */
    public final boolean hasActiveJobs() {
        Iterator<JoblistData> iterator = items.iterator();
        while (iterator.hasNext()) {
            JoblistData joblistData = iterator.next();
            if (JoblistStatus.TRANSFERRING.equals(joblistData.getStatus()) ||
                    JoblistStatus.WAIT.equals(joblistData.getStatus())) {
                return true;
            }
        }
        return false;
    }

}
