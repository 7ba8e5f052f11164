/*
 * Holds the static helpers and interface callbacks of one multi-role class, where each constant
 * instance carries a kind code and the callbacks switch on it. The static part reads and writes
 * JVM type descriptors (parseType and toDescriptorString mirror each other), builds constructor
 * signatures and prefixed name sets, and maps classes, modifiers and fields to other forms. Two
 * pool helpers look through ConnectionPool.connections for one that matches an address and either
 * move an allocation onto it or acquire it. isEquivalentType and isEquivalentMember call each
 * other recursively, with findRootType and a SubtypeChecker deciding the harder classifier cases.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.lang.invoke.VarHandle;
import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

// The rest of TypeUtil: its kinds and helpers that serve copied library code (kotlin-reflect's
// type descriptors, read-only mapping, declaration filters and type equivalence, an HTTP client's
// connection pool, an animation library's value reader) and the interfaces they implement.
// Shared multi-purpose helper; {@link #kind} selects what the interface methods do.
public final class TypeUtil implements ClassPartsProvider, ValueReader, NeighborSource, DeclarationFilter, FlagSource,
        SuccessorSource, SharedCallback {
    public static GlobalState globalState;

    public static TypeUtil primaryInstance; 

    public static TypeUtil lazyInstance;

    /**
     * Only children and evaluate read this: 17 makes children list the constructor's children, and
     * 4 makes evaluate read a color. Every other value takes the default branch.
     */
    public final int kind;

    public TypeUtil(int kind) {
        this.kind = kind;
    }

    public static final TypeUtil KIND_1 = new TypeUtil(1);
    public static final AlternateHandler SHARED_ALTERNATE = new AlternateHandler();

    public static final TypeUtil KIND_4 = new TypeUtil(4);
    public static final TypeUtil KIND_5 = new TypeUtil(5);
    public static final TypeUtil KIND_6 = new TypeUtil(6);
    public static final TypeUtil KIND_7 = new TypeUtil(7);
    public static final TypeUtil KIND_8 = new TypeUtil(8);
    public static final TypeUtil KIND_9 = new TypeUtil(9);
    public static final TypeUtil KIND_10 = new TypeUtil(10);
    public static final TypeUtil KIND_11 = new TypeUtil(11);
    public static final TypeUtil KIND_12 = new TypeUtil(12);
    /**
     * A second, distinct instance with kind 12, so it behaves like KIND_12 but is not
     * reference-equal to it.
     */
    public static final TypeUtil KIND_12_SECOND = new TypeUtil(12);
    public static final TypeUtil KIND_13 = new TypeUtil(13);
    public static final TypeUtil KIND_14 = new TypeUtil(14);
    public static final TypeUtil KIND_15 = new TypeUtil(15);
    public static final TypeUtil KIND_17 = new TypeUtil(17);
    public static final TypeUtil KIND_19 = new TypeUtil(19);
    public static final TypeUtil KIND_20 = new TypeUtil(20);
    public static final TypeUtil KIND_21 = new TypeUtil(21);
    public static final TypeUtil KIND_22 = new TypeUtil(22);
    public static final TypeUtil KIND_24 = new TypeUtil(24);
    public static final TypeUtil KIND_25 = new TypeUtil(25);
    public static final TypeUtil KIND_27 = new TypeUtil(27);
    public static final TypeUtil KIND_28 = new TypeUtil(28);

    /** Builds JVM constructor signatures such as {@code <init>(IDJ)V}. */
    public static String[] constructorDescriptors(String... argumentTypes) {
        // Each argument list becomes one signature, in input order; for example
        // "Ljava/lang/String;" gives "<init>(Ljava/lang/String;)V". An empty input gives an empty
        // array.
        ArrayList<String> constructors = new ArrayList<>(argumentTypes.length);
        for (String argumentType : argumentTypes) {
            constructors.add("<init>(" + argumentType + ")V");
        }
        return constructors.toArray(new String[0]);
    }

    /** Converts a mutable Kotlin collection class to its read-only equivalent. */
    public static ClassResult mapToReadOnly(ClassResult klass) {
        FqNameUnsafe fqName = ClassMapping.fqNameOf(klass);
        // The lookup key is the class's unsafe FQ name. A miss logs a warning and returns null, so
        // callers must handle null.
        FqName readOnlyId = ReadOnlyClasses.readOnlyMap.get(fqName);
        if (readOnlyId != null) {
            return ReflectionUtils.getPackageOf(klass).getMembers(readOnlyId);
        } else {
            DebugLog.warn("Given class ", klass, " is not a read-only collection");
            return null;
        }
    }

    /** Parses one complete JVM field/return descriptor. */
    public static TypeDescriptors parseType(String type) {
        // Assumes a non-empty string, because charAt(0) throws on "". The first character is
        // matched against the first character of each PrimitiveKind descriptor, and the first
        // match wins.
        char nextChar = type.charAt(0);
        PrimitiveKind primitiveType = null;
        for (PrimitiveKind candidate : PrimitiveKind.values()) {
            if (candidate.descriptor.charAt(0) == nextChar) {
                primitiveType = candidate;
                break;
            }
        }
        if (primitiveType != null) return new VoidDescriptor(primitiveType);

        // A primitive and void share VoidDescriptor; a null primitive marks void, which is how
        // toDescriptorString writes it back as "V".
        if (nextChar == 'V') return new VoidDescriptor(null);
        if (nextChar == '[') {
            // Arrays recurse on the rest of the string, so "[[I" gives an array descriptor whose
            // parent is an array descriptor whose parent is the int primitive.
            TypeDescriptors elementType = parseType(type.substring(1));
            ChildSubStatus arrayDescriptor = new ChildSubStatus();
            arrayDescriptor.parent = elementType;
            // The fence orders the store to parent before later stores, such as publishing the
            // returned object.
            VarHandle.storeStoreFence();
            return arrayDescriptor;
        }
        // When the string starts with 'L', its last character is checked against ';' before the
        // class name is cut out.
        if (nextChar == 'L' && !type.isEmpty())
            AppSettings.expectChar(type.charAt(type.length() - 1), ';', false);
        ObjectDescriptor objectDescriptor = new ObjectDescriptor();
        // Any character other than a primitive, 'V' or '[' ends up here. The first and last
        // characters are dropped, so "Ljava/lang/String;" becomes "java/lang/String".
        objectDescriptor.className = type.substring(1, type.length() - 1);
        return objectDescriptor;
    }

    public static ObjectDescriptor objectType(String className) {
        ObjectDescriptor objectDescriptor = new ObjectDescriptor();
        objectDescriptor.className = className;
        VarHandle.storeStoreFence();
        return objectDescriptor;
    }

    /**
     * Moves the allocation's only reference onto another matching pooled connection and returns the
     * socket released from its old connection, or null when no such connection is found.
     */
    public static Socket takeMatchingSocket(ConnectionPool connectionPool, Address address,
                                            ConnectionAllocation streamAllocation) {
        // A candidate must match the address with no route, have a socket, and not be the
        // allocation's current connection; only the first such candidate is used.
        for (Http2Stream connection : connectionPool.connections) {
            if (connection.matchesAddress(address, null) && connection.socket != null
                    && connection != streamAllocation.getConnection()) {
                // The move is allowed only when no codec is attached and the old connection holds
                // exactly this one allocation. Otherwise DebugLog.fail is called and the loop
                // ends, so null is returned.
                if (streamAllocation.codec != null || streamAllocation.connection.allocations.size() != 1) {
                    DebugLog.fail();
                    break;
                }
                // The reference is taken before releaseSocket so that it can be re-added to the
                // new connection's allocations afterwards.
                Reference<ConnectionAllocation> onlyAllocation = streamAllocation.connection.allocations.get(0);
                Socket socket = streamAllocation.releaseSocket(true, false, false);
                streamAllocation.connection = connection;
                connection.allocations.add(onlyAllocation);
                return socket;
            }
        }
        return null;
    }

    public static void attachMatchingConnection(ConnectionPool connectionPool, Address address,
                                                ConnectionAllocation streamAllocation, ConnectionRoute route) {
        // At most one connection is acquired, the first that matches both address and route; if
        // none matches, the allocation is left unchanged.
        for (Http2Stream connection : connectionPool.connections) {
            if (connection.matchesAddress(address, route)) {
                streamAllocation.acquire(connection, true);
                break;
            }
        }
    }

    /**
     * Synchronized, so concurrent first calls create only one kind-0 instance. It is separate from
     * primaryInstance and from the KIND_ constants.
     */
    public static synchronized TypeUtil getInstance() {
        if (lazyInstance == null) {
            lazyInstance = new TypeUtil(0);
        }
        return lazyInstance;
    }

    public static LinkedHashSet<String> prefixedNames(String prefix, String... simpleNames) {
        // The LinkedHashSet keeps input order and drops duplicate names.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String simpleName : simpleNames) {
            names.add(prefix + "." + simpleName);
        }
        return names;
    }

    public static LinkedHashSet<String> javaLangNames(String prefix, String... simpleNames) {
        // The prefix is appended to "java/lang/", so javaLangNames("Integer", "MAX") gives
        // {"java/lang/Integer.MAX"}; "java/util/" works the same way below.
        return prefixedNames("java/lang/".concat(prefix), simpleNames);
    }

    public static LinkedHashSet<String> javaUtilNames(String prefix, String... simpleNames) {
        return prefixedNames("java/util/".concat(prefix), simpleNames);
    }

    public static Modality modifierToFlag(Modifier it) {
        // Null and any modifier without a case below both map to FINAL.
        if (it == null) return Modality.FINAL;
        switch (it) {
            case FINAL:
                return Modality.FINAL;
            case OPEN:
                return Modality.OPEN;
            case ABSTRACT:
                return Modality.ABSTRACT;
            case SEALED:
                return Modality.SEALED;
        }
        return Modality.FINAL;
    }

    public static SessionSettings findRootType(Classifier qualifier) {
        Classifier current = qualifier;
        // Walks down while the current classifier is a MotionWidget with a count of exactly 2,
        // stepping to its first child each time. A missing first child returns null; any other
        // classifier returns its named type.
        while (true) {
            if (current instanceof MotionWidget) {
                MotionWidget asType = (MotionWidget)current;
                if (asType.getCount() == 2) {
                    Collection tArguments = asType.getChildren();
                    MotionWidget tArgument = (MotionWidget) CollectionUtil.firstOrNull(tArguments);
                    if (tArgument != null) {
                        current = tArgument;
                        continue;
                    }
                    return null;
                }
            }
            return current.asNamedType();
        }
    }

    public static FieldWrapper wrapField(ReflectField delegate) {
        // The cast requires a ReflectFieldImpl and throws ClassCastException for other
        // ReflectField types.
        ReflectFieldImpl field = (ReflectFieldImpl) delegate;
        FieldWrapper wrapper = new FieldWrapper();
        wrapper.delegate = field;
        VarHandle.storeStoreFence();
        return wrapper;
    }

    /**
     * Serializes a parsed descriptor back to JVM descriptor syntax. Void returns are represented
     * by the `V` descriptor.
     */
    public static String toDescriptorString(TypeDescriptors descriptor) {
        // Recursion unwraps one '[' per array level. An array over ObjectDescriptor
        // "java/lang/String" gives "[Ljava/lang/String;", which parseType reads back into the same
        // shape.
        if (descriptor instanceof ChildSubStatus) {
            return "[".concat(toDescriptorString(((ChildSubStatus)descriptor).parent));
        } else if (descriptor instanceof VoidDescriptor) {
            PrimitiveKind primitiveKind = ((VoidDescriptor)descriptor).primitive;
            return primitiveKind != null ? primitiveKind.descriptor : "V";
        } else if (descriptor instanceof ObjectDescriptor) {
            return ConstantNames.appendAndBuild(new StringBuilder("L"), ((ObjectDescriptor)descriptor).className, ';');
        }
        // Descriptor kinds other than the three above reach ErrorHandler.fail, and null is
        // returned if it returns normally.
        ErrorHandler.fail();
        return null;
    }


    @Override
    public Collection queryByType(ClassResult it) {
        // This and the other query methods ignore their arguments and return the shared empty list
        // for every kind.
        return EmptyList.EMPTY;
    }

    @Override
    public Collection queryByFilter(CacheKey key, ClassResult it) {
        return EmptyList.EMPTY;
    }

    @Override
    public Iterable children(Object obj) {
        switch (this.kind) {
            case 17: {
                MotionWidget classifier = (MotionWidget)obj;
                return classifier.getConstructor().getChildren();
            }
            default: {
                // The default branch builds a lazy chain over the class source's items: an
                // identity map, then a filter with KindPredicate(3) and false, wrapped in an
                // IterableAdapter. Nothing is evaluated until the result is iterated.
                Node node = (ClassResult)obj;
                Collection items = node.getSource().getItems();
                IterableSequence source = CollectionUtil.toIterable(items);
                MappedSequence mapped = new MappedSequence(source, DataTypes.IDENTITY_TRANSFORM);
                FilteredSequence filtered = new FilteredSequence(mapped, false, new KindPredicate(3));
                IterableAdapter adapter = new IterableAdapter(2);
                adapter.sequence = filtered;
                VarHandle.storeStoreFence();
                return adapter;
            }
        }
    }

    @Override
    public Collection queryAll(ClassResult it) {
        return EmptyList.EMPTY;
    }

    @Override
    public Collection queryChildren(ClassResult it) {
        return EmptyList.EMPTY;
    }

    @Override
    public boolean isNotMarked(ClassResult factory, ShapeLayerNode property) {
        // True when the property's annotations lack AnnotationNames.DEFAULT.
        return !property.getAnnotations().hasAnnotation(AnnotationNames.DEFAULT);
    }

    @Override
    public Boolean defaultFlag() {
        // Returns null rather than false, so no default flag value is given.
        return null;
    }

    @Override
    public Object evaluate(TokenReader jsonReader, float f) {
        switch (this.kind) {
            case 4: {
                // Components may be wrapped in an array, which is entered here and left after the
                // alpha value is read.
                boolean isArray = jsonReader.peek() == 1;
                if (isArray) {
                    jsonReader.beginArray();
                }
                double r = jsonReader.nextDouble();
                double g = jsonReader.nextDouble();
                double b = jsonReader.nextDouble();
                double a;
                // A fourth number is read as alpha only when peek returns 7; otherwise alpha stays
                // 1.0.
                if (jsonReader.peek() == 7) {
                    a = jsonReader.nextDouble();
                } else {
                    a = 1.0;
                }
                if (isArray) {
                    jsonReader.endArray();
                }
                // Components given in the 0..1 range are scaled up to 0..255
                if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
                    // For example, 0.5, 1, 0 with a default alpha of 1.0 becomes 127.5, 255, 0 and
                    // 255, and the int casts below give argb(255, 127, 255, 0).
                    r *= 255.0;
                    g *= 255.0;
                    b *= 255.0;
                    // Alpha above 1.0 is already treated as 0..255 and left unscaled.
                    if (a <= 1.0) {
                        a *= 255.0;
                    }
                }
                return Color.argb((int) a, (int) r, (int) g, (int) b);
            }
            default:
                return ValueParser.parseValue(jsonReader, f);
        }
    }

    public boolean isEquivalentType(FileInfo2 qualifier1, FileInfo2 qualifier2, boolean targetContext) {
        // Class results are equal when their sources are equal, whatever the other fields hold.
        if (qualifier1 instanceof ClassResult && qualifier2 instanceof ClassResult) {
            Node classOrObj1 = (ClassResult)qualifier1;
            Node classOrObj2 = (ClassResult)qualifier2;
            return Intrinsics.areEqual(classOrObj1.getSource(), classOrObj2.getSource());
        }

        if (qualifier1 instanceof TypeParameterDescriptor && qualifier2 instanceof TypeParameterDescriptor) {
            TypeParameterDescriptor descriptor1 = (TypeParameterDescriptor)qualifier1;
            TypeParameterDescriptor descriptor2 = (TypeParameterDescriptor)qualifier2;
            return this.isEquivalentMember(descriptor1, descriptor2, targetContext, EquivalenceFallbacks.CONSTANT_FALSE_FN);
        }

        if (qualifier1 instanceof Classifier && qualifier2 instanceof Classifier) {
            Classifier qt1 = (Classifier)qualifier1;
            Classifier qt2 = (Classifier)qualifier2;
            // Steps in order: equal objects match at once. Names must match, and when both are
            // ClassLike their visibilities must match too.
            if (qt1.equals(qt2)) {
                return true;
            }

            if (!Intrinsics.areEqual(qt1.getName(), qt2.getName())) {
                return false;
            }

            if (qt1 instanceof ClassLike && qt2 instanceof ClassLike) {

                ClassLike classOrObjectDescriptor1 = (ClassLike)qt1;
                ClassLike classOrObjectDescriptor2 = (ClassLike)qt2;

                if (classOrObjectDescriptor1.getVisibility() != classOrObjectDescriptor2.getVisibility())
                    return false;
            }

            // With the same container the classifiers only match in target context with equal root types
            if (Intrinsics.areEqual(qt1.getContainingDeclaration(), qt2.getContainingDeclaration())) {
                // Outside target context, classifiers in the same container never match unless
                // they were equal above. In target context, findRootType must also give equal
                // results for both.
                if (!targetContext || !Intrinsics.areEqual(findRootType(qt1), findRootType(qt2))) {
                    return false;
                }
            }

            if (!ClassMapping.isSpecialClass(qt1)) {
                if (!ClassMapping.isSpecialClass(qt2)) {
                    FileInfo2 container1 = qt1.getContainingDeclaration();
                    FileInfo2 container2 = qt2.getContainingDeclaration();

                    // A MotionWidget container on either side rules out a match.
                    if (container1 instanceof MotionWidget || container2 instanceof MotionWidget)
                        return false;

                    // Containers are compared recursively. A MediaCodecHelper of kind 4 holding
                    // both classifiers and the context then drives a SubtypeChecker, and a result
                    // code of 1 is needed in both directions.
                    if (this.isEquivalentType(container1, container2, targetContext)) {
                        MediaCodecHelper helper = new MediaCodecHelper(4);
                        helper.targetContext = targetContext;
                        helper.left = qt1;
                        helper.right = qt2;
                        VarHandle.storeStoreFence();
                        SubtypeChecker subtypeChecker = new SubtypeChecker(helper);

                        // the types must be subtypes of each other in both directions
                        return subtypeChecker.check(qt1, qt2, null, true).getResultCode() == 1 && subtypeChecker.check(qt2, qt1, null, true).getResultCode() == 1;
                    }
                }
            }
            return false;
        }
        if (qualifier1 instanceof PackageLike && qualifier2 instanceof PackageLike) {
            // Package fragments are compared through their packageView fields instead of as
            // objects.
            return Intrinsics.areEqual(((PackageFragment)((PackageLike)qualifier1)).packageView, ((PackageFragment)((PackageLike)qualifier2)).packageView);
        }
        return Intrinsics.areEqual(qualifier1, qualifier2);
    }

    public boolean isEquivalentMember(TypeParameterDescriptor entity1, TypeParameterDescriptor entity2, boolean targetContext, CharClassRef isEquivalentFallback) {
        // Equal parameters match. Distinct parameters in the same container never match, because
        // such parameters must be different.
        if (entity1.equals(entity2)) return true;


        if (Intrinsics.areEqual(entity1.getContainingDeclaration(), entity2.getContainingDeclaration()))  {
            return false;
        }

        FileInfo2 container1 = entity1.getContainingDeclaration();
        FileInfo2 container2 = entity2.getContainingDeclaration();
        boolean containersEquivalent;
        // MotionWidget containers are judged by the supplied fallback, for example
        // CONSTANT_FALSE_FN from isEquivalentType, which makes them never match. Other containers
        // recurse into isEquivalentType.
        if (container1 instanceof MotionWidget || container2 instanceof MotionWidget) {
            containersEquivalent = ((Boolean) isEquivalentFallback.invoke(container1, container2)).booleanValue();
        } else {
            containersEquivalent = this.isEquivalentType(container1, container2, targetContext);
        }

        // Even with equivalent containers, the positions must also match: the parameter at index 0
        // matches only index 0.
        return containersEquivalent && entity1.getIndex() == entity2.getIndex();
    }
}
