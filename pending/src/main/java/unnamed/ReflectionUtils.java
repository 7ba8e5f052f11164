/*
 * Static helpers over descriptors and widgets: resolving qualified names and class ids, picking
 * out classifiers and packages, unwrapping stubs, listing a widget together with its members, and
 * folding or reducing over a one-element list. Most entry points reject a null argument through
 * getClass before using it. getClassId walks outward through containing declarations, so a nested
 * class builds on its parent's id.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public abstract class ReflectionUtils {

    public static final int DEFAULT_FLAGS = 0;

    static {
        // Runs once when the class is initialized; the returned key is not kept.
        CacheKey.identifier("value");
    }

    public static final boolean isAllTrue(BoolWrapper arg) {
        Boolean val__ = AppSettings.foldAll(CommonUtils.listOf(arg), AppContext2.TRANSFORM, Predicates.ALWAYS_TRUE);
        // A null fold result throws here, before the return unboxes it.
        val__.getClass();
        return val__;
    }

    public static MotionWidget mapElements(MotionWidget widget, ValueMapper2 mapper) {
        widget.getClass();
        RuleSpec spec = new RuleSpec();
        List list = CommonUtils.listOf(widget);
        ActionLogConfigParser parser = new ActionLogConfigParser();
        // The fences order the field stores on the parser and the state before those objects are
        // handed to reduce.
        VarHandle.storeStoreFence();
        MapElementsState state = new MapElementsState(1);
        state.spec = spec;
        state.mapper = mapper;
        VarHandle.storeStoreFence();
        // reduce works on a list holding only widget, and its result is cast back to MotionWidget.
        return (MotionWidget) AppSettings.reduce(list, parser, state);
    }

    public static final FqName getFirstClass(ClassDescriptor classDescriptor) {
        FqName fqName = null;
        classDescriptor.getClass();
        UnsafeFqName fqName2 = DescriptorUtils.fqNameOf(classDescriptor);
        fqName2.getClass();
        // An unsafe name gives null rather than a converted name.
        if (!fqName2.isSafe()) {
            fqName2 = null;
        }
        if (fqName2 != null) {
            fqName = fqName2.toSafe();
        }
        return fqName;
    }

    public static final ClassResult getClassOf(ServiceLocator projectTypeKey) {
            projectTypeKey.getClass();
            StreamingController streamingController = projectTypeKey.getType().getBuilder().getClassifier();
            // Only a classifier of type ClassResult is returned; any other kind gives null.
            if (streamingController instanceof ClassResult) {
                return (ClassResult) streamingController;
            }
            return null;
    }

    public static final TypeFactory getPackageOf(FileInfo2 descriptor) {
            descriptor.getClass();
            EvalContext evalContext = DescriptorUtils.contextOf(descriptor);
            evalContext.getClass();
            return evalContext.getTypeFactory();
    }

    public static final ClassIdHolder getClassId(StreamingController classifier) {
        // A null classifier, a missing container, or a container that is neither a package
        // fragment nor a ContentList each give null.
        if (classifier != null) {
            FileInfo2 containingDeclaration = classifier.getContainingDeclaration();
            if (containingDeclaration != null) {
                if (containingDeclaration instanceof PackageFragmentBase) {
                    FqName fqName = ((PackageFragment) (PackageFragmentBase) containingDeclaration).fqName;
                    return new ClassIdHolder(fqName, Objects.requireNonNull(classifier.getName()));
                }
                // A nested classifier gets its parent's id recursively. For example, B inside A
                // inside package p first yields (p, A) for A, then withChild(B). The cast assumes
                // each ContentList is a StreamingController, and a null parent id gives null.
                if (containingDeclaration instanceof ContentList) {
                    ClassIdHolder parentId = getClassId((StreamingController) containingDeclaration);
                    if (parentId != null) {
                        CacheKey name2 = classifier.getName();
                        name2.getClass();
                        return parentId.withChild(name2);
                    }
                }
            }
        }
        return null;
    }

    public static final FqName getClassDescriptor(FileInfo2 descriptor) {
        descriptor.getClass();
        FqName fqNameOrNull = DescriptorUtils.fqNameOrNull(descriptor);
        if (fqNameOrNull != null) {
            return fqNameOrNull;
        }
        // Fallback when no direct name exists: the container's qualified name with this
        // descriptor's name appended, then made safe.
        return DescriptorUtils.fqNameOf(descriptor.getContainingDeclaration()).child(descriptor.getName()).toSafe();
    }

    public static final void checkNotDeprecated(EvalContext context) {
        context.getClass();
        // Reports only when the deprecated annotation is present.
        if (context.getAnnotation(DeprecatedAnnotations.DEPRECATED) == null) {
            return;
        }
        ModeExtractorFactory.reportDeprecated();
    }

    public static final MotionWidget unwrapStub(MotionWidget widget) {
        widget.getClass();
        // Only one level of StubWrapper is removed, and the unwrapped widget must be non-null.
        if (widget instanceof StubWrapper) {
            widget = ((StubWrapper) widget).unwrap();
            widget.getClass();
        }
        return widget;
    }

    public static final IteratorWrapper collectMembers(MotionWidget id) {
        id.getClass();
        ItemIterable self = ArgsConverter.listOf(new MotionWidget[] {id});
        Collection members = id.getMembers();
        members.getClass();
        IterableSequence sequence = CollectionUtil.wrapCollection(members);
        Condition condition = new Condition(9);
        VarHandle.storeStoreFence();
        // The widget itself comes first, followed by a sequence mapped over its members; both are
        // combined before toSharedFlow.
        return FlowUtils.toSharedFlow(ArgsConverter.listOf(new ItemIterable[] {self, new IteratorWrapper(sequence, condition, IteratorMethodReference.ITERATOR)}));
    }
}
