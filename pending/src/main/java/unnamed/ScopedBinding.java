/*
 * Pairs a type with an Annotations2 source that must not be null (getClass throws
 * NullPointerException otherwise); withParent builds a new binding for another type that keeps the
 * same source.
 */
package unnamed;

public final class ScopedBinding extends FactoryBase {
    public final Annotations2 source;

    public ScopedBinding(AbstractSimpleType type, Annotations2 source) {
        source.getClass();
        this.type = type;
        this.source = source;
    }

    @Override
    public final Annotations2 getSource() {
        return this.source;
    }

    @Override
    public final DelegatingSession withParent(AbstractSimpleType type) {
        return new ScopedBinding(type, getSource());
    }
}
