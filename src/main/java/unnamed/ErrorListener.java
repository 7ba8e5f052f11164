/*
 * Listener variant receiving a failure as a ResultCode plus ErrorDetails.
 */
package unnamed;

public interface ErrorListener extends Listener {
    void onError(ResultCode code, ErrorDetails details);
}
