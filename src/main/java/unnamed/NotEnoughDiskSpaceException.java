/*
 * A checked exception for a job list operation that lacks disk space. It has a fixed message and
 * carries the job's error detail.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistErrorDetail;

public final class NotEnoughDiskSpaceException extends Exception {
    /**
     * Assigned once by the constructor and returned as-is by getErrorDetail.
     */
    public final JoblistErrorDetail errorDetail;

    public NotEnoughDiskSpaceException(JoblistErrorDetail joblistErrorDetail) {
        super("Not enough disk space");
        this.errorDetail = joblistErrorDetail;
    }

    public final JoblistErrorDetail getErrorDetail() {
        return this.errorDetail;
    }
}
