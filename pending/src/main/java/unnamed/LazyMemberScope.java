/*
 * Member scope that caches its full descriptor list and filters that list for each query. The
 * constructor builds a ComputationTask that carries this scope and hands it to a ScopeCache. Every
 * lookup then gets the cached list through UtilityHelpers.resolveDeferredValue, keyed by the
 * single ALL_DESCRIPTORS property. Function and variable lookups keep only descriptors of the
 * matching type whose name equals the requested one.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.List;

public abstract class LazyMemberScope extends MemberScopeBase {
    public static final KProperty[] ALL_DESCRIPTORS;
    public final ModuleDescriptor containingDeclaration;
    public final ScopeCache lazyDescriptors;

    static {
        // The property describes getAllDescriptors() returning a List; the array holds exactly one
        // entry, which each lookup reads as index 0.
        ReflectedProperty prop = new ReflectedProperty(LazyMemberScope.class, "allDescriptors", "getAllDescriptors()Ljava/util/List;", 0);
        KProperty[] array = new KProperty[]{LazyServiceLoader.SERVICE.createProperty(prop)};
        ALL_DESCRIPTORS = array;
    }

    public LazyMemberScope(ContentSource storageManager, ModuleDescriptor containingDeclaration) {
        super();
        this.containingDeclaration = containingDeclaration;
        ComputationTask computationTask = new ComputationTask(13);
        computationTask.payload = this;
        // The payload write is ordered before the task reference is stored into the cache that the
        // constructor creates next.
        VarHandle.storeStoreFence();
        this.lazyDescriptors = new ScopeCache(storageManager, computationTask);
    }

    @Override
    public final Collection getContributedFunctions(BaseEventListener2 name, LookupMode location) {
        KProperty property = LazyMemberScope.ALL_DESCRIPTORS[0];
        List list = (List)UtilityHelpers.resolveDeferredValue(this.lazyDescriptors, property);
        // An empty list returns the shared EMPTY instance without allocating; location plays no
        // part in the result.
        if (list.isEmpty()) {
            return EmptyLists.EMPTY;
        }
        FilteredList list2 = new FilteredList();
        for (Object i : list) {
            // A descriptor is kept only if it is a FunctionDescriptor whose name
            // ObjectUtils.areEqual reports equal to name. For example, two such functions plus a
            // Parameter of the same name give a two-element result.
            if (i instanceof FunctionDescriptor && ObjectUtils.areEqual(((FunctionDescriptor)i).getName(), name)) {
                list2.add(i);
            }
        }
        return list2;
    }

    @Override
    public final Collection getContributedVariables(BaseEventListener2 name, LookupMode location) {
        KProperty property = LazyMemberScope.ALL_DESCRIPTORS[0];
        List list = (List)UtilityHelpers.resolveDeferredValue(this.lazyDescriptors, property);
        if (list.isEmpty()) {
            return EmptyLists.EMPTY;
        }
        FilteredList list2 = new FilteredList();
        for (Object i : list) {
            if (i instanceof Parameter && ObjectUtils.areEqual(((Parameter)i).getName(), name)) {
                list2.add(i);
            }
        }
        return list2;
    }

    @Override
    public final Collection getContributedDescriptors(DescriptorFilter kindFilter, ValueMapper2 nameFilter) {
        // If the kind filter rejects DescriptorFilter.ALL.value, nothing is returned; otherwise
        // the whole cached list comes back unfiltered.
        if (!kindFilter.accepts(DescriptorFilter.ALL.value)) {
            return EmptyLists.EMPTY;
        }
        KProperty property = LazyMemberScope.ALL_DESCRIPTORS[0];
        return (List)UtilityHelpers.resolveDeferredValue(this.lazyDescriptors, property);
    }

    public abstract List computeAllDescriptors();
}
