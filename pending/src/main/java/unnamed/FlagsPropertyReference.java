/*
 * Property reference whose get reads the int flags field of a FlagsHolder receiver. The single
 * INSTANCE passes owner class, name and getter signature to the base class.
 */
package unnamed;

public final class FlagsPropertyReference extends ReflectivePropertyImpl {

    public static final FlagsPropertyReference INSTANCE = new FlagsPropertyReference(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a FlagsHolder throws ClassCastException; the int is boxed on
        // return.
        int value = ((FlagsHolder) receiver).flags;
        return value;
    }

    public FlagsPropertyReference(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
