package unnamed;

import java.util.HashSet;

/**
 * Several two-argument functions in one class; selector picks one, and any value other than 0 to 3
 * takes the default branch.
 */
final class ProjectionFunction implements CharClassRef {
    public static final ProjectionFunction ENTRY_LOOKUP = new ProjectionFunction(0);
    public static final ProjectionFunction FIELD_LOOKUP = new ProjectionFunction(1);
    public static final ProjectionFunction ALWAYS_FALSE = new ProjectionFunction(2);
    public static final ProjectionFunction RESOLVE = new ProjectionFunction(3);
    public static final ProjectionFunction RESOLVE_ALTERNATE = new ProjectionFunction(4);
    public final int selector;

    public ProjectionFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch(this.selector) {
            case 0: {
                HashMapGroup hashMapGroup = (HashMapGroup)first;
                Key key = (Key)second;
                return hashMapGroup.entries.get(key);
            }
            case 1: {
                HashMapGroup hashMapGroup = (HashMapGroup)first;
                Key key = (Key)second;
                return hashMapGroup.fields.get(key);
            }
            // Ignores both arguments.
            case 2:
                return Boolean.FALSE;
            case 3: {
                Resolver resolver = (Resolver)first;
                ResolveRequest request = (ResolveRequest)second;
                // Reading the field forces its class to be initialized.
                HashSet cacheSet = KClassImpl2.CACHE_SET;
                return resolver.resolve(request, true);
            }
            // Same resolve call as case 3, after reading a different static field.
            default: {
                Resolver resolver = (Resolver)first;
                ResolveRequest request = (ResolveRequest)second;
                // Reading the field forces its class to be initialized.
                int count = ResolverCounter.COUNT;
                return resolver.resolve(request, true);
            }
        }
    }
}

// ProjectionFunction.java (the option label mapper over a MonitorFragment) keeps kinds 1 and 2,
// which MonitorFragment creates; no file creates kind 0, whose case of apply waits here:
            case 0:
                return ((ScopeVisitor) obj).visit(baseFragment.getValue());
