/*
 * Maps one input object to one result, choosing the conversion by the int kind fixed when the
 * instance is built. The single map method switches on that kind. Each case casts the argument to
 * the type that case expects, null-checks it, and then either delegates to a helper, builds a new
 * object, or returns a constant. The result type differs from case to case: strings, boxed
 * booleans, a boxed integer, the argument itself, null, or new objects. Callers therefore have to
 * know which kind they hold. Kinds 5 and 6 share the ConcurrentHashMap and factory held by
 * ClassCaches.cache, so the first call for a class fills that map for later calls of either kind.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One mapper class selected by kind, with one constant per case in map. Kind 29, and any other
 * unmatched value, takes the default branch.
 */
public final class ConversionKind implements ValueMapper2 {
    /**
     * Each constant holds only its kind number, so an instance built with the same number through
     * the public constructor behaves exactly like the constant.
     */
    public static final ConversionKind ENTRY_TO_STRING = new ConversionKind(0);
    public static final ConversionKind TYPE_HAS_FLAG = new ConversionKind(1);
    public static final ConversionKind TYPE_IS_FLAGGED = new ConversionKind(2);
    public static final ConversionKind CLASS_TO_WRAPPER = new ConversionKind(3);
    public static final ConversionKind CLASS_TO_LAZY_HOLDER = new ConversionKind(4);
    public static final ConversionKind CLASS_TO_WRAPPER_CACHED = new ConversionKind(5);
    public static final ConversionKind CLASS_TO_WRAPPER_CACHED_FLAG = new ConversionKind(6);
    public static final ConversionKind CLASS_TO_CONCURRENT_MAP = new ConversionKind(7);
    public static final ConversionKind IS_LEGACY_TYPE = new ConversionKind(8);
    public static final ConversionKind NULL_RESULT_1 = new ConversionKind(9);
    public static final ConversionKind NULL_RESULT_2 = new ConversionKind(10);
    public static final ConversionKind NULL_RESULT_3 = new ConversionKind(11);
    public static final ConversionKind EXPANDED_TYPE = new ConversionKind(12);
    public static final ConversionKind SIGNATURE_OF_RB = new ConversionKind(13);
    public static final ConversionKind IDENTITY = new ConversionKind(14);
    public static final ConversionKind EMPTY_STRING = new ConversionKind(15);
    public static final ConversionKind IDENTITY_ELLIPSIS = new ConversionKind(16);
    public static final ConversionKind ELLIPSIS = new ConversionKind(17);
    public static final ConversionKind FI_TO_STRING = new ConversionKind(18);
    public static final ConversionKind NAME_OF_TYPE = new ConversionKind(19);
    public static final ConversionKind ZERO = new ConversionKind(20);
    public static final ConversionKind TRUE = new ConversionKind(21);
    public static final ConversionKind TO_STRING = new ConversionKind(22);
    public static final ConversionKind TO_STRING_ALT = new ConversionKind(23);
    public static final ConversionKind ANNOTATION_TARGET = new ConversionKind(24);
    public static final ConversionKind ANNOTATION_LIST = new ConversionKind(25);
    public static final ConversionKind METHOD_RETURN_TYPE = new ConversionKind(26);
    public static final ConversionKind CLASS_TYPE_NAME = new ConversionKind(27);
    public static final ConversionKind DESCRIBE_PROPERTY = new ConversionKind(28);
    public static final ConversionKind DESCRIBE_FUNCTION = new ConversionKind(29);
    /**
     * Read on every map call to select the switch case and never changed after construction, so
     * each instance always performs the same conversion.
     */
    public final int kind;

    /**
     * Any int is accepted without a range check, and a value outside 0 to 28 falls through to the
     * default branch.
     */
    public ConversionKind(int kind) {
        this.kind = kind;
    }

    /**
     * Casting the result correctly is up to the caller, because each kind returns a different
     * type, for example String for kind 0, Boolean for kind 1 and Integer for kind 20.
     */
    @Override
    public final Object map(Object obj) {
        // Each case casts obj to its own type, so a mismatched argument throws ClassCastException.
        // The bare getClass() calls throw NullPointerException on null.
        switch (this.kind) {
            // The key is cast to String, so a map entry with a non-String key fails with
            // ClassCastException before the value is inspected.
            case 0: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                String arrayString;
                // Primitive arrays each need their own Arrays.toString overload. Object[] is
                // printed one level deep only.
                if (value instanceof boolean[]) {
                    arrayString = Arrays.toString((boolean[]) value);
                    arrayString.getClass();
                } else if (value instanceof char[]) {
                    arrayString = Arrays.toString((char[]) value);
                    arrayString.getClass();
                } else if (value instanceof byte[]) {
                    arrayString = Arrays.toString((byte[]) value);
                    arrayString.getClass();
                } else if (value instanceof short[]) {
                    arrayString = Arrays.toString((short[]) value);
                    arrayString.getClass();
                } else if (value instanceof int[]) {
                    arrayString = Arrays.toString((int[]) value);
                    arrayString.getClass();
                } else if (value instanceof float[]) {
                    arrayString = Arrays.toString((float[]) value);
                    arrayString.getClass();
                } else if (value instanceof long[]) {
                    arrayString = Arrays.toString((long[]) value);
                    arrayString.getClass();
                } else if (value instanceof double[]) {
                    arrayString = Arrays.toString((double[]) value);
                    arrayString.getClass();
                } else if (value instanceof Object[]) {
                    arrayString = Arrays.toString((Object[]) value);
                    arrayString.getClass();
                } else {
                    // A null value throws NullPointerException here.
                    arrayString = value.toString();
                }
                // For example, key "a" with int[]{1, 2} gives "a=[1, 2]".
                return key + "=" + arrayString;
            }
            // Returns the boxed result of CollectionUtil.contains applied to the node's qualified
            // name and the SpecialTypeNames.names collection, with no further checks.
            case 1: {
                DescriptorNode node = (DescriptorNode) obj;
                int level = ReflectConstants.level;
                node.getClass();
                return CollectionUtil.contains(SpecialTypeNames.names, UtilityHelpers.getQualifiedName(node));
            }
            // A node that is not a ViewState2 returns false without computing its qualified name
            // at all.
            case 2: {
                DescriptorNode node = (DescriptorNode) obj;
                int level = ReflectConstants.level;
                node.getClass();
                // Same name test as kind 1, but only ViewState2 nodes can match.
                if (node instanceof ViewState2) {
                    if (CollectionUtil.contains(SpecialTypeNames.names, UtilityHelpers.getQualifiedName(node))) {
                        return true;
                    }
                }
                return false;
            }
            // Builds a new KClassImpl2 on every call and keeps no cache, unlike kinds 5 and 6,
            // which reuse one instance per class.
            case 3: {
                Class c = (Class) obj;
                ClassValueCache cache = ClassCaches.cache;
                c.getClass();
                return new KClassImpl2(c);
            }
            // Sets jClass first and only then links the holder as state.source, so the holder
            // already carries its class when the state is passed to SharedUtils.lazyOf.
            case 4: {
                Class c = (Class) obj;
                ClassValueCache cache = ClassCaches.cache;
                c.getClass();
                LazyClassHolder lazyHolder = new LazyClassHolder();
                lazyHolder.jClass = c;
                LazyMode mode = LazyMode.PUBLICATION;
                SharedStateFactory state = new SharedStateFactory(0);
                state.source = lazyHolder;
                // Orders the store of state.source before lazyValue is written.
                VarHandle.storeStoreFence();
                lazyHolder.lazyValue = SharedUtils.lazyOf(mode, state);
                // Keeps the holder's field stores from being reordered after any later store that
                // publishes the returned reference.
                VarHandle.storeStoreFence();
                return lazyHolder;
            }
            // The shared cache is keyed by the Class argument, and its factory is invoked as a
            // ValueMapper2 on a cache miss. If the factory returns null,
            // ConcurrentHashMap.putIfAbsent throws NullPointerException. If it returns anything
            // other than a KClassImpl2, the later cast throws ClassCastException.
            case 5: {
                Class c = (Class) obj;
                ClassValueCache cache = ClassCaches.cache;
                c.getClass();
                ClassValueCache cachedHolder = ClassCaches.cache;
                // cachedHolder is the same ClassCaches.cache read one line earlier, and its values
                // field must hold a ConcurrentHashMap or this cast fails.
                ConcurrentHashMap values = (ConcurrentHashMap) cachedHolder.values;
                // If two threads race here, the factory may run twice. putIfAbsent keeps the first
                // result, and both threads return that same instance.
                Object obj2 = values.get(c);
                if (obj2 == null) {
                    obj2 = ((ValueMapper2) cachedHolder.factory).map(c);
                    Object putIfAbsent = values.putIfAbsent(c, obj2);
                    if (putIfAbsent != null) {
                        obj2 = putIfAbsent;
                    }
                }
                obj2.getClass();
                // Kinds 5 and 6 differ only in the boolean passed to createType.
                return KeyframeParser2.createType((KClassImpl2) obj2, false);
            }
            // Shares the same cache entries as kind 5, so whichever of the two kinds runs first
            // for a class creates the KClassImpl2 that both later reuse.
            case 6: {
                Class c = (Class) obj;
                ClassValueCache cache = ClassCaches.cache;
                c.getClass();
                ClassValueCache cachedHolder = ClassCaches.cache;
                ConcurrentHashMap values = (ConcurrentHashMap) cachedHolder.values;
                Object obj2 = values.get(c);
                if (obj2 == null) {
                    obj2 = ((ValueMapper2) cachedHolder.factory).map(c);
                    Object putIfAbsent = values.putIfAbsent(c, obj2);
                    if (putIfAbsent != null) {
                        obj2 = putIfAbsent;
                    }
                }
                obj2.getClass();
                return KeyframeParser2.createType((KClassImpl2) obj2, true);
            }
            case 7: {
                Class c = (Class) obj;
                ClassValueCache cache = ClassCaches.cache;
                c.getClass();
                // Returns a fresh map on every call. The class argument is only null-checked.
                return new ConcurrentHashMap<>();
            }
            case 8: {
                // The cast is to TypeIdentifier even though the variable is typed
                // AbstractKotlinType, so any other AbstractKotlinType subclass throws
                // ClassCastException here.
                AbstractKotlinType type = (TypeIdentifier) obj;
                type.getClass();
                // Returns a boxed Boolean that is true only when the type's constructor is a
                // SpecialTypeConstructor.
                return type.getConstructor() instanceof SpecialTypeConstructor;
            }
            case 9: {
                ViewState2 kd = (ViewState2) obj;
                kd.getClass();
                // Kinds 9 to 11 always return null once the argument passes the null check.
                return null;
            }
            case 10: {
                ViewState2 kd = (ViewState2) obj;
                kd.getClass();
                return null;
            }
            case 11: {
                ViewState2 kd = (ViewState2) obj;
                kd.getClass();
                return null;
            }
            case 12: {
                DescriptorNode node = (DescriptorNode) obj;
                node.getClass();
                // The result is whatever CamConstants.expand returns for the node, passed back
                // unchanged.
                return CamConstants.expand(node);
            }
            case 13: {
                AnnotationList annotations = (AnnotationList) obj;
                annotations.getClass();
                // Returns the list produced by CollectionUtil.toList from the annotation list,
                // with no filtering applied here.
                return CollectionUtil.toList(annotations);
            }
            case 14: {
                AbstractKotlinType type = (AbstractKotlinType) obj;
                TypeRenderer renderer = TypeRenderer.SHORT;
                type.getClass();
                // Hands back the same instance it received, so kind 14 works as an identity
                // mapping for non-null types.
                return type;
            }
            case 15: {
                ParameterNode parameter = (ParameterNode) obj;
                TypeRenderer renderer = TypeRenderer.SHORT;
                // There is no null check, so a null parameter also yields "".
                return "";
            }
            case 16: {
                AbstractKotlinType type = (AbstractKotlinType) obj;
                PropertyRef[] properties = RendererOptions.PROPERTIES;
                type.getClass();
                // Like kind 14, this returns the argument object itself once it is non-null.
                return type;
            }
            case 17: {
                ParameterNode parameter = (ParameterNode) obj;
                PropertyRef[] properties = RendererOptions.PROPERTIES;
                parameter.getClass();
                // Any non-null parameter maps to the same three-dot string, whatever its content.
                return "...";
            }
            case 18: {
                FileInfo2 fi = (FileInfo2) obj;
                int flags = RendererFlags.flags;
                fi.getClass();
                // Delegates the text entirely to FileInfo2.describe.
                return fi.describe();
            }
            case 19: {
                // A null argument throws NullPointerException from getName.
                return ((ParameterNode) obj).getName();
            }
            case 20: {
                ClassIdHolder cc = (ClassIdHolder) obj;
                cc.getClass();
                // Returns a boxed Integer 0 whatever the holder contains.
                return 0;
            }
            case 21: {
                // Ignores obj entirely, including null.
                return Boolean.TRUE;
            }
            case 22: {
                AbstractKotlinType type = (AbstractKotlinType) obj;
                type.getClass();
                // Kinds 22 and 23 both return the type's own toString result for a non-null
                // argument.
                return type.toString();
            }
            case 23: {
                AbstractKotlinType type = (AbstractKotlinType) obj;
                type.getClass();
                return type.toString();
            }
            case 24: {
                EvalContext arg = (EvalContext) obj;
                Map map = AnnotationTargets.TARGETS;
                arg.getClass();
                // Resolves the class for ServiceLocator3.annotationTarget through the context's
                // module, then looks it up with TypeLookups.findClassType against
                // BuiltinsHolder.instance.
                ClassTypeRef found = TypeLookups.findClassType(BuiltinsHolder.instance, arg.getModule().resolveClass(ServiceLocator3.annotationTarget));
                AbstractKotlinType type;
                // Falls back to an error type when either the class lookup or its default type is
                // null.
                if (found != null) {
                    type = found.getDefaultType();
                    if (type != null) {
                        return type;
                    }
                }
                type = ErrorTypes.create(ErrorKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
                // The returned error type is created with
                // ErrorKind.UNMAPPED_ANNOTATION_TARGET_TYPE, so callers get a type object here
                // rather than null.
                return type;
            }
            case 25: {
                EvalContext arg = (EvalContext) obj;
                FqName name = BuiltinNames.ONE_PARAM;
                arg.getClass();
                // Resolves the lazy member list of the package at BuiltinNames.cloneablePackage
                // through the first entry of PackageView.delegatedProperties, and the cast
                // requires that value to be a List.
                Iterable list = (List) UtilityHelpers.resolveDeferredValue(arg.getPackage(BuiltinNames.cloneablePackage).lazyMembers, PackageView.delegatedProperties[0]);
                ArrayList arrayList = new ArrayList();
                // Iterates over all members and copies only ClassNode instances into a new list,
                // which leaves the package's own member list unchanged.
                for (Object obj2 : list) {
                    // Only ClassNode members are kept before singleOrNull picks the result.
                    if (obj2 instanceof ClassNode) {
                        arrayList.add(obj2);
                    }
                }
                // The cast allows a null result, but any non-null value returned by singleOrNull
                // must be a ClassNode.
                return (ClassNode) CollectionUtil.singleOrNull(arrayList);
            }
            case 26: {
                // Method.getReturnType never returns null, and a void method yields void.class,
                // which is then passed to ReflectTypes.forClass like any other class.
                Class returnType = ((Method) obj).getReturnType();
                returnType.getClass();
                return ReflectTypes.forClass(returnType);
            }
            case 27: {
                Class c = (Class) obj;
                c.getClass();
                // Same mapping as kind 26, but applied to the Class argument directly instead of a
                // method's return type.
                return ReflectTypes.forClass(c);
            }
            case 28: {
                PropertyNode property = (PropertyNode) obj;
                TextPattern pattern = DeclarationContainer.LOCAL_PATTERN;
                property.getClass();
                // Output format is "rendered declaration | JVM signature". The default branch uses
                // the same format for functions.
                return TypeRenderer.FULL.render(property) + " | " + JvmSignatures.mapPropertySignature(property).asString();
            }
            // Kind 29 (DESCRIBE_FUNCTION) lands here, and the argument must be a ViewState2, so
            // other declaration types throw ClassCastException.
            default: {
                ViewState2 kd = (ViewState2) obj;
                TextPattern pattern = DeclarationContainer.LOCAL_PATTERN;
                kd.getClass();
                // Uses mapFunctionSignature where kind 28 uses mapPropertySignature, and both pass
                // the declaration to the same TypeRenderer.FULL.
                return TypeRenderer.FULL.render(kd) + " | " + JvmSignatures.mapFunctionSignature(kd).asString();
            }
        }
    }
}
