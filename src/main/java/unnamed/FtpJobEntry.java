package unnamed;

/** One job of the camera's FTP job list as DataCollector reads it from the SDIO_GetFtpJobList dataset. */
public final class FtpJobEntry {
    public long jobId;
    public long serverId;
    public int slotId;
    public int jobStatus;
    public int chunkNum;
    public long fileSize;
    public long transferSize;
    public String clipName;
}
