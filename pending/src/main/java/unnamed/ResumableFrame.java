/*
 * Holds the suspended state of a DeviceUtils.awaitRule call: resumeWith stores the result, sets
 * the sign bit of state and re-enters awaitRule with this frame.
 */
package unnamed;

public final class ResumableFrame extends AbstractCoroutine {

    public Object result;
    public RuleSpec delegate;
    public int state;

    public ResumableFrame(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return DeviceUtils.awaitRule(0L, null, this);
    }

}
