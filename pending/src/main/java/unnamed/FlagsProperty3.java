/*
 * Exposes the int flags field of a FlagsHolder as a reflected property; get boxes the field value,
 * and INSTANCE is one shared descriptor.
 */
package unnamed;

public final class FlagsProperty3 extends ReflectedProperty {
    public static final FlagsProperty3 INSTANCE = new FlagsProperty3(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((FlagsHolder) obj).flags);
    }

    public FlagsProperty3(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
