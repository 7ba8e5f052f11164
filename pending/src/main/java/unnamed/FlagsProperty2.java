/*
 * Reflective read-only property named flags on BoundedList whose get returns the limit field of
 * the object passed in, which must be a BoundedList.
 */
package unnamed;

public final class FlagsProperty2 extends ReflectivePropertyImpl {
    public static final FlagsProperty2 FLAGS = new FlagsProperty2(BoundedList.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public Object get(Object obj) {
        return ((BoundedList) obj).limit;
    }

    public FlagsProperty2(Class klass, String property, String sign, int _flags) {
        super(klass, property, sign, _flags);
    }
}
