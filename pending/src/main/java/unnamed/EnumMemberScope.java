/*
 * Supplies the members of a class scope beyond those the class declares itself. Function and
 * property names come from a member index, the class's static scope and a walk over its
 * supertypes, and enum classes also gain the values, valueOf and entries members. The name methods
 * list what may exist, while addNonDeclaredFunctions and addNonDeclaredProperties add the matching
 * members for one name, merging candidates with what the result already holds through
 * CommonUtils.resolveOverrides. Both public descriptor fields are dereferenced without checks, so
 * they must be assigned before any lookup.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EnumMemberScope extends ContainerNode {
    public static final int DEFAULT_VALUE;
    /**
     * Its javaClass decides whether the enum-only members are offered, and it is the source handed
     * to the member index.
     */
    public Owner enumDescriptor;
    /**
     * Owner used for static scope lookups, supertype walks and override resolution; it is also
     * what getOwnerDescriptor reports.
     */
    public MemberInfo classDescriptor;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Sets neither descriptor field; callers assign both afterwards.
     */
    public EnumMemberScope(ResourceHolder c, ClassContext jClass) {
        super(c, jClass);
    }

    // A member of kind 2 is replaced by the one distinct result of unwrapping the members it comes from.
    public static Parameter unwrapNested(Parameter fn) {
        if (fn.getKind() != 2) {
            return fn;
        }
        Iterable iterable = fn.getOverriddenMembers();
        iterable.getClass();
        // The list is presized from the iterable's size when one can be read.
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable));
        for (Parameter parameter : (Iterable<Parameter>) iterable) {
            parameter.getClass();
            // Recursion flattens chains, so a kind-2 member that overrides another kind-2 member
            // resolves down to members of another kind.
            list.add(unwrapNested(parameter));
        }
        // Duplicates collapse in the set: if overridden members A and B both unwrap to C, the list
        // holds C twice, the set holds C once, and C is returned.
        return (Parameter) CollectionUtil.single(CollectionUtil.toList(CollectionUtil.toMutableSet(list)));
    }

    @Override
    public final StreamingController findClassifier(CacheKey name, LookupMode location) {
        name.getClass();
        location.getClass();
        return null;
    }

    @Override
    public final Set computeClassNames(DescriptorFilter kindFilter, ValueMapper2 nameFilter) {
        kindFilter.getClass();
        return EmptySets.EMPTY;
    }

    @Override
    public final Set computeFunctionNames(DescriptorFilter kindFilter, DataTypes nameFilter) {
        kindFilter.getClass();
        // Copied into a mutable set so static and enum names can be added without touching the
        // index's own set.
        Set names = CollectionUtil.toMutableSet(((StreamingProducer) this.memberProvider.invoke()).getFunctionNames());
        MemberInfo descriptor = this.classDescriptor;
        ClassData classData = MediaUtils.staticScopeOf(descriptor);
        Set staticNames;
        if (classData != null) {
            staticNames = classData.getStaticFunctionNames();
        } else {
            staticNames = null;
        }
        // A missing static scope contributes no names.
        names.addAll(staticNames == null ? EmptySets.EMPTY : staticNames);
        if (this.enumDescriptor.javaClass.isEnum()) {
            // Both synthetic enum names are listed whether or not the class declares them.
            names.addAll(ArrayUtils.setOf(new CacheKey[]{MemberKinds.ENUM_VALUES, MemberKinds.ENUM_VALUE_OF}));
        }
        ResourceHolder resolver = this.resolver;
        ((VibrationAndNetUtils) ((ResolverState) resolver.state).defaults).getClass();
        descriptor.getClass();
        resolver.getClass();
        names.addAll(new ArrayList<>());
        return names;
    }

    @Override
    public final void addImplicitFunctions(CacheKey name, ArrayList functions) {
        name.getClass();
        ResourceHolder resolver = this.resolver;
        Defaults defaults = ((ResolverState) resolver.state).defaults;
        MemberInfo descriptor = this.classDescriptor;
        ((VibrationAndNetUtils) defaults).getClass();
        descriptor.getClass();
        name.getClass();
        resolver.getClass();
    }

    @Override
    public final StreamingProducer createMemberIndex() {
        return new DescriptorIndex(this.enumDescriptor, DataTypes.DEFAULT);
    }

    @Override
    public final void addNonDeclaredFunctions(LinkedHashSet result, CacheKey name) {
        name.getClass();
        MemberInfo descriptor = this.classDescriptor;
        ClassData classData = MediaUtils.staticScopeOf(descriptor);
        // Super functions come from the static scope with the super-member lookup mode, and are
        // empty when there is no static scope.
        Set superFunctions = classData == null ? EmptySets.EMPTY : CollectionUtil.toSet(classData.getFunctions(name, LookupMode.WHEN_GET_SUPER_MEMBERS));
        MemberInfo owner = this.classDescriptor;
        ResolverState state = (ResolverState) this.resolver.state;
        // The current result serves as the declared functions that the inherited candidates are
        // resolved against.
        result.addAll(CommonUtils.resolveOverrides(state.members, owner, name, ((CaptureSnapshot) state.comparator).owner, result, superFunctions));
        if (this.enumDescriptor.javaClass.isEnum()) {
            if (name.equals(MemberKinds.ENUM_VALUES)) {
                result.add(KeyframeParser2.createValuesFunction(descriptor));
                // A name cannot equal both enum names, so returning here skips the valueOf check.
                return;
            }
            if (name.equals(MemberKinds.ENUM_VALUE_OF)) {
                result.add(KeyframeParser2.createValueOfFunction(descriptor));
            }
        }
    }

    @Override
    public final void addNonDeclaredProperties(CacheKey name, ArrayList result) {
        name.getClass();
        MemberInfo descriptor = this.classDescriptor;
        LinkedHashSet candidates = new LinkedHashSet<>();
        NameFunction nameFunction = new NameFunction(17);
        nameFunction.name = name;
        // Publishes the name before the function object is read during the walk.
        VarHandle.storeStoreFence();
        List owners = CoreUtils.listOf(descriptor);
        TypeUtil supertypes = TypeUtil.SUPERTYPES;
        SetCollectingFilter filter = new SetCollectingFilter();
        filter.owner = descriptor;
        filter.collectedItems = candidates;
        filter.keyMapper = nameFunction;
        VarHandle.storeStoreFence();
        // Collects the matching properties from the descriptor and its supertypes into candidates.
        AppSettings.walk(owners, supertypes, filter);
        // Read before anything is added, so it reflects only the properties the caller already
        // supplied.
        boolean empty = result.isEmpty();
        ResourceHolder resolver = this.resolver;
        // With declared properties present, all candidates are resolved together against them.
        // Otherwise they are grouped by unwrapped member, and each group is resolved on its own.
        if (!empty) {
            MemberInfo owner = this.classDescriptor;
            ResolverState state = (ResolverState) resolver.state;
            result.addAll(CommonUtils.resolveOverrides(state.members, owner, name, ((CaptureSnapshot) state.comparator).owner, result, candidates));
        } else {
            LinkedHashMap grouped = new LinkedHashMap<>();
            Iterator iterator = candidates.iterator();
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                // For example, a kind-2 candidate P overriding Q, and Q itself, both key on Q and
                // are resolved as one group.
                Parameter key = unwrapNested((Parameter) candidate);
                Object group = grouped.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    grouped.put(key, group);
                }
                ((List) group).add(candidate);
            }
            ArrayList resolved = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                Collection value = (Collection) entry.getValue();
                MemberInfo owner = this.classDescriptor;
                ResolverState state = (ResolverState) resolver.state;
                ListOps.addAll(resolved, CommonUtils.resolveOverrides(state.members, owner, name, ((CaptureSnapshot) state.comparator).owner, result, value));
            }
            // Collected apart and added after the loop so that each group is resolved against the
            // unchanged result, not against members produced by earlier groups.
            result.addAll(resolved);
        }
        if (this.enumDescriptor.javaClass.isEnum() && name.equals(MemberKinds.ENUM_ENTRIES)) {
            Prefixer1 entries = KeyframeParser2.createEntriesProperty(descriptor);
            // The entries property is added only for enums and only when it could be created.
            if (entries != null) {
                result.add(entries);
            }
        }
    }

    @Override
    public final Set computePropertyNames(DescriptorFilter kindFilter) {
        kindFilter.getClass();
        // Starts from the index's field names, copied so that supertype names and entries can be
        // added.
        Set names = CollectionUtil.toMutableSet(((StreamingProducer) this.memberProvider.invoke()).getFieldNames());
        MemberInfo descriptor = this.classDescriptor;
        // Maps each collected member to its name, so the walk adds names rather than members to
        // the set.
        DataTypes selector = DataTypes.NAME_SELECTOR;
        List owners = CoreUtils.listOf(descriptor);
        TypeUtil supertypes = TypeUtil.SUPERTYPES;
        SetCollectingFilter filter = new SetCollectingFilter();
        filter.owner = descriptor;
        filter.collectedItems = names;
        filter.keyMapper = selector;
        VarHandle.storeStoreFence();
        AppSettings.walk(owners, supertypes, filter);
        if (this.enumDescriptor.javaClass.isEnum()) {
            // Listed for every enum, though addNonDeclaredProperties adds the property only when
            // it can be created.
            names.add(MemberKinds.ENUM_ENTRIES);
        }
        return names;
    }

    @Override
    public final FileInfo2 getOwnerDescriptor() {
        return this.classDescriptor;
    }
}
