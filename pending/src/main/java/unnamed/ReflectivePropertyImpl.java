/*
 * A reflective property reference with NullValue.NULL as its bound receiver. Reads are routed
 * through the source of its Kotlin property, and its descriptor is built by the shared service.
 */
package unnamed;

public class ReflectivePropertyImpl extends SyntheticPropertyReference implements DescriptorWithSettings, ValueAccessor {
    public ReflectivePropertyImpl(Class owner, String name, String signature, int flags) {
        super(NullValue.NULL, owner, name, signature, flags);
    }

    @Override
    public final Descriptor2 getDescriptor() {
        return LazyServiceLoader.SERVICE.createProperty(this);
    }

    @Override
    public final Object map(Object source) {
        return get(source);
    }

    @Override
    public final MapWrapper getSource() {
        // getKotlinProperty() must return a DescriptorWithSettings, or this cast throws
        // ClassCastException. getSettings relies on the same cast.
        return ((DescriptorWithSettings) getKotlinProperty()).getSource();
    }

    @Override
    public final CollectFlowContinuation getSettings() {
        return ((DescriptorWithSettings) getKotlinProperty()).getSettings();
    }

    @Override
    public Object get(Object source) {
        // map() and get() both end here, so a read calls the Kotlin property's source with the
        // given object.
        return getSource().call(source);
    }
}
