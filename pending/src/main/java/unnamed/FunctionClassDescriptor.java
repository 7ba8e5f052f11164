/*
 * Describes a class, named at construction, whose answers are nearly all fixed. q reports
 * j50.INTERFACE, y reports wi2.ABSTRACT, every boolean query returns false, and w0 and x0 return
 * null. Four answers come from public fields set after construction (packageFragment,
 * sourceElement, typeParameters and returnType), so they read null until a caller fills them. The
 * two static ids pair a package from lt3 with a name built by bv2.e.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class FunctionClassDescriptor extends c0 {
    public fa2 module;
    public int flags;
    public kr packageFragment;
    public fd1 sourceElement;
    public List typeParameters;
    public id1 returnType;
    public wd1 typeConstructor;

    /**
     * Built once at class load from lt3.k and the name Function; K_FUNCTION_CLASS_ID below pairs
     * lt3.i with KFunction the same way.
     */
    public static final h50 FUNCTION_CLASS_ID = new h50(lt3.k, bv2.e("Function"));
    public static final h50 K_FUNCTION_CLASS_ID = new h50(lt3.i, bv2.e("KFunction"));

    public FunctionClassDescriptor(fa2 module, bv2 name) {
        super(module, name);
    }

    @Override
    public final fi0 k_2() {
        return packageFragment;
    }

    @Override
    public final j50 q() {
        return j50.INTERFACE;
    }

    @Override
    public final wi2 y() {
        return wi2.ABSTRACT;
    }

    @Override
    public final ur3 l() {
        return ur3.e;
    }

    @Override
    public final sn0 f() {
        sn0 value = tn0.e;
        return value;
    }

    @Override
    public final c34 x() {
        return sourceElement;
    }

    @Override
    public final y40 w0() {
        return null;
    }

    @Override
    public final boolean A0() {
        return false;
    }

    @Override
    public final boolean B0() {
        return false;
    }

    @Override
    public final boolean T() {
        return false;
    }

    @Override
    public final boolean V() {
        return false;
    }

    @Override
    public final boolean d0() {
        return false;
    }


    @Override
    public final boolean m0() {
        return false;
    }

    @Override
    public final List q0() {
        return typeParameters;
    }

    @Override
    public final boolean v() {
        return false;
    }

    @Override
    public final boolean y0() {
        return false;
    }

    @Override
    public final boolean z0() {
        return false;
    }


    /**
     * Ignores substitutor and returns the stored returnType, whatever substitution is asked for.
     */
    @Override
    public final tg2 v0(o32 substitutor) {
        return returnType;
    }

    @Override
    public final s74 x0() {
        return null;
    }

    @Override
    public final Collection g() {
        return vv0.k;
    }

    @Override
    public final rb getAnnotations() {
        return ij3.n;
    }

    @Override
    public final tg2 j0() {
        return sg2.b;
    }

    @Override
    public final String toString() {
        // Uses the inherited getName, so the text depends only on the bv2 given to the
        // constructor.
        return getName().b();
    }

}
