/*
 * Computes a fully qualified builtin name for its owner: kind 0 uses the owner's type name, and
 * any other kind uses its array type name.
 */
package unnamed;

public final class LazyKeyProvider implements ValueProvider {
    public final int kind;
    /**
     * The owner must be set before compute is called.
     */
    public PrimitiveKind owner;

    public LazyKeyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object compute() {
        switch (this.kind) {
            case 0:
                return BuiltinNames.INSTANCE.fqNameOf(this.owner.typeName);
            default:
                return BuiltinNames.INSTANCE.fqNameOf(this.owner.arrayTypeName);
        }
    }
}
