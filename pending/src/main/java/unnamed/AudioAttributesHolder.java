/*
 * Lazily builds one AudioAttributes value (content type 0, flags 0, usage 1, with a capture policy
 * of 1 added on SDK 29 and above) and caches it inside a CallbackForwarder. All instances compare
 * equal by class and share one hash code.
 */
package unnamed;

import android.media.AudioAttributes;

import java.lang.invoke.VarHandle;

public final class AudioAttributesHolder {
    public final CallbackForwarder getAttributes() {
        if (this.attributesHolder == null) {
            CallbackForwarder callbackForwarder = new CallbackForwarder(6);
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
            int n = MathUtil.SDK_INT;
            if (n >= 29) {
                AudioCapturePolicies.setCapturePolicy(builder, 1);
            }
            if (n >= 32) {
                ri.a(builder, 0);
            }
            callbackForwarder.target = builder.build();
            // Orders the write of the built attributes before the field publishes the forwarder,
            // so another thread that sees a non-null holder also sees its target.
            VarHandle.storeStoreFence();
            this.attributesHolder = callbackForwarder;
        }
        return this.attributesHolder;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object != null && AudioAttributesHolder.class == object.getClass();
    }

    // All instances are equal, so they share one hash code.
    @Override
    public final int hashCode() {
        return 486696559;
    }

    public AudioAttributesHolder() {
    }

    public static final AudioAttributesHolder DEFAULT = new AudioAttributesHolder();

    static {
        ControlCodes.createValues(0, 1, 2, 3, 4);
    }

    public CallbackForwarder attributesHolder;
}
