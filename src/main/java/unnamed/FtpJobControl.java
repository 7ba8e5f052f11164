package unnamed;

/**
 * What an FTP job list control asks of the camera's jobs. No file gives the camera's codes: they
 * follow SelectionMode's layout (the first control is 0, the next 1, ...), and Delete (the transfer
 * tab's "delete complete", TransferJob) and Add (the clips sent to an FTP server,
 * CameraPropertyStore.addFtpJobs) come after the two the first commit names.
 */
public enum FtpJobControl {
    Suspend,
    Resume,
    Delete,
    Add;

    public final int code = ordinal();
}
