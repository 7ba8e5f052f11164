/*
 * Pairs an rp3 value with an h32 annotations value as one om0. Each override does one of three
 * things: it hands back one of the two fields, it builds a new instance with one part swapped or
 * transformed, or it passes transformed parts to y22.T and casts the result back to rp3. Neither
 * field changes after construction.
 */
package unnamed;

import java.util.Objects;

public final class EnhancedForWarningsType extends om0 implements j44 {
    public final rp3 innerType;
    public final h32 annotations;

    public EnhancedForWarningsType(rp3 innerType, h32 annotations) {
        super();
        // The getClass calls reject null arguments with a NullPointerException, so both fields are
        // always non-null.
        innerType.getClass();
        annotations.getClass();
        this.innerType = innerType;
        this.annotations = annotations;
    }

    @Override
    public final rp3 A0() {
        return this.innerType;
    }

    @Override
    public final om0 C0(rp3 delegate) {
        return new EnhancedForWarningsType(delegate, this.annotations);
    }

    @Override
    public final EnhancedForWarningsType B0(o32 kotlinTypeRefiner) {
        // The refiner is only null-checked; the new instance keeps both fields as they are.
        kotlinTypeRefiner.getClass();
        return new EnhancedForWarningsType(
                Objects.requireNonNull(this.innerType),
                Objects.requireNonNull(this.annotations));
    }

    @Override
    public final h32 g() {
        return this.annotations;
    }

    @Override
    public final p54 s() {
        return this.innerType;
    }

    @Override
    public final h32 s0(o32 refiner) {
        return this.B0(refiner);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("[@EnhancedForWarnings(");
        sb2.append(this.annotations);
        sb2.append(")] ");
        sb2.append(this.innerType);
        return sb2.toString();
    }

    @Override
    public final p54 w0(o32 refiner) {
        return this.B0(refiner);
    }

    @Override
    public final rp3 y0(boolean makeNullable) {
        // The nullability flag reaches both parts: the inner value directly, and the annotations
        // through t0().v0. If y22.T returns anything other than an rp3, the cast below throws
        // ClassCastException.
        p54 result = y22.T(
                this.innerType.y0(makeNullable),
                this.annotations.t0().v0(makeNullable));
        result.getClass();
        return (rp3) result;
    }

    @Override
    public final rp3 z0(x24 newAttributes) {
        newAttributes.getClass();
        p54 result = y22.T(
                this.innerType.z0(newAttributes),
                this.annotations);
        result.getClass();
        return (rp3) result;
    }
}
