/*
 * Supplies package fragments for fully qualified names through a StorageCache keyed by the name.
 * collect and select both go through getPackageFragment. select returns that fragment's
 * subPackages list, or a shared empty list when it is null.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LazyPackageFragmentProvider implements ItemCollector
{
    public ResourceHolder context;
    public StorageCache packageFragments;

    @Override
    public final boolean accepts(FqName fqName)
    {
        fqName.getClass();
        ((ModuleComponents)this.context.first).settings.getClass();
        // After the null checks, this returns false for every name.
        return false;
    }

    @Override
    public final void collect(FqName fqName, ArrayList fragments)
    {
        fqName.getClass();
        fragments.add(this.getPackageFragment(fqName));
    }

    public final LazyPackageFragment getPackageFragment(FqName fqName)
    {
        ((ModuleComponents)this.context.first).settings.getClass();
        fqName.getClass();
        // The reference wraps the name for the factory. Each fence orders the preceding field
        // stores before the object is handed on.
        TypeReference reference = new TypeReference();
        reference.target = fqName;
        VarHandle.storeStoreFence();
        StorageCache cache = this.packageFragments;
        SyntheticLambda factory = new SyntheticLambda(13);
        factory.receiver = this;
        factory.argument = reference;
        VarHandle.storeStoreFence();
        // The factory holds this provider and the reference and is given to the cache's
        // computeIfAbsent for this name.
        return (LazyPackageFragment)cache.computeIfAbsent(fqName, factory);
    }

    @Override
    public final Collection select(FqName fqName, ValueMapper2 nameFilter)
    {
        fqName.getClass();
        List subPackages = (List)this.getPackageFragment(fqName).subPackages.invoke();
        if (subPackages == null)
        {
            // A null subPackages result becomes the shared empty list, so callers get a collection
            // in both cases.
            return EmptyLists.EMPTY;
        }

        return subPackages;
    }

    @Override
    public final String toString()
    {
        return "LazyJavaPackageFragmentProvider of module " + ((ModuleComponents)this.context.first).module;
    }
}
