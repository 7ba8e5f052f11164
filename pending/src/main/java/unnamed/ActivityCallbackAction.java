package unnamed;

import kotlin.Unit;

public final class ActivityCallbackAction extends rd1 implements ec1 {
    private final int variant;

    /**
     * variant is kept only for the switch in d; all other arguments go to the superclass.
     */
    public ActivityCallbackAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int variant) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.variant = variant;
    }

    /**
     * l is cast to androidx.activity.a, so any other type throws ClassCastException; the method
     * always returns Unit.
     */
    @Override
    public final Object d() {
        Object unit = Unit.INSTANCE;
        // every variant forwards to the same activity callback
        switch (this.variant) {
            case 0:
                ((androidx.activity.a) this.l).e();
                return unit;
            default:
                ((androidx.activity.a) this.l).e();
                return unit;
        }
    }
}
