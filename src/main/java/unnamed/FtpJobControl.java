package unnamed;

/** What an FTP job list control asks of the camera's jobs. */
public enum FtpJobControl {
    Suspend,
    Resume
}
