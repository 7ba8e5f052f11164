package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;

/**
 * One transfer job as the camera reports it: the values a transfer entry of the job list is
 * built from.
 */
public class TransferJobInfo {
    public String sourceName;
    public int chunkNum;
    public JoblistStatus status;
    public String statusDetail;
    public String serverName;
    /** UINT64 values held in a signed long. */
    public long transferredBytes;
    public long totalBytes;
    public int transferredPercent;
    public long internalJobId;
    /** The job's media slot: "extslota", "extslotb" or "intsd". */
    public String slot;
}
