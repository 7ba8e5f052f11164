/*
 * Member scope for one package fragment, built from deserialized package data: functions,
 * properties, type aliases, type table and requirements. Classifier and descriptor queries go
 * through the base scope and are extended with classes from every class provider in the shared
 * components. Each classifier lookup is recorded against the fragment before it is delegated. The
 * fragment's qualified name is read once in the constructor and is the key for provider queries
 * and class ids. No extra function, classifier or variable names are contributed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ScopeDescriptorImpl extends ProtoMemberScope {
    public final PackageFragment packageFragment;
    public final FqName packageView;
    public final String description;

    public ScopeDescriptorImpl(
            PackageFragment packageFragment,
            PackageData moduleDescriptor,
            ContentOwner jar,
            SemanticVersion recordFile,
            ContainerSource css3,
            CodecBinding components,
            String description,
            Supplier debugNamesSupplier
    ) {
        // The context bundles the components, source, fragment, a wrapped type table and a table
        // built from the requirements. The requireNonNull calls throw as soon as any part of the
        // package data is absent, before the base scope is built.
        super(
                new CodecContext(
                        Objects.requireNonNull(components),
                        Objects.requireNonNull(jar),
                        packageFragment,
                        new MonitorHostAdapter(Objects.requireNonNull(moduleDescriptor.typeTable)),
                        StorageUtil.createTable(Objects.requireNonNull(moduleDescriptor.requirements)),
                        Objects.requireNonNull(recordFile),
                        css3,
                        null,
                        EmptyListHolder.INSTANCE),
                Objects.requireNonNull(moduleDescriptor.functions),
                Objects.requireNonNull(moduleDescriptor.properties),
                Objects.requireNonNull(moduleDescriptor.typeAliases),
                debugNamesSupplier);

        this.packageFragment = packageFragment;
        this.description = description;
        // This cast assumes the fragment is a PackageFragmentImpl; any other kind fails here with
        // ClassCastException.
        this.packageView = ((PackageFragmentImpl) this.packageFragment).fqName;
    }

    @Override
    public final StreamingController getClassifier(CacheKey name, LookupMode crossRefRenderer) {
        Objects.requireNonNull(name);
        Objects.requireNonNull(crossRefRenderer);

        AppContext2 context = (AppContext2) ((CodecBinding) this.scopeContext.components).appContext;
        // The lookup is recorded before delegation, so it is recorded even when the base scope
        // finds no classifier.
        DataBindings.recordLookup(context, crossRefRenderer, this.packageFragment, name);

        return super.getClassifier(name, crossRefRenderer);
    }

    @Override
    public final Collection getDescriptors(
            DescriptorFilter kindFilter,
            ValueMapper2 nameFilter) {
        Objects.requireNonNull(kindFilter);

        LookupMode location = LookupMode.FROM_BUILTINS;
        // The declared part is filtered by kind and name. The provider classes below are gathered
        // by package name only, without these filters.
        List declaredDescriptors = computeDescriptors(kindFilter, nameFilter);

        Iterable<ClassProvider> providers =
                (Iterable<ClassProvider>) ((CodecBinding) this.scopeContext.components).classProviders;
        ArrayList deserializedDescriptors = new ArrayList();
        // Providers are queried in iteration order, and their classes follow the declared
        // descriptors in the concatenated result.
        for (ClassProvider generatedClassLoader : providers) {
            IterableUtil.addAll(deserializedDescriptors, generatedClassLoader.classesIn(this.packageView));
        }

        return CollectionUtil.concat(declaredDescriptors, deserializedDescriptors);
    }

    @Override
    public final Set getExtraFunctionNames() {
        return EmptySetHolder.INSTANCE;
    }

    @Override
    public final void addExtraDescriptors(
            ArrayList result,
            ValueMapper2 nameFilter
    ) {
    }

    @Override
    public final Set getExtraClassifierNames() {
        return EmptySetHolder.INSTANCE;
    }

    @Override
    public final Set getExtraVariableNames() {
        return EmptySetHolder.INSTANCE;
    }

    @Override
    public final ClassIdHolder classIdFor(CacheKey name) {
        Objects.requireNonNull(name);
        // The id pairs the package's qualified name with the given simple name.
        return new ClassIdHolder(this.packageView, name);
    }

    @Override
    public final boolean hasClass(CacheKey name) {
        Objects.requireNonNull(name);

        // Classes known from the package data answer first. Providers are asked only when that
        // misses, and the loop stops at the first provider that reports the name.
        if (getClassNames().contains(name)) {
            return true;
        }

        Iterable<ClassProvider> providers =
                (Iterable<ClassProvider>) ((CodecBinding) this.scopeContext.components).classProviders;
        for (ClassProvider loader : providers) {
            if (loader.provides(this.packageView, name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
