/*
 * Exposes the int flags field of a FlagsHolder as a singleton reflective property; get casts its
 * argument to FlagsHolder and boxes that field as an Integer.
 */
package unnamed;

public final class FlagsProperty4 extends ReflectivePropertyImpl {
    public static final FlagsProperty4 flagsProperty;

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((FlagsHolder) obj).flags);
    }

    static {
        FlagsProperty4 flagsProperty4 = new FlagsProperty4(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);
        flagsProperty = flagsProperty4;
    }

    public FlagsProperty4(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
