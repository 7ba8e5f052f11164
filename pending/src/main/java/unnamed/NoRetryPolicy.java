/*
 * Retry policy that refuses every retry: shouldRetry returns false for any error it is given.
 */
package unnamed;

public final class NoRetryPolicy extends RetryPolicy {
    @Override
    public final boolean shouldRetry(Throwable error) {
        return false;
    }
}
