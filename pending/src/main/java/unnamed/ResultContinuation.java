/*
 * Continuation that stores the value it is resumed with, sets the sign bit of flags, and re-enters
 * the bridge's call with itself so the call can pick up that result.
 */
package unnamed;

public final class ResultContinuation extends bf0 {
    public int flags;
    public gk3 job;
    public Object result;
    public final PlayerBridge bridge;

    public ResultContinuation(PlayerBridge playerBridge, bf0 completion) {
        super(completion);
        this.bridge = playerBridge;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.bridge.call(null, this);
    }
}
