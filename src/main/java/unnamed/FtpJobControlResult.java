package unnamed;

/** The outcome of an FTP job list control: whether it succeeded and the camera's response code. */
public final class FtpJobControlResult {
    public final boolean success;
    public final PtpResponseCode responseCode;

    public FtpJobControlResult(boolean success, PtpResponseCode responseCode) {
        this.success = success;
        this.responseCode = responseCode;
    }
}
