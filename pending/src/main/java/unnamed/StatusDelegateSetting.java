/*
 * Delegating property reference whose owner and reflected property are both the container. invoke
 * reads the container's delegate and forwards its three arguments to set, then returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class StatusDelegateSetting extends BasePropertyReference implements DoubleClassRef {
    public StatusContainer container;

    @Override
    public final DelegatedProperty getOwner() {
        return this.container;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        ((StatusDelegateSetting) this.container.delegate.getValue()).set(first, second, third);
        return UnitValue.INSTANCE;
    }

    @Override
    public final ReflectedProperty getReflected() {
        return this.container;
    }
}
