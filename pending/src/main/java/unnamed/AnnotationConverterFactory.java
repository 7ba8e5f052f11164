/*
 * Builds converter objects for annotations looked up by fully qualified name. createConverter
 * handles the metadata annotation first, then maps the names in TYPE_MAPPINGS to their counterpart
 * class names and passes any argument found for that counterpart to createConverterForType. That
 * method resolves the argument's value to a class id and picks a converter: target and retention
 * converters get a ScopeCache over the content source and a ComputationTask holding the converter,
 * documented gets a LazyType, the metadata class gets null, and any other class gets a
 * DefaultAnnotationConverter. Fields are written before a store-store fence, so later stores such
 * as returning the object cannot be reordered ahead of them.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Map;

public abstract class AnnotationConverterFactory {
    public static final CacheKey MESSAGE = CacheKey.identifier("message");
    /**
     * Maps each of three annotation names from ServiceLocator3 to the matching name in
     * JavaAnnotationClassNames; it is filled in the static block.
     */
    public static final Map TYPE_MAPPINGS;
    public static final CacheKey ALLOWED_TARGETS;
    public static final CacheKey VALUE;

    /**
     * Returns null when no converter results: the name is neither the metadata annotation nor a
     * key of TYPE_MAPPINGS, the source has no argument for the looked-up name, or
     * createConverterForType itself returns null.
     */
    public static AnnotationConverter createConverter(FqName fqName, AnnotationSource annotationSource, ResourceHolder resourceHolder) {
        FqName metadataAnnotation = ServiceLocator3.metadataAnnotation;
        if (fqName.equals(metadataAnnotation)) {
            AnnotationArgument argument = annotationSource.findArgument(JavaAnnotationClassNames.metadataClassName);
            // Without a metadata argument the lookup falls through to TYPE_MAPPINGS.
            if (argument != null) {
                AllValueArgumentsAnnotation annotation = new AllValueArgumentsAnnotation(resourceHolder, argument, metadataAnnotation);
                // resourceHolder.first must be a SourceHolder; any other type throws
                // ClassCastException here.
                ContentSource contentSource = ((SourceHolder) resourceHolder.first).source;
                annotation.valueArgumentsDelegate = new ScopeCache(contentSource, ArgumentProviders.ALL_VALUE_ARGUMENTS);
                VarHandle.storeStoreFence();
                return annotation;
            }
        }
        FqName mappedName = (FqName) TYPE_MAPPINGS.get(fqName);
        if (mappedName != null) {
            AnnotationArgument argument = annotationSource.findArgument(mappedName);
            if (argument != null) {
                // On this path the flag passed on is always false.
                return AnnotationConverterFactory.createConverterForType(resourceHolder, argument, false);
            }
        }
        return null;
    }

    public static AnnotationConverter createConverterForType(ResourceHolder resourceHolder, AnnotationArgument annotationArgument, boolean flag) {
        ContentSource contentSource = ((SourceHolder) resourceHolder.first).source;
        // The argument value is turned into a class path, normalized and resolved to a class id,
        // which is then compared with ids built from each known class name's parent and short
        // name.
        ClassIdHolder classIdHolder = ClassIds.fromPath(Checks.normalize(Checks.toClassPath(annotationArgument.value)));
        FqName targetClassName = JavaAnnotationClassNames.targetClassName;
        if (classIdHolder.equals(new ClassIdHolder(targetClassName.parent(), targetClassName.unsafe.getShortName()))) {
            TargetArrayConverter converter = new TargetArrayConverter(resourceHolder, annotationArgument, ServiceLocator3.targetAnnotation);
            // The payload is stored before the first fence and the cache holding the task is
            // attached after it, so the task is complete before the converter can see it.
            ComputationTask task = new ComputationTask(15);
            task.payload = converter;
            VarHandle.storeStoreFence();
            converter.valueArgumentsDelegate = new ScopeCache(contentSource, task);
            VarHandle.storeStoreFence();
            return converter;
        }
        FqName retentionClassName = JavaAnnotationClassNames.retentionClassName;
        if (classIdHolder.equals(new ClassIdHolder(retentionClassName.parent(), retentionClassName.unsafe.getShortName()))) {
            RetentionEnumConverter converter = new RetentionEnumConverter(resourceHolder, annotationArgument, ServiceLocator3.retentionAnnotation);
            ComputationTask task = new ComputationTask(14);
            task.payload = converter;
            VarHandle.storeStoreFence();
            converter.valueArgumentsDelegate = new ScopeCache(contentSource, task);
            VarHandle.storeStoreFence();
            return converter;
        }
        FqName documentedClassName = JavaAnnotationClassNames.documentedClassName;
        if (classIdHolder.equals(new ClassIdHolder(documentedClassName.parent(), documentedClassName.unsafe.getShortName()))) {
            return new LazyType(resourceHolder, annotationArgument, ServiceLocator3.documentedAnnotation);
        }
        FqName metadataClassName = JavaAnnotationClassNames.metadataClassName;
        // The metadata class yields no converter.
        if (classIdHolder.equals(new ClassIdHolder(metadataClassName.parent(), metadataClassName.unsafe.getShortName()))) return null;
        // Any other class falls back to the default converter, which alone receives the caller's
        // flag.
        return new DefaultAnnotationConverter(resourceHolder, annotationArgument, flag);
    }

    static {
        // One pair for each mapped annotation; the metadata annotation is not among them and is
        // handled separately in createConverter.
        Pair2[] pairs = new Pair2[3];
        pairs[0] = new Pair2(ServiceLocator3.targetAnnotation, JavaAnnotationClassNames.targetClassName);
        pairs[1] = new Pair2(ServiceLocator3.retentionAnnotation, JavaAnnotationClassNames.retentionClassName);
        pairs[2] = new Pair2(ServiceLocator3.documentedAnnotation, JavaAnnotationClassNames.documentedClassName);
        TYPE_MAPPINGS = CollectionSorter.toMap(pairs);
        ALLOWED_TARGETS = CacheKey.identifier("allowedTargets");
        VALUE = CacheKey.identifier("value");
    }
}
