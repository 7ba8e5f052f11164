/*
 * Property reference registered under the name flags for BoundedList, whose get reads the limit
 * field.
 */
package unnamed;

public final class FlagsPropertyReference5 extends ReflectivePropertyImpl {

    public static final int DEFAULT_VALUE;

    public FlagsPropertyReference5(Class owner, String name, String signature, int i) {
        super(owner, name, signature, i);
    }

    @Override
    public final Object get(Object obj) {
        // A non-BoundedList argument throws ClassCastException.
        return ((BoundedList) obj).limit;
    }

    static {
        DEFAULT_VALUE=0;
        new FlagsPropertyReference5(BoundedList.class, "flags", "getFlags$kotlin_metadata()I", 0);
    }
}
