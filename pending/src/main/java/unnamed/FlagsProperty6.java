/*
 * Defines a reflective property that reads the flags field of a FlagsOwner. The static block
 * builds one instance with the mangled getter signature and keeps no reference to it.
 */
package unnamed;

public final class FlagsProperty6 extends ReflectivePropertyImpl {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new FlagsProperty6(FlagsOwner.class, "flags", "getFlags$kotlin_metadata()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FlagsOwner) obj).flags;
    }

    public FlagsProperty6(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
