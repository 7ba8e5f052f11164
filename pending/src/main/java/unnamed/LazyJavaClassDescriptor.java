/*
 * Describes a Java class, read by reflection from jClass.klass, as a class descriptor. The
 * constructor computes the class kind, modality, visibility and inner flag once. Scopes,
 * constructors, sealed subclasses and annotations come from holders built on a child type context
 * derived from the given context and this descriptor, and some of these holders compute their
 * values on get. The remaining flag queries return a fixed false, and the companion object and
 * inline representation are null.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;

public final class LazyJavaClassDescriptor extends BaseClassDescriptor {
    /**
     * The context passed in. The lazy parts work on typeContext, which is derived from it.
     */
    public final ResourceHolder context;
    public final Owner jClass;
    public final ClassResult outerContext;
    /**
     * Child context created for this class. All scope holders and the sealed-subclass cache use
     * its storage.
     */
    public final ResourceHolder typeContext;
    public final LazyValue lazyValue;
    public final DeclaredClassKind classKind;
    public final ClassModality modality;
    public final ToolbarHolder visibility;
    public final boolean isInner;
    public final TypeBinding thisTypeBinding;
    public final JavaMemberScope memberScope;
    public final ScopeHolder scopeHolder;
    public final FilteredSource staticScopeHolder;
    public final EnumMemberScope constructorsHolder;
    public final LazyAnnotations annotationsHolder;
    public final ScopeCache sealedSubclasses;

    static {
        ArgsConverter.setOf(new String[]{"equals", "hashCode", "getClass", "wait", "notify", "notifyAll", "toString"});
    }

    public LazyJavaClassDescriptor(ResourceHolder context, FileInfo2 containingDeclaration, Owner jClass, ClassResult outerContext) {
        // The context's components must be ResolverComponents. Their storage backs the superclass.
        ResolverComponents components = (ResolverComponents) context.components;
        ValueStorage storage = components.storage;
        Identifier name = jClass.getName();
        // The getClass calls on values such as cache, resolver, settings and storage only force a
        // NullPointerException when that value is null.
        components.cache.getClass();
        super(storage, containingDeclaration, name, TypeSource.quickGetSourceElement(jClass));
        // The try block exists because the reflective invoke calls below throw checked exceptions.
        try {
            this.context = context;
            this.jClass = jClass;
            this.outerContext = outerContext;
            typeContext = AppSettings.childContext(context, this, jClass, 4);
            ResolverComponents typeComponents = (ResolverComponents) typeContext.components;
            ValueStorage typeStorage = typeComponents.storage;
            typeComponents.resolver.getClass();
            DescriptorLambda lazyLambda = new DescriptorLambda(0);
            lazyLambda.owner = this;
            lazyValue = new LazyValue(lazyLambda);
            Class klass = jClass.klass;
            // Annotation types also report isInterface true in reflection, so the annotation check
            // must come first. For example, an @interface gives ANNOTATION_CLASS, not INTERFACE.
            classKind = klass.isAnnotation() ? DeclaredClassKind.ANNOTATION_CLASS
                    : klass.isInterface() ? DeclaredClassKind.INTERFACE : klass.isEnum() ? DeclaredClassKind.ENUM_CLASS : DeclaredClassKind.CLASS;
            ClassModality classModality;
            // Annotation and enum classes are always FINAL, and their sealed flag is never read.
            if (!klass.isAnnotation() && !klass.isEnum()) {
                ModalityCompanion companion = ClassModality.Companion;
                klass.getClass();
                Method sealedMethod = (Method) ReflectionCache.get().sealedMethod;
                Boolean sealed;
                // When ReflectionCache holds no method, sealed stays null and counts as not
                // sealed.
                if (sealedMethod == null) {
                    sealed = null;
                } else {
                    // The method is invoked on klass with no arguments. getClass on the result
                    // forces it to be non-null before it is cast to Boolean.
                    Object result = sealedMethod.invoke(klass, (Object[]) null);
                    result.getClass();
                    sealed = (Boolean) result;
                }
                boolean isSealed = sealed != null ? sealed.booleanValue() : false;
                klass.getClass();
                Method sealedMethod2 = (Method) ReflectionCache.get().sealedMethod;
                Boolean sealed2;
                if (sealedMethod2 == null) {
                    sealed2 = null;
                } else {
                    Object result = sealedMethod2.invoke(klass, (Object[]) null);
                    result.getClass();
                    sealed2 = (Boolean) result;
                }
                // isAbstract is 0 only for a class that is not sealed, not abstract and not an
                // interface. For example, a plain concrete class gives 0, and any interface gives
                // 1.
                int isAbstract = (sealed2 != null ? !sealed2.booleanValue() : true) && !Modifier.isAbstract(klass.getModifiers())
                        && !klass.isInterface() ? 0 : 1;
                boolean isFinal = Modifier.isFinal(klass.getModifiers());
                companion.getClass();
                // Priority is SEALED, then ABSTRACT, then OPEN for non-final classes, then FINAL.
                // A sealed interface is SEALED even though isAbstract is 1, and a concrete
                // non-final class is OPEN.
                classModality = isSealed ? ClassModality.SEALED : isAbstract != 0 ? ClassModality.ABSTRACT : !isFinal ? ClassModality.OPEN : ClassModality.FINAL;
            } else {
                classModality = ClassModality.FINAL;
            }
            modality = classModality;
            int modifiers = klass.getModifiers();
            // Protected classes are split by the static modifier. A protected static nested class
            // gives PROTECTED_STATIC, and a class with no access modifier gives PACKAGE.
            visibility = Modifier.isPublic(modifiers) ? PublicAccessLevel.PUBLIC
                    : Modifier.isPrivate(modifiers) ? PrivateAccessLevel.PRIVATE
                    : Modifier.isProtected(modifiers) ? Modifier.isStatic(modifiers) ? ProtectedStaticAccessLevel.PROTECTED_STATIC : ProtectedAccessLevel.PROTECTED : PackageAccessLevel.PACKAGE;
            // Only non-static nested classes are inner. A class without an outer class is never
            // inner, whatever its modifiers.
            isInner = jClass.getOuterClass() != null && !Modifier.isStatic(klass.getModifiers());
            this.thisTypeBinding = new TypeBinding(this);
            // The boolean passed to JavaMemberScope is true exactly when an outerContext was
            // supplied.
            memberScope = new JavaMemberScope(typeContext, this, jClass, outerContext != null, null);
            ScopeHolderFactory factory = ScopeHolder.FACTORY;
            ((ResolverSettings) typeComponents.settings).getClass();
            IndexedLambda scopeLambda = new IndexedLambda(16);
            scopeLambda.owner = this;
            factory.getClass();
            scopeHolder = ScopeHolderFactory.create(this, typeStorage, scopeLambda);
            // The static scope wraps memberScope as its worker scope, so both read the same
            // members.
            FilteredSource innerScope = new FilteredSource();
            innerScope.workerScope = memberScope;
            staticScopeHolder = innerScope;
            // This holder is the one returned by getEnumMemberScope.
            EnumMemberScope enumScope = new EnumMemberScope(typeContext, null);
            enumScope.jClass = jClass;
            enumScope.owner = this;
            constructorsHolder = enumScope;
            annotationsHolder = LazyResolveUtils.resolveAnnotations(typeContext, jClass);
            DescriptorLambda sealedLambda = new DescriptorLambda(1);
            sealedLambda.owner = this;
            typeStorage.getClass();
            // The sealed-subclass list is produced by sealedLambda through the cache, and
            // getSealedSubclasses reads it with get.
            sealedSubclasses = new ScopeCache(typeStorage, sealedLambda);
        } catch (Throwable thrown) {
            // Any Throwable, including the checked exceptions from invoke, is rethrown as it is,
            // not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isCompanion() {
        return false;
    }

    @Override
    public final boolean isData() {
        return false;
    }

    public final JavaMemberScope getMemberScope() {
        // Casts the base class's unsubstituted member scope to JavaMemberScope. The cast throws if
        // the base returns another scope type.
        return (JavaMemberScope) super.getUnsubstitutedMemberScope();
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final boolean isInner() {
        return isInner;
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    @Override
    public final ResolvedVisibility getVisibilityForClass() {
        ResolvedVisibility restricted = CacheTypes.DEFAULT;
        ToolbarHolder visibility = this.visibility;
        // A visibility equal to CacheTypes.DEFAULT is replaced by VisibilityDefaults.FALLBACK only
        // for a top-level class. Nested classes, and all other visibilities, go through
        // ToolbarProgressBar.toVisibility.
        if (UtilityHelpers.areEqual(visibility, restricted) && jClass.getOuterClass() == null) {
            ResolvedVisibility fallback = VisibilityDefaults.FALLBACK;
            fallback.getClass();
            return fallback;
        }
        return ToolbarProgressBar.toVisibility(visibility);
    }

    @Override
    public final Collection getConstructors() {
        // Constructors come from the member scope's constructors value, which is cast to List on
        // each get.
        return (List) memberScope.constructors.get();
    }

    @Override
    public final AnnotationSet getAnnotations() {
        return annotationsHolder;
    }

    @Override
    public final DescriptorScope getEnumMemberScope() {
        return constructorsHolder;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final DeclaredClassKind getClassKind() {
        return classKind;
    }

    @Override
    public final List getSealedSubclasses() {
        return (List) sealedSubclasses.get();
    }

    @Override
    public final DescriptorScope getStaticScope() {
        return staticScopeHolder;
    }

    @Override
    public final DescriptorScope getUnsubstitutedMemberScope() {
        return (JavaMemberScope) super.getUnsubstitutedMemberScope();
    }

    @Override
    public final String toString() {
        int flags = DescriptorRenderState.flags;
        // The result is "Lazy Java class " followed by the fully qualified name. getClass throws
        // if DescriptorUtils gives no name.
        FqName name = DescriptorUtils.getFqName(this);
        name.getClass();
        return "Lazy Java class " + name;
    }

    @Override
    public final DescriptorScope getTypeConstructorScope(TypeSubstitutor2 typeConstructor) {
        ScopeHolder holder = scopeHolder;
        DescriptorBase descriptor = holder.descriptor;
        int flags = DescriptorRenderState.flags;
        DescriptorUtils.getModule(descriptor).getClass();
        // Before returning, getModule is called on the holder's descriptor, and getClass forces
        // that module to be non-null. The returned scope is the holder's scopeValue, read through
        // the first entry of ScopeHolder.PROPERTIES.
        return (JavaMemberScope) LazyResolveUtils.getValue(holder.scopeValue, ScopeHolder.PROPERTIES[0]);
    }

    @Override
    public final CompanionDescriptor getCompanionObjectDescriptor() {
        return null;
    }

    @Override
    public final LooksLikeCache getThisTypeBinding() {
        return thisTypeBinding;
    }

    @Override
    public final InlineRepresentation getInlineRepresentation() {
        return null;
    }

    @Override
    public final ClassModality getModality() {
        return modality;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final boolean isActual() {
        return false;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
