package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;

/**
 * One row of a shown job list (JobList): a copy of the job's entry taken when the list is built,
 * with the same key, so the rows keep their values until the list is rebuilt.
 */
public final class JobItem extends JoblistData {
    public JobItem(JoblistData job) {
        super(job);
    }
}
