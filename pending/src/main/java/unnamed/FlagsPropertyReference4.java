/*
 * Reflective property reference to the flags field of MetadataFlagsOwner. get reads that int from
 * the given owner and returns it boxed.
 */
package unnamed;

public final class FlagsPropertyReference4 extends ReflectivePropertyImpl {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new FlagsPropertyReference4(MetadataFlagsOwner.class, "flags", "getFlags$kotlin_metadata()I", 0);
    }

    public FlagsPropertyReference4(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a MetadataFlagsOwner, or the cast throws ClassCastException.
        return Integer.valueOf(((MetadataFlagsOwner) obj).flags);
    }
}
