/*
 * Supplies the supertypes, type parameters and descriptor for a class from one of two sources,
 * chosen by the constructor: a MetadataClass read from serialized protos (mode 0) or an r52 built
 * from a JVM class by reflection (mode 1). Each accessor switches on mode and casts source to
 * match. Metadata supertypes come from the class proto plus an external provider. Reflective
 * supertypes come from the JVM generic superclass and interfaces, and a builtin supertype found by
 * annotation or name mapping is appended. In both modes, unresolved classes are reported to the
 * error reporter and are not thrown.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class TypeSource extends TypeConstructorBase {

    /**
     * 0 when built from a MetadataClass and 1 when built from an r52. Every switch treats any
     * non-zero mode as the r52 case.
     */
    public final int mode;
    /**
     * Holds the described class, either a MetadataClass or an r52. Casts elsewhere rely on mode
     * matching the runtime type.
     */
    public final c0 source;
    /**
     * Cache created from a thunk whose owner is source. getTypeParameters returns its value in
     * both modes.
     */
    public final ScopeCache supertypes;

    /**
     * Reflective case: the storage manager comes from the r52's resolver components, and a
     * DescriptorThunk of kind 2 owns the descriptor.
     */
    public TypeSource(r52 descriptor) {
        super(((ResolverComponents) descriptor.context.components).storageManager);
        this.mode = 1;
        this.source = descriptor;
        ResolverContext context = descriptor.context;
        LazyStorage storage = ((ResolverComponents) context.components).storageManager;
        DescriptorThunk thunk = new DescriptorThunk(2);
        thunk.owner = descriptor;
        // The fence keeps the write of thunk.owner ordered before the stores that hand the thunk
        // to the cache, so no reader sees the thunk without its owner.
        VarHandle.storeStoreFence();
        this.supertypes = new ScopeCache(storage, thunk);
    }

    /**
     * Metadata case: same setup as the r52 constructor, but with the metadata components' storage
     * manager and a MetadataThunk of kind 6.
     */
    public TypeSource(MetadataClass owner) {
        MetadataContext context = owner.context;
        super((LazyStorage) ((MetadataComponents) context.components).storageManager);
        this.mode = 0;
        this.source = owner;
        LazyStorage storage = (LazyStorage) ((MetadataComponents) context.components).storageManager;
        MetadataThunk thunk = new MetadataThunk(6);
        thunk.owner = owner;
        VarHandle.storeStoreFence();
        this.supertypes = new ScopeCache(storage, thunk);
    }

    @Override
    public final boolean isDenotableType() {
        // Both branches return true, so every mode is denotable.
        switch (this.mode) {
            case 0:
            default:
                return true;
        }
    }

    @Override
    public final Classifier getDescriptor() {
        switch (this.mode) {
            case 0:
                return (MetadataClass) this.source;
            default:
                return (r52) this.source;
        }
    }

    @Override
    public final List getTypeParameters() {
        switch (this.mode) {
            case 0:
                // Both modes read the same cache, so the result depends only on the thunk built in
                // the constructor.
                return (List) this.supertypes.get();
            default:
                return (List) this.supertypes.get();
        }
    }

    /**
     * Builds the direct supertypes. Missing classes are reported through onIncompleteHierarchy and
     * are still left in the list, so a caller may see types whose descriptor is a MissingClass.
     */
    @Override
    public final Collection computeSupertypeList() {
        switch (this.mode) {
            case 0: {
                MetadataClass owner = (MetadataClass) this.source;
                ClassProto classProto = owner.classProto;
                MetadataContext context = owner.context;
                // The proto supertypes are read through the context's type table, and each one is
                // decoded in proto order.
                Iterable supertypeProtos = UtilityHelpers.supertypesOf(classProto, (ProtoTypeTable) context.typeTable);
                ArrayList decoded = new ArrayList<>(CollectionSizes.sizeOrDefault(supertypeProtos));
                for (TypeProto proto : (Iterable<TypeProto>) supertypeProtos) {
                    decoded.add(((TypeDecoder) context.typeDecoder).decode(proto));
                }
                // Types from the supertypeProvider are appended after the decoded ones, so
                // proto-declared supertypes keep their order first.
                ArrayList allSupertypes = CollectionUtil.plus(decoded, ((SupertypeProvider) ((MetadataComponents) context.components).supertypeProvider).getSupertypes(owner));
                ArrayList missing = new ArrayList<>();
                for (TypeRef type : (ArrayList<TypeRef>) allSupertypes) {
                    Classifier classifier = type.constructor().getDescriptor();
                    MissingClass missingClass;
                    if (classifier instanceof MissingClass) {
                        missingClass = (MissingClass) classifier;
                    } else {
                        missingClass = null;
                    }
                    if (missingClass != null) {
                        missing.add(missingClass);
                    }
                }
                if (!missing.isEmpty()) {
                    EventListener3 reporter = (EventListener3) ((MetadataComponents) context.components).errorReporter;
                    ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(missing));
                    Iterator iterator = missing.iterator();
                    while (iterator.hasNext()) {
                        MissingClass missingClass = (MissingClass) iterator.next();
                        // The class id, its qualified name and the name's path text may each be
                        // null. If any is null, the simple name is used instead.
                        ClassIdentifier classId = ReflectionUtils.classIdOf(missingClass);
                        p91 qualifiedName;
                        String name;
                        // Prefer the fully qualified name, fall back to the simple name
                        if (classId == null || (qualifiedName = classId.toQualifiedName()) == null || (name = qualifiedName.path.text) == null) {
                            name = missingClass.getName().asText();
                        }
                        names.add(name);
                    }
                    // All missing names go in one report per call. Nothing is reported when every
                    // supertype resolves.
                    reporter.onIncompleteHierarchy(owner, names);
                }
                return CollectionUtil.toList(allSupertypes);
            }
            default: {
                r52 descriptor = (r52) this.source;
                ResolverContext context = descriptor.context;
                Class jvmClass = descriptor.javaClass.jvmClass;
                Type objectType = Object.class;
                // A JVM Object class gets no Java supertypes at all. Any other class gets at least
                // one, because the generic superclass falls back to Object.
                boolean isObject = ir1.sameValue(jvmClass, Object.class);
                EmptyLists empty = EmptyLists.EMPTY;
                Collection javaSupertypes;
                if (isObject) {
                    javaSupertypes = empty;
                } else {
                    ListAccumulator accumulator = new ListAccumulator(2);
                    ArrayList items = accumulator.items;
                    Type genericSuperclass = jvmClass.getGenericSuperclass();
                    // getGenericSuperclass returns null for interfaces, so an interface still gets
                    // Object as its first supertype, ahead of its interfaces.
                    accumulator.add(genericSuperclass != null ? genericSuperclass : objectType);
                    accumulator.addAll(jvmClass.getGenericInterfaces());
                    Iterable types = ArrayUtils.asIterable(items.toArray(new Type[items.size()]));
                    ArrayList wrapped = new ArrayList<>(CollectionSizes.sizeOrDefault(types));
                    javaSupertypes = wrapped;
                    for (Type type : (Iterable<Type>) types) {
                        wrapped.add(new JavaTypeWrapper(type));
                    }
                }
                ArrayList result = new ArrayList<>(javaSupertypes.size());
                ArrayList incomplete = new ArrayList<>(0);
                AnnotationSet annotations = descriptor.annotations;
                // An implements annotation names a builtin supertype that is not part of the JVM
                // declaration.
                FoundAnnotation implementsAnnotation = annotations.findAnnotation(JvmNames.IMPLEMENTS_ANNOTATION);

                // Read the annotation's string argument as a dotted qualified name
                p91 implementedName;
                // Only "break parsed" keeps a parsed name. Leaving the invalid block by "break
                // invalid" or by falling through sets implementedName to null.
                parsed: {
                    invalid: {
                        if (implementsAnnotation != null) {
                            Object argument = CollectionUtil.firstOrNull(implementsAnnotation.getArguments().values());
                            ConstValue constant;
                            if (argument instanceof QuotedStringValue) {
                                constant = (QuotedStringValue) argument;
                            } else {
                                constant = null;
                            }
                            if (constant != null) {
                                String text = (String) constant.value;
                                if (text != null) {
                                    // The state machine accepts dotted identifiers. BEGINNING and
                                    // AFTER_DOT need an identifier start, and MIDDLE allows
                                    // identifier parts or a dot. For example, "a.b" ends in MIDDLE
                                    // and is accepted, "a..b" fails at the second dot, and ".a"
                                    // fails at once.
                                    NameParseState state = NameParseState.BEGINNING;
                                    for (int i = 0; i < text.length(); i++) {
                                        char ch = text.charAt(i);
                                        switch (state) {
                                            case MIDDLE:
                                                if (ch == '.') {
                                                    state = NameParseState.AFTER_DOT;
                                                    continue;
                                                }
                                                if (!Character.isJavaIdentifierPart(ch)) {
                                                    break invalid;
                                                }
                                                continue;
                                            case BEGINNING:
                                            case AFTER_DOT:
                                                break;
                                            default:
                                                // Any other state reports through ErrorHandler and
                                                // makes computeSupertypeList return null.
                                                ErrorHandler.noBranchMatched();
                                                return null;
                                        }
                                        if (!Character.isJavaIdentifierStart(ch)) {
                                            break invalid;
                                        }
                                        state = NameParseState.MIDDLE;
                                    }
                                    // A trailing dot, as in "a.", is rejected here. An empty
                                    // string stays in BEGINNING and passes, but the empty-path
                                    // check below discards it.
                                    if (state != NameParseState.AFTER_DOT) {
                                        implementedName = new p91(text);
                                        break parsed;
                                    }
                                }
                            }
                        }
                    }
                    implementedName = null;
                }
                // Only names under BUILTINS_PACKAGE are kept. Any other annotation value behaves
                // as if the annotation were absent.
                if (implementedName == null || implementedName.path.isEmptyPath() || !implementedName.hasPrefix(BuiltinNames.BUILTINS_PACKAGE)) {
                    implementedName = null;
                }

                TypeRef implementedType;
                resolve: {
                    p91 supertypeName;
                    // Without a usable annotation name, the class's own qualified name is looked
                    // up in PlatformNameMap.supertypeNames. No entry means no implemented type.
                    if (implementedName == null) {
                        LinkedHashMap entries = PlatformNameMap.entries;
                        p91 ownName = ReflectionUtils.qualifiedNameOf(descriptor);
                        supertypeName = (p91) PlatformNameMap.supertypeNames.get(ownName);
                        if (supertypeName == null) {
                            implementedType = null;
                            break resolve;
                        }
                    } else {
                        supertypeName = implementedName;
                    }
                    EvalContext module = ((ResolverComponents) context.components).module;
                    LookupMode lookupMode = LookupMode.FROM_JAVA_LOADER;
                    int flags = ReflectionUtils.DEFAULT_FLAGS;
                    NamePath path = supertypeName.path;
                    path.isEmptyPath();
                    // The supertype is looked up by its last segment in the member scope of its
                    // parent package, using the Java-loader lookup mode.
                    Classifier classifier = module.packageOf(supertypeName.parentName()).memberScope.findClassifier(path.lastSegment(), lookupMode);
                    ClassResult supertypeClass;
                    if (classifier instanceof ClassResult) {
                        supertypeClass = (ClassResult) classifier;
                    } else {
                        supertypeClass = null;
                    }
                    // If the classifier is null or not a ClassResult, no implemented type is
                    // added.
                    if (supertypeClass != null) {
                        int expectedCount = supertypeClass.typeConstructor().getTypeParameters().size();
                        List parameters = descriptor.typeConstructor.getTypeParameters();
                        int actualCount = parameters.size();
                        ArrayList arguments;
                        build: {
                            // When the parameter counts differ, an argument list is built only if
                            // this class has exactly one parameter, the target expects more, and
                            // the name came from the map. For example, parameter T against an
                            // expected 2 gives [T, T]. Any other mismatch, including every
                            // annotation-sourced one, leaves the implemented type null.
                            if (actualCount != expectedCount) {
                                // A single parameter is repeated for every expected argument
                                if (actualCount == 1 && expectedCount > 1 && implementedName == null) {
                                    TypeVariance variance = TypeVariance.INVARIANT;
                                    PlainType parameterType = ((TypeParameter) CollectionUtil.first(parameters)).defaultType();
                                    Projection projection = new Projection(parameterType, variance);
                                    // The range only counts iterations. The ints are discarded,
                                    // and the same invariant projection is added each time.
                                    Progression range = new IntSpan(1, expectedCount, 1);
                                    arguments = new ArrayList<>(CollectionSizes.sizeOrDefault(range));
                                    Iterator iterator = range.iterator();
                                    while (true) {
                                        IntSpanIterator rangeIterator = (IntSpanIterator) iterator;
                                        if (!rangeIterator.hasMore) {
                                            break build;
                                        }
                                        rangeIterator.nextInt();
                                        arguments.add(projection);
                                    }
                                }
                                implementedType = null;
                                break resolve;
                            }
                            // When the counts match, each own type parameter maps by position to
                            // an invariant projection of its default type.
                            arguments = new ArrayList<>(CollectionSizes.sizeOrDefault(parameters));
                            Iterator iterator = parameters.iterator();
                            while (iterator.hasNext()) {
                                Classifier parameter = (TypeParameter) iterator.next();
                                TypeVariance variance = TypeVariance.INVARIANT;
                                PlainType parameterType = parameter.defaultType();
                                arguments.add(new Projection(parameterType, variance));
                            }
                        }
                        // The implemented type is built with no annotations over the found class
                        // and the arguments.
                        implementedType = MediaUtils.createType(Annotations2.EMPTY, supertypeClass, arguments);
                    } else {
                        implementedType = null;
                    }
                }

                for (JavaTypeWrapper javaType : (Collection<JavaTypeWrapper>) javaSupertypes) {
                    // Each Java supertype is resolved as a supertype usage and then passed through
                    // type enhancement in a TYPE_USE qualifier context.
                    TypeRef resolved = ((ResolverContext) context.typeResolver).resolveType(javaType, ir1.attributesFor(UsageKind.SUPERTYPE, false, null, 7));
                    Dispatcher enhancement = ((ResolverComponents) context.components).typeEnhancement;
                    QualifierTarget target = QualifierTarget.TYPE_USE;
                    TypeRef enhanced = enhancement.enhance(new TypeQualifierContext(null, false, context, target, true), resolved, empty, null, false);
                    // A null enhancement means nothing changed, so the resolved type is used as
                    // is.
                    if (enhanced == null) {
                        enhanced = resolved;
                    }
                    // The type is recorded as incomplete before the skip check below, so it is
                    // reported even if it is dropped from the result.
                    if (enhanced.constructor().getDescriptor() instanceof MissingClass) {
                        incomplete.add(javaType);
                    }
                    // A supertype whose constructor equals the implemented type's constructor is
                    // skipped here, because implementedType is appended later. Error types are
                    // dropped too.
                    if (ir1.sameValue(enhanced.constructor(), implementedType != null ? implementedType.constructor() : null) || TypeFactory.isErrorType(enhanced)) {
                        continue;
                    }
                    result.add(enhanced);
                }

                Object extraType = null;
                ClassResult extraSupertype = descriptor.extraSupertype;
                // The extra supertype's default type is substituted with a map between it and this
                // descriptor before it is added.
                if (extraSupertype != null) {
                    SubstitutionMap substitution = DeviceUtils.substitution(extraSupertype, descriptor);
                    extraType = new Substitutor(substitution).substitute(extraSupertype.defaultType(), TypeVariance.INVARIANT);
                }
                if (extraType != null) {
                    result.add(extraType);
                }
                // The final order is resolved Java supertypes, then the extra supertype, then the
                // implemented builtin type.
                if (implementedType != null) {
                    result.add(implementedType);
                }
                if (!incomplete.isEmpty()) {
                    EventListener3 reporter = ((ResolverComponents) context.components).errorReporter;
                    ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(incomplete));
                    for (JavaTypeRef javaType : (ArrayList<JavaTypeRef>) incomplete) {
                        // Names are the toString of the reflected JVM Type that each wrapper
                        // holds.
                        names.add(((JavaTypeWrapper) javaType).type.toString());
                    }
                    reporter.onIncompleteHierarchy(descriptor, names);
                }
                List list;
                // If every supertype was filtered out, or none existed (the Object case), the
                // builtins' Any type becomes the sole supertype.
                if (!result.isEmpty()) {
                    list = CollectionUtil.toList(result);
                } else {
                    list = ir1.singleItemList(((ResolverComponents) context.components).module.builtIns().anyType());
                }
                return list;
            }
        }
    }

    /**
     * Metadata classes use LoopChecker.NONE, and reflective ones use the checker from their
     * resolver components.
     */
    @Override
    public final LoopChecker getLoopChecker() {
        switch (this.mode) {
            case 0: {
                return LoopChecker.NONE;
            }
            default: {
                return ((ResolverComponents) ((r52) this.source).context.components).loopChecker;
            }
        }
    }

    @Override
    public final ClassResult getClassDescriptor() {
        switch (this.mode) {
            default: {
                return (r52) this.source;
            }
            case 0: {
                return (MetadataClass) this.source;
            }
        }
    }

    @Override
    public final String toString() {
        final int mode = this.mode;
        final c0 source = this.source;
        switch (mode) {
            case 0: {
                final String identifier = ((MetadataClass) source).getName().identifier;
                return identifier;
            }
            default: {
                final String name = ((r52) source).getName().asText();
                return name;
            }
        }
    }
}
