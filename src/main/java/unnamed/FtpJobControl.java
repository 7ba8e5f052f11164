package unnamed;

/**
 * What an FTP job list control asks of the camera's jobs. No file gives the camera's codes: they
 * follow SelectionMode's layout (the first control is 0, the next 1, ...), and Delete (the transfer
 * tab's "delete complete", TransferJob) comes after the two the first commit names.
 */
public enum FtpJobControl {
    Suspend,
    Resume,
    Delete;

    public final int code = ordinal();
}
