/*
 * Lazily builds one of five results from a DescriptorSource, chosen by the kind fixed at
 * construction: either one set of everything the source contributes, or one of its name sets. The
 * source field is assigned after construction, and it must be set before get is called, because
 * every branch reads it. Kind 0 goes through classifier, function and variable names in that order
 * and merges what the source contributes for each name.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DescriptorSupplier implements Supplier {
    /**
     * Selects the branch in get: 0 gathers descriptors, 1 all names, 2 function names, 3 variable
     * names, and any other value classifier names.
     */
    public final int kind;
    public DescriptorSource source;

    public DescriptorSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        DescriptorSource descriptorSource = this.source;
        switch (i) {
            case 0:
                DescriptorFilter descriptorFilter = DescriptorFilter.ALL;
                DataProvider.DEFAULT_PROVIDER.getClass();
                DataTypes domain = DataTypes.ACCEPT_ALL;
                descriptorFilter.getClass();
                List flags = descriptorFilter.excludes;
                LookupMode mode = LookupMode.WHEN_GET_ALL_DESCRIPTORS;
                // Insertion order follows the classifier, function, variable passes, and a
                // descriptor contributed under more than one name is kept once.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                if (descriptorFilter.acceptsKinds(DescriptorFilter.CLASSIFIERS_KIND)) {
                    Iterator it = ((Set) descriptorSource.classifierNames(descriptorFilter, domain)).iterator();
                    while (it.hasNext()) {
                        CacheKey name = (CacheKey) it.next();
                        domain.accepts(name);
                        CacheBind b = descriptorSource.contributedClassifier(name, mode);
                        // A null means the source has no classifier for that name, so nothing is
                        // added.
                        if (b != null) {
                            linkedHashSet.add(b);
                        }
                    }
                }
                // Functions and variables are skipped when the filter's excludes list holds
                // ExcludeFlag.INSTANCE; the classifier pass ignores that flag.
                if (descriptorFilter.acceptsKinds(DescriptorFilter.FUNCTIONS_KIND) && !flags.contains(ExcludeFlag.INSTANCE)) {
                    Iterator it2 = ((Set) descriptorSource.functionNames(descriptorFilter, domain)).iterator();
                    while (it2.hasNext()) {
                        CacheKey name2 = (CacheKey) it2.next();
                        domain.accepts(name2);
                        linkedHashSet.addAll(descriptorSource.contributedFunctions(name2, mode));
                    }
                }
                if (descriptorFilter.acceptsKinds(DescriptorFilter.VARIABLES_KIND) && !flags.contains(ExcludeFlag.INSTANCE)) {
                    Iterator it3 = ((Set) descriptorSource.variableNames(descriptorFilter)).iterator();
                    while (it3.hasNext()) {
                        CacheKey key = (CacheKey) it3.next();
                        domain.accepts(key);
                        linkedHashSet.addAll(descriptorSource.contributedVariables(key, mode));
                    }
                }
                // The merged set is handed to CollectionUtil.toSet rather than returned as the
                // mutable LinkedHashSet.
                return CollectionUtil.toSet(linkedHashSet);
            case 1:
                return descriptorSource.allNames();
            case 2:
                return descriptorSource.functionNames(DescriptorFilter.FUNCTIONS, null);
            case 3:
                return descriptorSource.variableNames(DescriptorFilter.VARIABLES);
            default:
                // Reached for kind 4 and for any kind outside 0 to 3.
                return descriptorSource.classifierNames(DescriptorFilter.CLASSIFIERS, null);
        }
    }
}
