package unnamed;

/**
 * What one stream setting request came back with: whether the camera accepted it, its response
 * code and the detail of its reply (both Undefined when nothing was sent or no reply came).
 */
public final class CommandResult {
    public final boolean success;
    public final PtpResponseCode responseCode;
    public final ResponseResult responseResult;

    public CommandResult(boolean success, PtpResponseCode responseCode, ResponseResult responseResult) {
        this.success = success;
        this.responseCode = responseCode;
        this.responseResult = responseResult;
    }
}
