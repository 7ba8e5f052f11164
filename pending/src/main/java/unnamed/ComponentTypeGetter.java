/*
 * Wraps Class.getComponentType as the shared GET_COMPONENT_TYPE mapper: map casts its argument to
 * Class, throws NullPointerException on null, and returns the array element type, or null for a
 * non-array class.
 */
package unnamed;

public final class ComponentTypeGetter extends rd1 implements ValueMapper2 {

    public static final ComponentTypeGetter GET_COMPONENT_TYPE = new ComponentTypeGetter(
            1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

    @Override
    public final Object map(Object replayCallback) {
        final Class it = (Class) replayCallback;
        it.getClass();

        return it.getComponentType();
    }

    public ComponentTypeGetter(int n, Class clazz, String name, String desc, int flags) {
        super(n, clazz, name, desc, flags);
    }
}
