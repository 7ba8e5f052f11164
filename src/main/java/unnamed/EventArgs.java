package unnamed;

import java.util.LinkedList;

/**
 * The camera's FTP job list as DataCollector reads it from the SDIO_GetFtpJobList dataset: the
 * dataset's version (entries carry their own size and file names from 101 on), the sync id that
 * JobListMonitor compares with SyncIDForFTPJobList, and the jobs (FtpJobEntry) in camera order.
 */
public final class EventArgs {
    /** The two bytes that follow the version in the dataset header and carry nothing. */
    public static final byte[] padding = new byte[2];

    public int version;
    public long syncId;
    public LinkedList jobs;
}
