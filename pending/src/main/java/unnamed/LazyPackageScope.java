/*
 * Serves a package scope whose only members are functions. Classifier, nested-class and
 * non-declared name queries and name-based descriptor lookups are empty. Single-name lookups go
 * through findFunction, which checks the name index before asking functionCache. The public fields
 * packageFragment, moduleDescriptor, functionNameIndex and functionCache must be set before any
 * query. A null from functionNameIndex means the names are unknown.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LazyPackageScope extends ContainerNode {

    public LazyPackageScope(ResourceHolder emptyHolder, ScopeOwner owner) {
        super(emptyHolder, owner);
    }

    public PackageSource packageFragment;
    public ModuleDescriptorImpl moduleDescriptor;
    public FunctionNameIndex functionNameIndex;
    public RequestChannel functionCache;

    @Override
    public final StreamingController getContributedVariables(CacheKey name, LookupMode location) {
        name.getClass();
        location.getClass();
        // A name lookup with no receiver, so the name-index check in findFunction applies.
        return findFunction(name, null);
    }

    @Override
    public final Collection getContributedDescriptors(CacheKey name, LookupMode location) {
        name.getClass();
        return EmptyLists.EMPTY;
    }

    @Override
    public final Collection getFunctions(DescriptorFilter kindFilter, ValueMapper2 nameFilter) {
        kindFilter.getClass();
        // The filter must accept the combined value-and-function mask, or nothing is returned.
        if (!kindFilter.accepts(DescriptorFilter.VALUES | DescriptorFilter.FUNCTIONS)) {
            return EmptyLists.EMPTY;
        }
        // Only ClassResult items whose names pass nameFilter are kept; a null result from map
        // throws on unboxing.
        Iterable all = (Iterable) allDescriptors.get();
        ArrayList out = new ArrayList();
        for (Object item : all) {
            if (item instanceof ClassResult) {
                CacheKey nmN = ((ClassResult) item).getName();
                nmN.getClass();
                if ((Boolean) nameFilter.map(nmN)) out.add(item);
            }
        }
        return out;
    }

    @Override
    public final Set getFunctionNames(DescriptorFilter kindFilter, ValueMapper2 nameFilter) {
        kindFilter.getClass();
        if (!kindFilter.accepts(DescriptorFilter.FUNCTIONS)) {
            return EmptySet.EMPTY;
        }
        // Index strings become identifier keys; with no index, the result is a new empty set once
        // packageFragment is confirmed non-null.
        Set names = (Set) functionNameIndex.get();
        if (names != null) {
            HashSet result = new HashSet();
            for (String nm : (Set<String>) names) {
                result.add(CacheKey.identifier(nm));
            }
            return result;
        }
        packageFragment.getClass();
        return new LinkedHashSet();
    }

    @Override
    public final Set getNonDeclaredFunctionNames(DescriptorFilter kindFilter, RuleOption ruleOption) {
        kindFilter.getClass();
        return EmptySet.EMPTY;
    }

    @Override
    public final ClassifierSet getClassifierNames() {
        return NoClassifiers.INSTANCE;
    }

    @Override
    public final void addConstructors(LinkedHashSet constructors, CacheKey nmN) {
        nmN.getClass();
    }

    @Override
    public final Set getNestedClassNames(DescriptorFilter kindFilter) {
        kindFilter.getClass();
        return EmptySet.EMPTY;
    }

    @Override
    public final FileInfo2 getCompanionDescriptor() {
        return moduleDescriptor;
    }

    public final ClassResult findFunction(CacheKey name, Owner receiver) {
        CacheKey specialName = ReservedNames.ROOT;
        name.getClass();
        // Empty and special names are never looked up, so they yield null.
        if (name.asString().length() <= 0 || name.special) return null;
        Set names = (Set) functionNameIndex.get();
        // With a receiver, the cache is always asked. Without one, it is asked only if the index
        // is unknown or holds the name: an index {"foo"} with "bar" returns null.
        if (receiver != null || names == null || names.contains(name.asString())) {
            RequestChannel cache = this.functionCache;
            KeyHolder key = new KeyHolder();
            key.name = name;
            key.receiver = receiver;
            // Keeps the stores to the key's fields from being reordered after later stores, such
            // as any made when the cache publishes the key.
            VarHandle.storeStoreFence();
            return (ClassResult) cache.request(key);
        }
        return null;
    }
}
