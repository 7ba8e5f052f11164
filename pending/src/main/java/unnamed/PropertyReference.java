/*
 * A property reference with no bound receiver. Both get and apply resolve the reflected property's
 * getter and call it with the given object.
 */
package unnamed;

public class PropertyReference extends PropertyRefBase implements KProperty {
    public PropertyReference(Class cls, String name, String signature, int flags) {
        super(NoReceiver.NULL, cls, name, signature, flags);
    }

    @Override
    public final KCallableType getKey() {
        return ReflectionFactory.INSTANCE.property(this);
    }

    @Override
    public final Object apply(Object obj) {
        return get(obj);
    }

    @Override
    public final KGetter getSource() {
        return ((KProperty) getKotlinFunction()).getSource();
    }

    @Override
    public Object get(Object obj) {
        return getSource().get(obj);
    }
}
