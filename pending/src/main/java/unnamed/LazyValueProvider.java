/*
 * Supplies a list on demand. get reaches the AnnotationLoader through component.holder.instance,
 * calls its load with request, scope, minSize, maxSize and policy, and converts the result with
 * CollectionUtil.toList. Nothing is cached here, so every call loads again.
 */
package unnamed;

public final class LazyValueProvider implements ValueSupplier {

    public CodecFactory component;

    public ComponentBase request;
    public PhotoEntryBase scope;
    public ProtoMessage3 policy;
    public int minSize;
    public int maxSize;
    
    @Override
    public final Object get() {
        final CodecFactory lazyJavaAnnotationDescriptor = this.component;
        final ComponentBase javaAnnotation = this.request;
        final PhotoEntryBase enumType = this.scope;
        final ProtoMessage3 policy = this.policy;
        final int nom = this.minSize;
        final int denom = this.maxSize;
        final CodecBinding kDeclarationContainer = (CodecBinding) lazyJavaAnnotationDescriptor.holder.instance;
        
        final AnnotationLoader lazyJavaPropertyResolver = (AnnotationLoader) kDeclarationContainer.loader;
        
        return CollectionUtil.toList(lazyJavaPropertyResolver.load(javaAnnotation, enumType, nom, denom, policy));
    }
}
