/*
 * Holds the throwable of a failed outcome with value semantics. Two instances are equal when their
 * throwables are equal or both null. The hash is the throwable's own hash, or 0 for null, and
 * toString prints Failure(...).
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the throwable of a failed result.
 */
public final class FailureResult implements Serializable {

    public Throwable throwable;

    @Override
    public final boolean equals(final Object obj) {
        if (obj instanceof FailureResult) {
            final FailureResult failureResult = (FailureResult) obj;
            return Intrinsics.areEqual(this.throwable, failureResult.throwable);
        }
            
        return false;
    }

    @Override
    public final int hashCode() {
        return this.throwable == null ? 0 : this.throwable.hashCode();
    }
    
    @Override
    public final String toString() {
        return "Failure(" + this.throwable + ")";
    }
}
