/*
 * Resolves an enum entry, given a class id and an entry name, to a type for a module. a(module)
 * finds the class through p44.A and keeps it only if pn0.m confirms it is an ENUM_CLASS with a
 * non-null P() result. Every other outcome yields an ERROR_ENUM_TYPE error type built from both
 * names.
 */
package unnamed;

public final class EnumTypeResolver extends wc0 {
    public final h50 classId;
    public final bv2 className;

    public EnumTypeResolver(h50 classId, bv2 className) {
        super(new i13(classId, className));
        this.classId = classId;
        this.className = className;
    }

    @Override
    public final h32 a(bj2 module) {
        zi2 descriptor;
        module.getClass();
        h50 classId = this.classId;
        descriptor = p44.A(module, classId);
        if (descriptor != null) {
            int i = pn0.a;
            if (!pn0.m(descriptor, j50.ENUM_CLASS)) {
                descriptor = null;
            }
            if (descriptor != null) {
                rp3 type = descriptor.P();
                if (type != null) {
                    return type;
                }
            }
        }
        // This is reached when the class is missing, is not an enum class, or has a null P().
        return b21.c(a21.ERROR_ENUM_TYPE, classId.toString(), this.className.k);
    }

    @Override
    public final String toString() {
        return this.classId.f() + "." + this.className;
    }
}
