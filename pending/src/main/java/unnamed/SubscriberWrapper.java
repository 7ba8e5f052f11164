/*
 * A continuation that, when resumed, stores the result and re-enters
 * CameraController.prepareCamera with itself so the suspended call can continue.
 */
package unnamed;

public final class SubscriberWrapper extends ContinuationBase {
    public boolean applyValue;
    public boolean started;
    public Object value;
    public int flags;
    public final CameraController owner;

    public SubscriberWrapper(CameraController owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.value = obj;
        // Sets the sign bit of flags and keeps the other bits.
        this.flags |= Integer.MIN_VALUE;
        return CameraController.prepareCamera(this.owner, false, this);
    }
}
