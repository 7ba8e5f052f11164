/*
 * A Listener that also receives, in onResult, a ResultCode together with an AccessTokenResponse.
 */
package unnamed;

public interface ResultCallback extends Listener {
    void onResult(ResultCode code, AccessTokenResponse result);
}
