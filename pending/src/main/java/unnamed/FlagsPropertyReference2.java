/*
 * Singleton property reference for FlagsHolder.flags. get reads the int field directly and boxes
 * it, and throws ClassCastException for any object that is not a FlagsHolder.
 */
package unnamed;

public final class FlagsPropertyReference2 extends ReflectivePropertyImpl {
    public static final FlagsPropertyReference2 INSTANCE = new FlagsPropertyReference2(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((FlagsHolder) obj).flags);
    }

    public FlagsPropertyReference2(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
