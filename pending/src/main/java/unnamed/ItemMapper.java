/*
 * Makes a function reference usable as a ValueMapper2: map casts its argument and passes it to the
 * receiver bound in the superclass, with kind choosing the operation.
 */
package unnamed;

/**
 * Kind 0 wraps the receiver scope with the substitutor, kind 1 resolves functions, and any other
 * kind resolves properties for the key.
 */
public final class ItemMapper extends FunctionReference implements ValueMapper2 {
    public final int kind;

    public ItemMapper(int arity, Object receiver, Class owner, String name, String signature, int flags, int modifiers, int kind) {
        super(arity, receiver, owner, name, signature, flags, modifiers);
        this.kind = kind;
    }

    @Override
    public final Object map(Object obj) {
        int i = this.kind;
        // The receiver is cast separately in each branch, so a receiver of the wrong type for the
        // kind throws ClassCastException.
        Object target = this.receiver;
        switch (i) {
            case 0:
                TypeSubstitutor2 typeSubstitutor2 = (TypeSubstitutor2) obj;
                return new SubstitutingScope((ScopeOwner) target, typeSubstitutor2);
            case 1:
                CacheKey key = (CacheKey) obj;
                return ((TypeResolver) target).resolveFunctions(key);
            // Kind 1 and this branch both cast to CacheKey but call different resolvers.
            default:
                CacheKey otherKey = (CacheKey) obj;
                return ((TypeResolver) target).resolveProperties(otherKey);
        }
    }
}
