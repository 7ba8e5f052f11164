/*
 * Continuation that stores the resumed value and re-enters
 * WifiHandoverController.retryWifiHandover with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends AbstractCoroutine {
    public Object result;
    public int label;

    public SuspendContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // This sets only the sign bit: label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return WifiHandoverController.retryWifiHandover(this);
    }
}
