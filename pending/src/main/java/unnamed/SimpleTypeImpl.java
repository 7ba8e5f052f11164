/*
 * Holds a fixed constructor, argument list, nullability flag and member scope, and derives
 * variants rather than changing itself: a different nullability wraps this object in an sw2,
 * non-empty annotations wrap it in an up3, and refinement asks the stored refiner and keeps this
 * instance when that yields null.
 */
package unnamed;

import java.util.List;

public final class SimpleTypeImpl extends rp3 {
    public final List m;
    public final c34 l;
    public final tg2 o;
    public final boolean n;
    public final gc1 p;

    /**
     * The getClass calls throw NullPointerException on a null constructor, arguments or
     * memberScope, while refiner is not checked here even though s0 and w0 call it. A memberScope
     * that is a w11 is accepted only when it is also a cz3; otherwise construction fails with
     * IllegalStateException.
     */
    public SimpleTypeImpl(c34 constructor, List arguments, boolean z, tg2 memberScope, gc1 refiner) {
        constructor.getClass();
        arguments.getClass();
        memberScope.getClass();
        this.l = constructor;
        this.m = arguments;
        this.n = z;
        this.o = memberScope;
        this.p = refiner;
        if (memberScope instanceof w11) {
            if (memberScope instanceof cz3) {
                return;
            }
            throw new IllegalStateException("SimpleTypeImpl should not be created for error type: " + memberScope + "\n" + constructor);
        }
    }

    @Override
    public List Y() {
        return this.m;
    }

    @Override
    public x24 Z() {
        x24.l.getClass();
        return x24.m;
    }

    @Override
    public c34 j0() {
        return this.l;
    }

    @Override
    public tg2 n0() {
        return this.o;
    }

    @Override
    public boolean o0() {
        return this.n;
    }

    @Override
    public h32 s0(o32 typeRefiner) {
        typeRefiner.getClass();
        // A null result from the refiner means no refined form exists, so the current instance is
        // returned.
        rp3 refined = (rp3) this.p.b(typeRefiner);
        return refined == null ? this : refined;
    }

    @Override
    public p54 w0(o32 typeRefiner) {
        typeRefiner.getClass();
        rp3 refined = (rp3) this.p.b(typeRefiner);
        return refined == null ? this : refined;
    }

    @Override
    public rp3 y0_2(boolean z) {
        pm0 simpleType;
        // Asking for the flag already held returns this object unchanged; otherwise this is
        // wrapped in an sw2 built with 1 for true or 0 for false.
        if (z == this.n) {
            return this;
        }
        if (z) {
            pm0 nullableType = new sw2(1);
            nullableType.l = this;
            simpleType = nullableType;
        } else {
            pm0 notNullType = new sw2(0);
            notNullType.l = this;
            simpleType = notNullType;
        }
        return simpleType;
    }

    @Override
    public rp3 z0_2(x24 annotations) {
        annotations.getClass();
        return annotations.isEmpty() ? this : new up3(this, annotations);
    }
}
