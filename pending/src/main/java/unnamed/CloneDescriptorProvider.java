/*
 * Supplies a member list holding one descriptor: an open member named "clone" on the owning
 * module. computeAllDescriptors creates it with CLONE_NAME and the owner's default type, returns
 * the package's default type, passes empty lists and no copyable analysis, and returns it as a
 * single-element list.
 */
package unnamed;

import java.util.List;

public final class CloneDescriptorProvider extends LazyMemberScope {

    public CloneDescriptorProvider(ContentSource content, ModuleDescriptor owner) {
        super(content, owner);
    }

    public static final CacheKey CLONE_NAME = CacheKey.identifier("clone");

    @Override
    public final List computeAllDescriptors() {
        ConstantHolder annotations = SessionSettings.DEFAULT;
        ModuleDescriptor owner = this.containingDeclaration;
        CloneConstructor descriptor = CloneConstructor.create(owner, CLONE_NAME, 1, annotations);

        ClassTypeInfo typeInfo = owner.getDefaultType();
        AbstractSimpleType type = ReflectionUtils.getPackageOf(owner).getDefaultType();
        Modality modality = Modality.OPEN;
        CacheType copyableAnalysis = CacheTypes.NONE;
        EmptyLists empty = EmptyLists.EMPTY;

        // The three empty-list arguments share one instance, and a new descriptor is built on each
        // call.
        descriptor.initialize(null, typeInfo, empty, empty, empty, type, modality, copyableAnalysis);
        return Intrinsics.listOf(descriptor);
    }
}
