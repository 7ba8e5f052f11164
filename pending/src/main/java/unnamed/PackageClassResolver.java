/*
 * ClassResolver that knows a single class. Static initialization computes its package, short name
 * and class id. All three lookups compare their arguments with these values, and any other
 * argument yields an empty list, null or false. The class descriptor itself is produced on demand:
 * both lookup methods resolve it from lazyClassDescriptor through delegatedProperties[0].
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;

public final class PackageClassResolver implements ClassResolver {
    public static final DelegatedProperty[] delegatedProperties;
    public static final ResolverCompanion companion;
    public static final FqName cloneablePackage;
    public static final CacheKey cloneableName;
    public static final ClassIdHolder cloneableClassId;
    public final StorageManager storageManager;
    public final ValueMapper2 classKind;
    public final ScopeCache lazyClassDescriptor;

    static {
        // Reflected property for getCloneable, wrapped by LazyServiceLoader.SERVICE. The result
        // becomes delegatedProperties[0], the key both lookup methods pass to
        // resolveDeferredValue.
        ReflectedProperty cloneableVarProp = new ReflectedProperty(PackageClassResolver.class, "cloneable", "getCloneable()Lorg/jetbrains/kotlin/descriptors/impl/ClassDescriptorImpl;", 0);
        delegatedProperties = new DelegatedProperty[]{LazyServiceLoader.SERVICE.property(cloneableVarProp)};
        companion = new ResolverCompanion(1);
        cloneablePackage = KotlinPackages.builtinsPackage;
        UnsafeQualifiedName cloneableFqName = ServiceLocator3.cloneableRootName;
        cloneableName = cloneableFqName.getShortName();

        FqName address = cloneableFqName.getSafe();
        // The class id is built from the parent of the safe fully-qualified name and the last
        // segment of that name.
        cloneableClassId = new ClassIdHolder(address.parent(), address.unsafe.getShortName());
    }

    public PackageClassResolver(ContentSource source, StorageManager manager) {
        this.storageManager = manager;
        this.classKind = ConversionKind.ANNOTATION_LIST;
        ScopeArgs scopeArgs = new ScopeArgs(7);
        scopeArgs.owner = this;
        scopeArgs.source = source;
        // Orders the owner and source stores before scopeArgs is handed to ScopeCache, so the
        // cache never sees a half-filled argument object.
        VarHandle.storeStoreFence();

        this.lazyClassDescriptor = new ScopeCache(source, scopeArgs);
    }

    // 返回给定包中的类
    @Override
    public Collection getClassNames(FqName arg) {
        if (arg.equals(cloneablePackage))
            return ClampUtil.singletonSet((ResolvedClass) UtilityHelpers.resolveDeferredValue(this.lazyClassDescriptor, delegatedProperties[0]));
        return CollectionsUtil.EMPTY_LIST;
    }

    @Override
    public ClassResult getClassDescriptor(ClassIdHolder arg) {
        if (arg.equals(cloneableClassId))
            return (ResolvedClass) UtilityHelpers.resolveDeferredValue(this.lazyClassDescriptor, delegatedProperties[0]);
        return null;
    }

    @Override
    public boolean hasClass(FqName packageName, CacheKey name) {
        // Both the short name and the package must match; the name is checked first.
        return name.equals(cloneableName) && packageName.equals(cloneablePackage);
    }
}
