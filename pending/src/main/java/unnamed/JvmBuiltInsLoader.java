/*
 * Extends TypeFactory over a content source, adding a customizer that is resolved on first use and
 * a second source of class names. The customizer comes from customizerDelegate, resolved against
 * the one property descriptor in properties. getBuiltIns and getCustomizerProvider both return
 * that same object. Class names are the base factory's names followed by those of a
 * PackageClassIterable built over the same content source and module.
 */
package unnamed;

public final class JvmBuiltInsLoader extends TypeFactory {
    public JvmBuiltInsLoader(ContentSource contentSource) {
        super(contentSource);
    }

    public StorageManager builtInsFactory;

    public static final KProperty[] properties = {LazyServiceLoader.SERVICE.createProperty(new ReflectedProperty(JvmBuiltInsLoader.class, "customizer", "getCustomizer()Lorg/jetbrains/kotlin/builtins/jvm/JvmBuiltInsCustomizer;", 0))};

    public ScopeCache customizerDelegate;

    public final WarningOwner getCustomizer2() {
        return (WarningOwner) UtilityHelpers.resolveDeferredValue(customizerDelegate, properties[0]);
    }

    @Override
    public final ItemRepository getBuiltIns() {
        return getCustomizer2();
    }

    @Override
    public final Iterable getClassNamesIterable() {
        Iterable baseIterable = super.getClassNamesIterable();
        Object receiver = PackageClassIterable.delegatedProperties;
        ModuleInfo moduleInfo = getModule();
        // Calling getClass() here only forces a NullPointerException when getModule() returns
        // null, so the failure happens before the iterable is built.
        moduleInfo.getClass();
        ContentSource contentSource = this.contentSource;
        return CollectionUtil.concatIterables(baseIterable, new PackageClassIterable(contentSource, moduleInfo));
    }

    @Override
    public final CustomizerProvider getCustomizerProvider() {
        return getCustomizer2();
    }
}
