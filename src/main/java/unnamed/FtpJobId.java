package unnamed;

/** One FTP job named in a suspend or resume request (CameraPropertyStore.suspendResumeFtpJobs). */
public final class FtpJobId {
    public long id;
}
